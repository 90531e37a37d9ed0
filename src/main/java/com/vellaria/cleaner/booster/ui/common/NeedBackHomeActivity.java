/*
 * Finishes the activity on back press, first relaunching the home screen when the launching intent
 * set the boolean extra under NEED_BACK_EXTRA_KEY. onCreate reads that flag. onBackPressed first
 * offers the press to each visible fragment that implements OnBackPressedHandler. Only when none
 * of them consumes it does it call backHomeAndFinish, which asks the overridable shouldBackHome
 * whether to open the home screen before finishing.
 */
package com.vellaria.cleaner.booster.ui.common;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.vellaria.cleaner.booster.ui.main.HomeActivity;

import java.util.List;

public abstract class NeedBackHomeActivity extends BaseActivity {

    public static final String NEED_BACK_EXTRA_KEY = "KEY_NEED_BACK_ACTIVITY";

    private boolean needBackHome = false;

    public void backHomeAndFinish() {

        // Subclasses can override shouldBackHome to ignore the extra, so this can go home even
        // when needBackHome is false.
        if (shouldBackHome()) {
            HomeActivity.startWithoutSplash(this);
        }
        finish();
    }

    public boolean isNeedBackHome() {
        return needBackHome;
    }

    public boolean shouldBackHome() {
        return needBackHome;
    }

    @Override
    public void onBackPressed() {
        // 优先交给可见的fragment处理返回
        List<Fragment> fragmentList = getSupportFragmentManager().getFragments();
        if (fragmentList != null) {
            for (Fragment f : fragmentList) {
                if (f.isVisible()) {
                    // The first visible handler that returns true ends the back press, and later
                    // fragments are not asked.
                    if (f instanceof OnBackPressedHandler && ((OnBackPressedHandler) f).onBackPressed()) {
                        return;
                    }
                }
            }
        }

        backHomeAndFinish();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra reads as false, so back then only finishes this activity.
        needBackHome = getIntent().getBooleanExtra(NEED_BACK_EXTRA_KEY, false);
    }
}
