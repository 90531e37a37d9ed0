/*
 * Defines two item contracts: Selectable for a toggled selection state, and JunkItem, a Selectable
 * that also reports a clear type, icon, name, size, optional app and file paths.
 */
package com.vellaria.cleaner.booster.model;

import android.content.pm.ApplicationInfo;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import com.vellaria.cleaner.booster.model.ClearType;

import java.util.List;

/**
 * Holds the model contracts JunkItem and Selectable.
 */
public final class ModelContracts {

    public interface JunkItem extends Selectable {

        @ClearType
        int clearType();

        @DrawableRes
        int getIconDrawable();

        String getName();

        long size();

        /**
         * May return null, so callers must check before use.
         */
        @Nullable
        ApplicationInfo applicationInfo();

        List<String> filePaths();
    }

    public interface Selectable {

        void switchSelect();

        void setSelected(boolean selected);

        boolean isSelected();
    }
}
