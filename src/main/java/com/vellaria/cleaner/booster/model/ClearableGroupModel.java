/*
 * Combines several paths under one name as a single junk item with clear type 2, selected by
 * default. One constructor measures the given paths itself. The other merges the paths and
 * reported sizes of existing junk items. In both cases size is fixed at construction, so later
 * edits to the public filePaths list do not change it.
 */
package com.vellaria.cleaner.booster.model;

import android.content.pm.ApplicationInfo;

import androidx.annotation.Nullable;

import com.vellaria.cleaner.R;
import com.vellaria.cleaner.booster.util.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ClearableGroupModel implements ModelContracts.JunkItem {

    public long size;
    public List<String> filePaths;
    public final String name;

    /**
     * Starts as true, unlike the other junk items here, which start unselected.
     */
    private boolean selected = true;

    public ClearableGroupModel(String name, List<String> filePaths) {
        this.name = name;
        this.filePaths = filePaths;
        if (filePaths != null) {
            for (String filePath : filePaths) {
                File file = new File(filePath);
                // Adds each path's size as FileUtils measures it. A null list leaves size at 0 and
                // filePaths null.
                size += FileUtils.getFileSize(file);
            }
        }
    }

    public ClearableGroupModel(List<ModelContracts.JunkItem> clearables, String name) {
        this.name = name;

        // Always a new list, so the group never shares a list with its children. A null clearables
        // argument gives an empty list and size 0.
        this.filePaths = new ArrayList<>();
        if (clearables != null) {
            for (ModelContracts.JunkItem junkItem : clearables) {

                // Every child's filePaths() must be non-null here. Sizes come from each child's
                // size() rather than from the disk, so children of 100 and 250 bytes give a group
                // of 350.
                filePaths.addAll(junkItem.filePaths());
                this.size += junkItem.size();
            }
        }
    }

    @Nullable
    @Override
    public ApplicationInfo applicationInfo() {
        return null;
    }

    @Override
    public List<String> filePaths() {
        return filePaths;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public long size() {
        return size;
    }

    @Override
    public int getIconDrawable() {
        return R.drawable.ico_junk_finder;
    }

    @Override
    public int clearType() {
        return 2;
    }

    @Override
    public boolean isSelected() {
        return selected;
    }

    @Override
    public void switchSelect() {
        selected = !selected;
    }

    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
