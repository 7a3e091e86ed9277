/*
 * Paper bootstrap hook, run before the plugin enables; it does nothing here.
 */
package Server.quickDash;

import io.papermc.paper.plugin.bootstrap.BootstrapContext;
import io.papermc.paper.plugin.bootstrap.PluginBootstrap;

public class QuickDashBootstrap implements PluginBootstrap {
    @Override
    public void bootstrap(BootstrapContext context) {
    }
}
