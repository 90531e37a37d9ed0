/*
 * Shows the finish screen after an optimization. It passes the texts and the source function from
 * the launch intent to a fragment placed in R.id.container. start packs those extras and uses a
 * fade transition when called from an activity. onCreate picks OptimizeFinishFragment2 for
 * comeFrom 1, 2 or 3 and OptimizeFinishFragment for any other value. Back always opens the home
 * screen because shouldBackHome is overridden to return true.
 */
package com.vellaria.cleaner.booster.ui.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.vellaria.cleaner.R;
import com.vellaria.cleaner.booster.model.FunctionType;

public class OptimzeResultActivity extends NeedBackHomeActivity {

    /**
     * Stays 0 when the extra is missing, which selects OptimizeFinishFragment.
     */
    private @FunctionType
    int comeFrom = 0;

    private static final String EXTRA_COME_FROM = "KEY_COME_FROM";
    private static final String EXTRA_TITLE = "KEY_TITLE";
    private static final String EXTRA_ACTION_TITLE = "KEY_ACTION_TITLE";
    private static final String EXTRA_DESC = "KEY_DESC";


    public static void start(Context context, @FunctionType int comeFrom, String actionTitle, String title, String desc) {
        Intent intent = new Intent(context, OptimzeResultActivity.class);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_DESC, desc);
        intent.putExtra(EXTRA_ACTION_TITLE, actionTitle);
        intent.putExtra(EXTRA_COME_FROM, comeFrom);
        context.startActivity(intent);
        // overridePendingTransition exists only on Activity, so other contexts get the default
        // transition.
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_container);

        Intent intent = getIntent();
        // With no intent, nothing is added and the container stays empty.
        if (intent != null) {

            String actionTitle = intent.getStringExtra(EXTRA_ACTION_TITLE);
            String title = intent.getStringExtra(EXTRA_TITLE);
            String desc = intent.getStringExtra(EXTRA_DESC);
            comeFrom = intent.getIntExtra(EXTRA_COME_FROM, 0);

            // This runs on every onCreate, recreation included, so a restored fragment is replaced
            // by a new one built from the same extras.
            if (comeFrom == 1 || comeFrom == 2 || comeFrom == 3) {
                getSupportFragmentManager().beginTransaction().replace(R.id.container, OptimizeFinishFragment2.newInstance(comeFrom, actionTitle, title, desc))
                        .commit();

            } else {
                getSupportFragmentManager().beginTransaction().replace(R.id.container, OptimizeFinishFragment.newInstance(comeFrom, actionTitle, title, desc))
                        .commit();
            }

        }

    }

    /**
     * Ignores NEED_BACK_EXTRA_KEY; back always goes home from this screen.
     */
    @Override
    public boolean shouldBackHome() {
        return true;
    }
}
