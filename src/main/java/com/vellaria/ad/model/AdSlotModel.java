/*
 * Immutable description of an ad slot: its id, which native ad views accept clicks, and a pair of
 * unit ids. Every class defines equals and hashCode over all its fields, using null-tolerant
 * ObjectsCompat, so two slots built from the same values compare equal and hash alike.
 */
package com.vellaria.ad.model;

import androidx.core.util.ObjectsCompat;

public class AdSlotModel {
  public final String id;
  public final ClickViews clickViews;
  public final AdIds adIds;

  public AdSlotModel(String id, ClickViews clickViews, AdIds adIds) {
    this.id = id;
    this.clickViews = clickViews;
    this.adIds = adIds;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;

    // instanceof rather than a class check, so a subclass instance can equal a plain AdSlotModel.
    if (!(o instanceof AdSlotModel)) return false;

    AdSlotModel adSlotModel = (AdSlotModel) o;

    return ObjectsCompat.equals(id, adSlotModel.id) &&
        ObjectsCompat.equals(clickViews, adSlotModel.clickViews) &&
        ObjectsCompat.equals(adIds, adSlotModel.adIds);
  }

  @Override
  public int hashCode() {
    return ObjectsCompat.hash(id, clickViews, adIds);
  }

  /**
   * Five flags, one per native ad view; two ClickViews are equal only if all five match.
   */
  public static class ClickViews {
    public final boolean icon;
    public final boolean title;
    public final boolean desc;
    public final boolean media;
    public final boolean cta;

    public ClickViews(boolean icon, boolean title, boolean desc, boolean media, boolean cta) {
      this.icon = icon;
      this.title = title;
      this.desc = desc;
      this.media = media;
      this.cta = cta;
    }

    @Override
    public boolean equals(Object o) {
      if (this == o) return true;

      if (!(o instanceof ClickViews)) return false;

      ClickViews that = (ClickViews) o;

      return icon == that.icon &&
          title == that.title &&
          desc == that.desc &&
          media == that.media &&
          cta == that.cta;

    }

    @Override
    public int hashCode() {
      // ObjectsCompat.hash boxes each boolean, so equal flag sets always give equal hashes.
      return ObjectsCompat.hash(icon, title, desc, media, cta);
    }

    @Override
    public String toString() {
      return "ClickViews{" + "icon=" + icon + ", title=" + title + ", desc=" + desc + ", media=" + media + ", cta=" + cta + '}';
    }
  }

  /**
   * Either id may be null; equals treats two nulls as equal.
   */
  public static class AdIds {
    public final String fbId;
    public final String admobId;

    public AdIds(String fbId, String admobId) {
      this.fbId = fbId;
      this.admobId = admobId;
    }

    @Override
    public boolean equals(Object o) {
      if (this == o) return true;

      if (!(o instanceof AdIds)) return false;

      AdIds adIds = (AdIds) o;

      return ObjectsCompat.equals(fbId, adIds.fbId) &&
          ObjectsCompat.equals(admobId, adIds.admobId);
    }

    @Override
    public int hashCode() {
      return ObjectsCompat.hash(fbId, admobId);
    }

    @Override
    public String toString() {
      return "AdIds{" + "fbId='" + fbId + '\'' + ", admobId='" + admobId + '\'' + '}';
    }
  }
}
