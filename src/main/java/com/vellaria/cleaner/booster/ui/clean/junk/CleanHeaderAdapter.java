package com.vellaria.cleaner.booster.ui.clean.junk;

import androidx.annotation.Nullable;

import e.a.a.c_2;

import java.util.ArrayList;
import java.util.List;

public class CleanHeaderAdapter extends c_2<CleanHeaderItem> {

    /**
     * The list given to the constructor. The totals below iterate this list.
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
    public void L4(@Nullable List<CleanHeaderItem> items) {
        super.L4(items);
    }

    @Override
    public boolean W2() {
        return super.W2();
    }

    /**
     * Walks sub items only, so a fixed-size header adds no paths even when it is allSelected. An
     * exception is printed and the paths gathered so far are returned.
     */
    public List<String> getSelectedFilePaths() {
        List<String> list = new ArrayList<>();
        try {
            for (CleanHeaderItem headerItem : items) {
                List<CleanSubItem> subItems = headerItem.m();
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
     * A fixed-size header counts its whole fixedSize when allSelected, and 0 otherwise.
     */
    public long getSelectedSize() {
        long size = 0L;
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

    /**
     * Each header passes the listener on to the sub items it holds now.
     */
    public void setSelectListener(SelectionListener l) {
        List<CleanHeaderItem> headerItems = S1();
        for (CleanHeaderItem h : headerItems) {
            h.setSelectListener(l);
        }
    }
}
