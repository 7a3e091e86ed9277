/*
 * Paper loader hook whose classloader method adds nothing to the plugin classpath.
 */
package Server.quickDash;

import io.papermc.paper.plugin.loader.PluginClasspathBuilder;
import io.papermc.paper.plugin.loader.PluginLoader;

public class QuickDashLoader implements PluginLoader {
    @Override
    public void classloader(PluginClasspathBuilder builder) {
    }
}
