/*
 * Holds the text and resources for one ad card. A single resource id is stored either as an image
 * or as a layout, depending on the ratio passed in.
 */
package com.vellaria.cleaner.booster.model;

import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;

public class AdCardModel {
    public final String packageName;
    public final String title;
    public final String desc;
    public final String buttonText;
    @DrawableRes
    public final int iconRes;
    @DrawableRes
    public final int imageRes;
    @LayoutRes
    public final int layoutRes;
    public final float resRatio;

    /**
     * Passes a ratio of 0f, so adRes always lands in imageRes.
     */
    public AdCardModel(String packageName, String title, String desc, String buttonText, int adIcon, int adRes) {
        this(packageName, title, desc, buttonText, adIcon, adRes, 0f);
    }

    public AdCardModel(String packageName, String title, String desc, String buttonText, int adIcon, int adRes, float resRatio) {
        this.packageName = packageName;
        this.title = title;
        this.desc = desc;
        this.buttonText = buttonText;
        this.iconRes = adIcon;
        this.resRatio = resRatio;
        // A zero ratio means an image. For a ratio of 1.5f, adRes goes to layoutRes and imageRes
        // becomes 0.
        if (resRatio == 0) {
            this.imageRes = adRes;
            this.layoutRes = 0;
        } else {
            this.imageRes = 0;
            this.layoutRes = adRes;
        }
    }
}
