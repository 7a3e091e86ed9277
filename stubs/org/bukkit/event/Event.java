// Paper stand-in.
package org.bukkit.event;

public class Event {
    public boolean cancelled;

    /**
     * Every stub event can be cancelled; in Bukkit only Cancellable events can.
     */
    public void setCancelled(boolean cancelled) { this.cancelled = cancelled; }
}
