package com.vellaria.ad.event;

/**
 * Posted on the bus when the ad with this id has been clicked (opened).
 */
public final class AdClickedEvent {
    public final String id;

    public AdClickedEvent(String id) {
        this.id = id;
    }

    public static AdClickedEvent getEvent(String id) {
        return new AdClickedEvent(id);
    }
}
