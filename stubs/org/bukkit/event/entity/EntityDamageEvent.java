// Paper stand-in.
package org.bukkit.event.entity;

import org.bukkit.event.Event;

public class EntityDamageEvent extends Event {
    public enum DamageCause { FALL }

    private Object entity;
    private DamageCause cause;

    public EntityDamageEvent(Object entity, DamageCause cause) { this.entity = entity; this.cause = cause; }

    public Object getEntity() { return entity; }
    public DamageCause getCause() { return cause; }
}
