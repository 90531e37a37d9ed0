/*
 * Represents one junk file as a JunkItem whose size is measured from disk once, when the object is
 * built.
 */
package com.vellaria.cleaner.booster.model;

import android.content.pm.ApplicationInfo;

import androidx.annotation.Nullable;

import com.vellaria.cleaner.R;
import com.vellaria.cleaner.booster.util.FileUtils;

import java.io.File;
import java.util.Collections;
import java.util.List;

/**
 * Junk item backed by a single file path.
 */

public class FileJunkItem implements ModelContracts.JunkItem {

    @ClearType
    public final int type;

    public String filePath;

    public long size;


    public FileJunkItem(@ClearType int type, String filePath) {
        this.type = type;
        this.filePath = filePath;
        File file = new File(filePath);
        // The size is not recomputed later, so changing filePath or the file afterwards leaves
        // size at its old value.
        this.size = FileUtils.getFileSize(file);
    }

    @Override
    @ClearType
    public int clearType() {
        return type;
    }

    @Override
    public List<String> filePaths() {
        // Always a one-element list holding the current filePath.
        return Collections.singletonList(filePath);
    }

    @Override
    public long size() {
        return size;
    }

    @Nullable
    @Override
    public ApplicationInfo applicationInfo() {
        return null;
    }

    @Override
    public int getIconDrawable() {
        return R.drawable.ico_junk_finder;
    }

    @Override
    public String getName() {
        // Returns an empty name, as no app is attached to a bare file and applicationInfo is null.
        return "";
    }

    @Override
    public boolean isSelected() {
        // Selection is not stored: this always returns false, and both selection setters do
        // nothing.
        return false;
    }

    @Override
    public void setSelected(boolean isSelected) {

    }

    @Override
    public void switchSelect() {

    }
}
