// Paper stand-in.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.*;
import org.bukkit.util.Vector;

public class Player {
    public final UUID uniqueId = UUID.randomUUID();
    public GameMode gameMode = GameMode.SURVIVAL;
    public boolean flying, allowFlight, onGround = true, inWater, gliding;
    public Location location = new Location(0, 0);
    public Input input = new Input(false, false, false, false);
    public Vector velocity;
    public int sounds;
    /**
     * Each player owns a separate world here; Bukkit players in one world share it.
     */
    public final World world = new World();

    public UUID getUniqueId() { return uniqueId; }
    public GameMode getGameMode() { return gameMode; }
    public boolean isFlying() { return flying; }
    public void setFlying(boolean flying) { this.flying = flying; }
    public boolean getAllowFlight() { return allowFlight; }
    public void setAllowFlight(boolean allowFlight) { this.allowFlight = allowFlight; }
    public boolean isOnGround() { return onGround; }
    public boolean isInWater() { return inWater; }
    public boolean isGliding() { return gliding; }
    public Location getLocation() { return location; }
    public Input getCurrentInput() { return input; }
    public void setVelocity(Vector velocity) { this.velocity = velocity; }
    /**
     * Only counts calls; Bukkit plays the sound.
     */
    public void playSound(Location at, Sound sound, float volume, float pitch) { sounds++; }
    public World getWorld() { return world; }
}
