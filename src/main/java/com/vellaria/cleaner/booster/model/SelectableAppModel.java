package com.vellaria.cleaner.booster.model;

/**
 * An app model with a selection state, the base of the installed, running and virus app models.
 */
public class SelectableAppModel extends BaseAppModel implements ModelContracts.Selectable {

    private boolean selected;

    public SelectableAppModel() {
    }

    public SelectableAppModel(String packageName, String appName) {
        super(packageName, appName);
    }

    @Override
    public void switchSelect() {
        selected = !selected;
    }

    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public boolean isSelected() {
        return selected;
    }
}
