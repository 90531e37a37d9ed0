/*
 * Base for FlexibleAdapter items that stand for an ad slot, keyed by an ad id and carrying an
 * optional title. equals and hashCode use adId alone, so two items with the same id and different
 * titles count as equal. adId must be non-null, or equals and hashCode throw NullPointerException.
 */
package com.vellaria.cleaner.booster.ui.common;

import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;
import eu.davidea.viewholders.FlexibleViewHolder;

public abstract class AdItem<VH extends FlexibleViewHolder> extends AbstractFlexibleItem<VH> {
    protected String adId;
    protected String title;

    public AdItem(String adId) {
        this.adId = adId;
    }


    public void setTitle(String title) {
        this.title = title;
    }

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
     * Changing adId changes hashCode, so an item should not be re-keyed while it sits in a
     * hash-based collection.
     */
    public void setAdId(String adId) {
        this.adId = adId;
    }
}
