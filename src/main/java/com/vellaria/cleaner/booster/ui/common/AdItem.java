package com.vellaria.cleaner.booster.ui.common;

import e.a.a.h.c_2;
import e.a.b.d_2;

public abstract class AdItem<VH extends d_2> extends c_2<VH> {
    protected String adId;
    protected String title;

    public AdItem(String adId) {
        this.adId = adId;
    }


    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Equality and hashCode use only adId; title is ignored, and adId must be non-null.
     */
    @Override
    public boolean equals(Object inObject) {
        if (inObject instanceof AdItem) {
            AdItem item = (AdItem) inObject;
            return adId.equals(item.adId);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return adId.hashCode();
    }

    @Override
    public String toString() {
        return "adId=" + adId + ", title=" + title;
    }

    public String getAdId() {
        return adId;
    }


    public String getTitle() {
        return title;
    }

    /**
     * Changing adId changes the hash, so avoid it while the item sits in a hash-based collection.
     */
    public void setAdId(String adId) {
        this.adId = adId;
    }
}
