// Paper stand-in.
package org.bukkit;

import org.bukkit.boss.*;

public final class Bukkit {
    static Server server;

    public static Server getServer() { return server; }
    public static Server getScheduler() { return server; }

    /**
     * Title, color and style are dropped and the bar starts hidden, unlike Bukkit, whose new bars
     * keep them and are visible.
     */
    public static BossBar createBossBar(String title, BarColor color, BarStyle style) {
        BossBar bar = new BossBar();
        server.bossBars.add(bar);
        return bar;
    }
}
