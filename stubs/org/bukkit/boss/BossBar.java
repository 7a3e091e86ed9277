// Paper stand-in.
package org.bukkit.boss;

import java.util.*;

import org.bukkit.entity.Player;

public class BossBar {
    public final List<Player> players = new ArrayList<>();
    public double progress;
    public boolean visible;

    public List<Player> getPlayers() { return players; }
    public void addPlayer(Player player) { players.add(player); }
    public void removeAll() { players.clear(); }
    public void setProgress(double progress) { this.progress = progress; }
    public void setVisible(boolean visible) { this.visible = visible; }
    /**
     * This and setColor do nothing here, unlike Bukkit, which updates the bar.
     */
    public void setTitle(String title) {}
    public void setColor(BarColor color) {}
}
