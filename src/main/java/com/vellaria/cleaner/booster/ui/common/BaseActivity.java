package com.vellaria.cleaner.booster.ui.common;

import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Common parent of the app's screens: an AppCompatActivity, so subclasses get the support fragment
 * manager and set their own toolbar as the action bar. App.getCurrentActivity() hands out the
 * resumed screen as this type.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Screens and fragments show the toolbar's up arrow (setDisplayHomeAsUpEnabled); tapping it
     * acts as a back press. HomeActivity overrides this to open its drawer instead.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
