/*
 * Row model for a sectioned list. The no-argument constructor makes an item row. The String
 * constructor makes a section header whose text goes into section, not title. Rows sort by title.
 */
package com.vellaria.cleaner.booster.model;

import android.graphics.drawable.Drawable;

public class ListItemModel implements Comparable {

    public static final int TYPE_ITEM = 0;
    public static final int TYPE_SECTION = 1;
    public int type = TYPE_ITEM;

    public String section = "";

    public String description = "";
    public String title = "";

    public boolean checked = false;

    public Drawable icon;

    public ListItemModel() {
        type = TYPE_ITEM;
    }

    public ListItemModel(String title) {
        type = TYPE_SECTION;
        section = title;
    }

    @Override
    public int compareTo(Object o) {
        // Throws ClassCastException for other types, and NullPointerException if either title is
        // null. Headers keep an empty title, so they sort before any item with a non-empty title.
        ListItemModel another = (ListItemModel) o;
        return this.title.compareTo(another.title);
    }
}
