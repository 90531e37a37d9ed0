/*
 * Describes one feature entry by its function id, icon, title, description, background and an ad
 * flag. It also keeps a mutable flag for whether its tip was shown, which starts false.
 */
package com.vellaria.cleaner.booster.model;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.vellaria.cleaner.R;

public class FunctionItem {

    @FunctionType
    public final int functionId;

    @DrawableRes
    public final int iconRes;

    @StringRes
    public final int titleRes;

    /**
     * The only resource id that is not final, so it can be replaced after construction.
     */
    @StringRes
    public int descRes;

    @DrawableRes
    public final int backgroundRes;

    public final boolean ad;

    private boolean tipShown;

    public boolean isTipShown() {
        return tipShown;
    }

    public void setTipShown(boolean shown) {
        this.tipShown = shown;
    }

    public FunctionItem(int functionId, int iconRes, int titleRes, int backgroundRes, boolean ad) {
        this.functionId = functionId;
        this.iconRes = iconRes;
        this.titleRes = titleRes;
        this.backgroundRes = backgroundRes;
        this.ad = ad;
        // Without a description argument, the app name string is used as the description.
        this.descRes = R.string.app_name;
    }

    public FunctionItem(int functionId, int iconRes, int titleRes, int descRes, int backgroundRes, boolean ad) {
        this.functionId = functionId;
        this.iconRes = iconRes;
        this.titleRes = titleRes;
        this.descRes = descRes;
        this.backgroundRes = backgroundRes;
        this.ad = ad;
    }

}
