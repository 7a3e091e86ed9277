// Paper stand-in.
package org.bukkit;

public class World {
    public int particles;

    /**
     * Only counts particles; Bukkit spawns them.
     */
    public void spawnParticle(Particle particle, Location at, int count, double dx, double dy, double dz, double speed) { particles += count; }
}
