package com.vellaria.cleaner.booster.util;

import android.widget.TextView;

/**
 * Binding helper that sets a font from assets (loaded once through FontCache).
 */
public class TextViewHelper {

    private TextViewHelper() {
    }

    public static void setFont(TextView textView, String fontFile) {
        textView.setTypeface(FontCache.loadTypeface(fontFile));
    }
}
