/*
 * Event fired by /gifttoggle. The toggled value holds whether the player was already refusing
 * gifts before the change.
 */
package com.oblatra.alphagift.events;

import org.bukkit.entity.Player;

public class GiftToggleEvent
        extends GiftEvent {

    private boolean toggled;

    public GiftToggleEvent(Player player, boolean toggled) {
        super(player);
        this.toggled = toggled;
    }

    public boolean isToggled() {
        return toggled;
    }
}
