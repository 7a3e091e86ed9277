/*
 * Loads the dash plugin into the stub server from a fresh data folder and checks what it leaves on
 * the stubs' public fields. Tests add players, send events through callEvent, run the plugin's
 * timers with tick and read boss bars in creation order. The dash helper holds forward and right,
 * sends a flight toggle that must come back cancelled, and formats the velocity then set, or gives
 * null if none was set.
 */
package Server.quickDash;

import static org.junit.Assert.*;

import java.nio.file.*;

import org.bukkit.*;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.player.*;
import org.junit.Test;

public class QuickDashTest {
    private final Server server = new Server();
    private final Player p = new Player();
    /**
     * The nanoTime suffix keeps each test's config.yml apart from the others.
     */
    private final Path data = Path.of("target", "data" + System.nanoTime());

    private String dash() throws Exception {
        // Cleared so that a velocity left by an earlier dash is not reported as this one's.
        p.velocity = null;
        p.input = new Input(true, false, false, true);
        assertTrue(server.callEvent(new PlayerToggleFlightEvent(p, true)).cancelled);
        // Adding 0D turns a negative zero x into 0.0, so it prints as 0.00 rather than -0.00.
        return p.velocity == null ? null : String.format("%.2f %.2f %.2f", p.velocity.x + 0D, p.velocity.y, p.velocity.z);
    }

    private boolean fallHurts() throws Exception {
        return !server.callEvent(new EntityDamageEvent(p, EntityDamageEvent.DamageCause.FALL)).cancelled;
    }

    @Test
    public void flightFollowsLoadAndDisable() throws Exception {
        var creative = new Player();
        creative.gameMode = GameMode.CREATIVE;
        server.players.add(p);
        server.players.add(creative);
        var plugin = server.load(data);
        assertTrue(p.allowFlight && !creative.allowFlight);
        creative.allowFlight = true;
        plugin.onDisable();
        assertTrue(!p.allowFlight && creative.allowFlight);
    }

    @Test
    public void ownSettingsChangeTheDash() throws Exception {
        Files.writeString(Files.createDirectories(data).resolve("config.yml"), "dash: {cooldown-ms: 10, strength: 1, lift: 0.5, use-movement-direction: false}");
        server.load(data);
        // Yaw and pitch are zero, so the facing direction is (0, 0, 1); with strength 1 and lift
        // 0.5 this result is expected.
        assertEquals("0.00 0.50 1.00", dash());
        Thread.sleep(50);
        assertNull(dash());
        Thread.sleep(250);
        server.tick();
        assertFalse(server.bossBars.get(0).visible);
    }

    @Test
    public void dashCooldownAndPlayerEvents() throws Exception {
        QuickDash plugin = (QuickDash) server.load(data);
        server.callEvent(new PlayerJoinEvent(p));
        assertTrue(p.allowFlight);
        assertEquals("-1.34 0.15 1.34", dash());
        assertTrue(!p.allowFlight && p.sounds == 1 && p.world.particles == 15);
        assertNull(dash());
        server.tick();
        assertTrue(server.bossBars.get(0).visible && server.bossBars.get(0).progress < 1);
        assertFalse(fallHurts());
        server.callEvent(new PlayerMoveEvent(p));
        assertTrue(p.allowFlight && fallHurts());
        server.callEvent(new PlayerQuitEvent(p));
        assertTrue(server.bossBars.get(0).players.isEmpty());
        assertNotNull(dash());
        plugin.onDisable();
        assertTrue(server.bossBars.get(1).players.isEmpty());
    }
}
