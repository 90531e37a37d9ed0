/*
 * Holds the top-level junk header rows of a FlexibleAdapter list and rolls their sub item state up
 * into totals for the whole screen. Each query walks the stored header list and asks each header
 * for its sub items or sizes, then combines the results. That list must be the one last passed to
 * a constructor or to updateDataSet. Selection changes reach a single SelectionListener, which
 * setSelectListener hands to each current header and, through it, to that header's sub items.
 */
package com.vellaria.cleaner.booster.ui.clean.junk;

import androidx.annotation.Nullable;

import com.vellaria.cleaner.booster.model.ModelContracts.JunkItem;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import java.util.ArrayList;
import java.util.List;

public class CleanHeaderAdapter extends FlexibleAdapter<CleanHeaderItem> {

    /**
     * The list given to the constructor or to updateDataSet. The totals below iterate this list.
     */
    private List<CleanHeaderItem> items;

    public CleanHeaderAdapter(@Nullable List<CleanHeaderItem> items) {
        super(items);
        this.items = items;
    }

    public CleanHeaderAdapter(List<CleanHeaderItem> items, Object listeners) {
        super(items, listeners, true);
        this.items = items;
    }

    @Override
    public void updateDataSet(@Nullable List<CleanHeaderItem> items) {
        super.updateDataSet(items);
        // Stored after the superclass call so the totals follow the new data set. With a null
        // list, getSelectedSize and getDeletableSize throw NullPointerException, while the two
        // path queries return empty lists.
        this.items = items;
    }

    @Override
    public boolean isFiltering() {
        return super.isFiltering();
    }

    public List<String> getSelectedFilePaths() {
        List<String> list = new ArrayList<>();
        // Any failure during the walk, including a null list, is printed, and whatever was
        // gathered up to that point is returned.
        try {
            for (CleanHeaderItem headerItem : items) {
                List<CleanSubItem> subItems = headerItem.getSubItems();
                if (subItems != null) {
                    for (CleanSubItem cleanSubItem : subItems) {
                        if (cleanSubItem.isSelected()) {
                            list.addAll(cleanSubItem.getFilePaths());
                        }
                    }
                }
            }
        } catch (Exception exp) {
            exp.printStackTrace();
        }
        return list;
    }

    /**
     * The junk items of the selected sub items, walked like getSelectedFilePaths.
     */
    public List<JunkItem> getSelectedJunkItems() {
        List<JunkItem> list = new ArrayList<>();
        try {
            for (CleanHeaderItem headerItem : items) {
                List<CleanSubItem> subItems = headerItem.getSubItems();
                if (subItems != null) {
                    for (CleanSubItem cleanSubItem : subItems) {
                        if (cleanSubItem.isSelected()) {
                            list.add(cleanSubItem.getJunkItem());
                        }
                    }
                }
            }
        } catch (Exception exp) {
            exp.printStackTrace();
        }
        return list;
    }

    public long getSelectedSize() {
        long size = 0L;
        // There is no exception handling here, so a null header list throws. Example: headers with
        // selected sizes 300 and 0 give 300.
        for (CleanHeaderItem headerItem : items) {
            size += headerItem.getSelectedSize();
        }
        return size;
    }

    public long getDeletableSize() {
        long size = 0L;
        for (CleanHeaderItem headerItem : items) {
            size += headerItem.getDeletableSize();
        }
        return size;
    }

    public void setSelectListener(SelectionListener l) {
        // Uses the adapter's current items, not the stored list. Each header keeps the listener
        // and forwards it to its sub items.
        List<CleanHeaderItem> headerItems = getCurrentItems();
        for (CleanHeaderItem h : headerItems) {
            h.setSelectListener(l);
        }
    }
}
