// Paper stand-in.
package org.bukkit;

import java.nio.file.Path;
import java.util.*;

import io.papermc.paper.plugin.bootstrap.PluginBootstrap;
import io.papermc.paper.plugin.loader.PluginLoader;
import org.bukkit.boss.BossBar;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
    public final List<Player> players = new ArrayList<>();
    public final List<BossBar> bossBars = new ArrayList<>();
    private final List<Listener> listeners = new ArrayList<>();
    private final List<Runnable> timers = new ArrayList<>();

    public Server() { Bukkit.server = this; }

    public List<Player> getOnlinePlayers() { return players; }
    public Server getPluginManager() { return this; }
    public void registerEvents(Listener listener, JavaPlugin plugin) { listeners.add(listener); }
    /**
     * Delay and period are ignored; Bukkit's scheduler honors them.
     */
    public void runTaskTimer(JavaPlugin plugin, Runnable task, long delay, long period) { timers.add(task); }
    public void tick() { timers.forEach(Runnable::run); }

    public JavaPlugin load(Path dataFolder) throws Exception {
        Map<String, String> descriptor = new Yaml().load(getClass().getResourceAsStream("/paper-plugin.yml"));
        ((PluginBootstrap) create(descriptor.get("bootstrapper"))).bootstrap(null);
        ((PluginLoader) create(descriptor.get("loader"))).classloader(null);
        JavaPlugin plugin = (JavaPlugin) create(descriptor.get("main"));
        plugin.dataFolder = dataFolder;
        plugin.onEnable();
        return plugin;
    }

    private Object create(String name) throws Exception {
        return Class.forName(name).getDeclaredConstructor().newInstance();
    }

    /**
     * Returns the event and calls every matching handler without priority or ignoreCancelled,
     * unlike Bukkit's callEvent, which returns nothing.
     */
    public <T> T callEvent(T event) throws Exception {
        for (Listener listener : listeners)
            for (var m : listener.getClass().getMethods())
                if (m.isAnnotationPresent(EventHandler.class) && m.getParameterTypes()[0].isInstance(event)) m.invoke(listener, event);
        return event;
    }
}
