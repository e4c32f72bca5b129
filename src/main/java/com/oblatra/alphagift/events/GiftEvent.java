/*
 * Gives the plugin's events a common base that holds the acting player, fixed at construction, and
 * a cancelled flag that listeners change through setCancelled. Subclasses that do not override
 * getHandlers share the single static handler list that getHandlerList also returns.
 */
package com.oblatra.alphagift.events;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

/**
 * Base of the plugin's events: carries the player, and a listener may cancel it.
 */
public abstract class GiftEvent
        extends Event
        implements Cancellable {

    private static final HandlerList handlers = new HandlerList();
    private final Player player;
    private boolean cancelled;

    public GiftEvent(Player player) {
        this.player = player;
    }

    public Player getPlayer() {
        return player;
    }

    @Override
    public boolean isCancelled() {
        return cancelled;
    }

    @Override
    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }

    @Override
    public HandlerList getHandlers() {
        return handlers;
    }

    public static HandlerList getHandlerList() {
        return handlers;
    }
}
