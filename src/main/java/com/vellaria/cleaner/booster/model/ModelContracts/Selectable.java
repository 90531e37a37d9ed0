package com.vellaria.cleaner.booster.model.ModelContracts;

public interface Selectable {

    /**
     * Flips the current state, whereas setSelected sets it outright.
     */
    void switchSelect();

    void setSelected(boolean selected);

    boolean isSelected();
}
