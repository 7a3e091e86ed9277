/*
 * Turns the double-jump flight toggle into a horizontal dash for players not in creative or
 * spectator mode. Those players are allowed to fly while on ground, in water or gliding, so a
 * double jump fires a flight toggle. That toggle is cancelled and replaced with a velocity push
 * along the look or input direction, gated by a per-player cooldown. Players are marked as dashing
 * until they next land, and fall damage is cancelled while marked. A task running every tick turns
 * each cooldown into boss bar progress. All per-player maps are keyed by UUID and cleared on quit.
 */
package Server.quickDash;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Input;
import org.bukkit.Particle;
import org.bukkit.Sound;
import org.bukkit.boss.BarColor;
import org.bukkit.boss.BarStyle;
import org.bukkit.boss.BossBar;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerToggleFlightEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.util.Vector;

public final class QuickDash extends JavaPlugin implements Listener {
    /**
     * Milliseconds between accepted dashes, floored at 250 on load; it is also the divisor in
     * tickBars, so the floor keeps it nonzero.
     */
    private long cooldownMs;
    private double dashStrength;
    private double dashLift;
    private boolean useMovementDirection;
    private boolean cancelFallDamage;
    private boolean soundEnabled;
    private boolean particlesEnabled;
    private boolean bossbarEnabled;

    /**
     * Epoch milliseconds of each player's last accepted dash, read by both onFlight and tickBars.
     */
    private final Map<UUID, Long> cooldowns = new HashMap<>();
    /**
     * Bars are created on a player's first dash and reused for later dashes.
     */
    private final Map<UUID, BossBar> bars = new HashMap<>();
    /**
     * Players who have dashed and not yet touched ground or water or started gliding; onMove
     * clears them.
     */
    private final Set<UUID> dashing = new HashSet<>();

    @Override
    public void onEnable() {
        saveDefaultConfig();
        loadSettings();

        // Players already online when the plugin enables get flight enabled here, because they
        // will not fire a join event.
        getServer().getPluginManager().registerEvents(this, this);
        for (Player p : getServer().getOnlinePlayers()) {
            enableDoubleJump(p);
        }

        // Runs once per tick, after a one-tick delay, for smooth bar progress.
        Bukkit.getScheduler().runTaskTimer(this, this::tickBars, 1L, 1L);
    }

    @Override
    public void onDisable() {
        for (BossBar bar : bars.values()) {
            bar.removeAll();
        }
        bars.clear();
        for (Player p : getServer().getOnlinePlayers()) {
            // Creative and spectator players keep their normal flight permission.
            if (p.getGameMode() != GameMode.CREATIVE && p.getGameMode() != GameMode.SPECTATOR) p.setAllowFlight(false);
        }
    }

    private void loadSettings() {
        // Example: a configured 100 becomes 250.
        cooldownMs = Math.max(250L, getConfig().getLong("dash.cooldown-ms", 3000L));
        dashStrength = getConfig().getDouble("dash.strength", 1.9D);
        dashLift = getConfig().getDouble("dash.lift", 0.15D);
        useMovementDirection = getConfig().getBoolean("dash.use-movement-direction", true);
        cancelFallDamage = getConfig().getBoolean("dash.cancel-fall-damage", true);

        soundEnabled = getConfig().getBoolean("effects.sound-enabled", true);
        particlesEnabled = getConfig().getBoolean("effects.particles-enabled", true);
        bossbarEnabled = getConfig().getBoolean("bossbar.enabled", true);
    }

    @EventHandler
    public void onJoin(PlayerJoinEvent e) {
        enableDoubleJump(e.getPlayer());
    }

    @EventHandler
    public void onQuit(PlayerQuitEvent e) {
        UUID id = e.getPlayer().getUniqueId();
        BossBar bar = bars.remove(id);
        if (bar != null) bar.removeAll();
        cooldowns.remove(id);
        dashing.remove(id);
    }

    @EventHandler
    public void onMove(PlayerMoveEvent e) {
        Player p = e.getPlayer();
        if (p.getGameMode() == GameMode.CREATIVE || p.getGameMode() == GameMode.SPECTATOR || p.isFlying()) {
            return;
        }
        // The dash revokes allowFlight, so it is only re-armed here; a player gets one dash per
        // landing. Clearing the dashing flag lets later falls deal damage again.
        if (p.isOnGround() || p.isInWater() || p.isGliding()) {
            if (!p.getAllowFlight()) p.setAllowFlight(true);
            dashing.remove(p.getUniqueId());
        }
    }

    @EventHandler
    public void onDamage(EntityDamageEvent e) {
        if (!cancelFallDamage) {
            return;
        }
        if (e.getCause() != EntityDamageEvent.DamageCause.FALL) {
            return;
        }
        if (!(e.getEntity() instanceof Player p)) {
            return;
        }
        if (dashing.contains(p.getUniqueId())) {
            e.setCancelled(true);
        }
    }

    @EventHandler
    public void onFlight(PlayerToggleFlightEvent e) {
        Player p = e.getPlayer();
        if (p.getGameMode() == GameMode.CREATIVE || p.getGameMode() == GameMode.SPECTATOR) {
            return;
        }
        // Only toggles into flying count as a double jump.
        if (!e.isFlying()) {
            return;
        }

        e.setCancelled(true);
        p.setFlying(false);
        // Flight is revoked even when the cooldown below rejects the dash, so a rejected player
        // must land before trying again.
        p.setAllowFlight(false);

        long now = System.currentTimeMillis();
        Long last = cooldowns.get(p.getUniqueId());
        // Example: cooldown 3000, last dash at 10000, now 12000; 2000 < 3000, so it is rejected.
        if (last != null && now - last < cooldownMs) {
            return;
        }
        cooldowns.put(p.getUniqueId(), now);
        dashing.add(p.getUniqueId());

        Vector look = p.getLocation().getDirection();
        Vector forward = new Vector(look.getX(), 0D, look.getZ());
        // Looking straight up or down gives a zero vector, so normalization is skipped and the
        // dash has only lift.
        if (forward.lengthSquared() > 0D) forward.normalize();
        Vector horiz = forward.clone();
        if (useMovementDirection) {
            Input input = p.getCurrentInput();
            // f and s are each -1, 0 or 1; opposite keys cancel out.
            double f = (input.isForward() ? 1D : 0D) - (input.isBackward() ? 1D : 0D);
            double s = (input.isRight() ? 1D : 0D) - (input.isLeft() ? 1D : 0D);
            if (f != 0D || s != 0D) {
                // Perpendicular to forward in the horizontal plane; forward (0,0,1) gives
                // (-1,0,0).
                Vector right = new Vector(-forward.getZ(), 0D, forward.getX());
                horiz = forward.clone().multiply(f).add(right.multiply(s));
                if (horiz.lengthSquared() > 0D) {
                    // Normalizing keeps diagonals as fast as straight dashes; forward plus right
                    // (1,0,1) becomes about (0.707,0,0.707).
                    horiz.normalize();
                } else {
                    horiz = forward.clone();
                }
            }
        }
        Vector dir = horiz.multiply(dashStrength);
        // Y is overwritten, so lift is fixed regardless of pitch. With defaults the horizontal
        // speed is 1.9 and the vertical speed is 0.15.
        dir.setY(dashLift);
        p.setVelocity(dir);

        if (soundEnabled) {
            p.playSound(p.getLocation(), Sound.ENTITY_ENDER_DRAGON_FLAP, 0.8F, 1.4F);
        }
        if (particlesEnabled) {
            p.getWorld().spawnParticle(Particle.CLOUD, p.getLocation(), 15, 0.3D, 0.1D, 0.3D, 0.05D);
        }
        if (bossbarEnabled) {
            showBar(p);
        }
    }

    /**
     * Adds the player to their bar and resets it to empty; tickBars then fills it as the cooldown
     * runs.
     */
    private void showBar(Player p) {
        BossBar bar = bars.get(p.getUniqueId());
        if (bar == null) {
            bar = Bukkit.createBossBar("§bDash", BarColor.BLUE, BarStyle.SOLID);
            bars.put(p.getUniqueId(), bar);
        }
        if (!bar.getPlayers().contains(p)) {
            bar.addPlayer(p);
        }
        bar.setProgress(0D);
        bar.setVisible(true);
    }

    /**
     * Sets each bar's progress to elapsed divided by cooldownMs, and hides bars with no dash or a
     * finished cooldown. Example: 1500 ms into 3000 gives 0.5.
     */
    private void tickBars() {
        long now = System.currentTimeMillis();
        for (Map.Entry<UUID, BossBar> entry : bars.entrySet()) {
            BossBar bar = entry.getValue();
            Long last = cooldowns.get(entry.getKey());
            if (last == null) {
                bar.setVisible(false);
                continue;
            }
            long elapsed = now - last;
            if (elapsed >= cooldownMs) {
                bar.setVisible(false);
                continue;
            }
            double progress = (double) elapsed / cooldownMs;
            bar.setProgress(Math.max(0D, Math.min(1D, progress)));
            bar.setTitle("§bDash");
            bar.setColor(BarColor.BLUE);
            bar.setVisible(true);
        }
    }

    /**
     * Allowing flight is what makes a double jump raise the toggle event that onFlight turns into
     * a dash.
     */
    private void enableDoubleJump(Player p) {
        if (p.getGameMode() == GameMode.CREATIVE || p.getGameMode() == GameMode.SPECTATOR) {
            return;
        }
        p.setAllowFlight(true);
    }
}
