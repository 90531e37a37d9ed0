/*
 * Scales each visible page by 1 - |position|, never below 0.85, shifts it back toward the centre
 * to offset the shrink, and maps the scale linearly onto an alpha of 0.5 to 1.
 */
package com.vellaria.cleaner.booster.view;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

/**
 * Zoom-out paging: the pages beside the current one shrink and fade as they move off.
 */
public class PageTransformer implements ViewPager.PageTransformer {

    private static final float MIN_SCALE = 0.85f;
    private static final float MIN_ALPHA = 0.5f;

    @Override
    public void transformPage(@NonNull View page, float position) {
        if (position < -1 || position > 1) {
            // Off screen.
            page.setAlpha(0f);
            return;
        }
        float scale = Math.max(MIN_SCALE, 1 - Math.abs(position));
        float vMargin = page.getHeight() * (1 - scale) / 2;
        float hMargin = page.getWidth() * (1 - scale) / 2;
        page.setTranslationX(position < 0 ? hMargin - vMargin / 2 : -hMargin + vMargin / 2);
        page.setScaleX(scale);
        page.setScaleY(scale);
        // At position 0.1 the scale is 0.9 and the alpha is 0.5 + (0.05 / 0.15) * 0.5 ≈ 0.67. From
        // |position| 0.15 on, scale and alpha stay at 0.85 and 0.5.
        page.setAlpha(MIN_ALPHA + (scale - MIN_SCALE) / (1 - MIN_SCALE) * (1 - MIN_ALPHA));
    }
}
