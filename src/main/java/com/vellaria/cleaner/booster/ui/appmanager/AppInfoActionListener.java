package com.vellaria.cleaner.booster.ui.appmanager;

/**
 * The five buttons of dialog_app_info, as DialogAppInfoBinding sends their clicks.
 */
public interface AppInfoActionListener {

    void onBackup();

    void onUninstall();

    void onClearCache();

    void onForceStop();

    void onClose();
}
