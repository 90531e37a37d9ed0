/*
 * Callback run after a header or sub item check click changes selection.
 */
package com.vellaria.cleaner.booster.ui.clean.junk;

public interface SelectionListener {

    void onSelectionChanged();
}
