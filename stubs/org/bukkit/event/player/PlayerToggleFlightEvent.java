// Paper stand-in.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public class PlayerToggleFlightEvent extends Event {
    private Player player;
    private boolean flying;

    public PlayerToggleFlightEvent(Player player, boolean flying) { this.player = player; this.flying = flying; }

    public Player getPlayer() { return player; }
    public boolean isFlying() { return flying; }
}
