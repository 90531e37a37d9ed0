package com.vellaria.ad.event;

/**
 * Posted on the bus when a native ad for a slot is ready or has failed. flag: FLAG_CACHED (a
 * fresh cached ad is already held), FLAG_LOADED (newly loaded) or FLAG_FAILED (the load failed).
 */
public final class AdLoadedEvent {
    public static final int FLAG_CACHED = 1;
    public static final int FLAG_LOADED = 2;
    public static final int FLAG_FAILED = 4;

    public final String slotId;
    public final String adId;
    public final int flag;

    public AdLoadedEvent(String slotId, String adId, int flag) {
        this.slotId = slotId;
        this.adId = adId;
        this.flag = flag;
    }

    public static AdLoadedEvent getEvent(String slotId, String adId, int flag) {
        return new AdLoadedEvent(slotId, adId, flag);
    }
}
