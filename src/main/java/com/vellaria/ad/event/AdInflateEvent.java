package com.vellaria.ad.event;

/**
 * Posted on the bus when a NativeView has put an ad on screen: its slot, the id of the ad shown
 * and whether it is the first ad that view shows.
 */
public final class AdInflateEvent {
    public final String slotId;
    public final String showAdId;
    public final boolean firstInflate;

    public AdInflateEvent(String slotId, String showAdId, boolean firstInflate) {
        this.slotId = slotId;
        this.showAdId = showAdId;
        this.firstInflate = firstInflate;
    }

    public static AdInflateEvent getEvent(String slotId, String showAdId, boolean firstInflate) {
        return new AdInflateEvent(slotId, showAdId, firstInflate);
    }
}
