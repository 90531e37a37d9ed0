package com.vellaria.ad.event;

/**
 * Posted on the bus once an ad SDK (by name, e.g. "AdmobInit") has finished initialising.
 */
public final class AdInitEvent {
    public final String name;

    public AdInitEvent(String name) {
        this.name = name;
    }

    public static AdInitEvent getEvent(String name) {
        return new AdInitEvent(name);
    }
}
