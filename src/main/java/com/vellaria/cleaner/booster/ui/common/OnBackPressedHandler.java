/*
 * Contract for components that get a chance to react to a back press and answer with a boolean.
 */
package com.vellaria.cleaner.booster.ui.common;

public interface OnBackPressedHandler {
    boolean onBackPressed();
}
