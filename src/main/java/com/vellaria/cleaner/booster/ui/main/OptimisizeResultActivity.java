/*
 * Shows the finish screen after an optimization. start packs a function id, title, description and
 * action title into an intent, and onCreate passes them to OptimizeFinishFragment with defaults
 * filled in.
 */
package com.vellaria.cleaner.booster.ui.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.vellaria.cleaner.R;
import com.vellaria.cleaner.booster.ui.common.BaseActivity;
import com.vellaria.cleaner.booster.ui.common.OptimizeFinishFragment;

public class OptimisizeResultActivity extends BaseActivity {

	private static final String KEY_FUNCTION_ID_CONST   = "KEY_FUNCTION_ID";
	private static final String KEY_TITLE_CONST         = "KEY_TITLE";
	private static final String KEY_DESC_CONST          = "KEY_DESC";
	private static final String KEY_ACTION_TITLE_CONST  = "KEY_ACTION_TITLE";

	/**
	 * deviceName is stored under the title key. CLEAR_TOP with SINGLE_TOP reuses an instance
	 * already at the top instead of stacking a new one.
	 */
	public static void start(Context context, int functionId, String deviceName, String desc, String actionTitle) {
		try {
			Intent intent = new Intent(context, OptimisizeResultActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.putExtra(KEY_FUNCTION_ID_CONST, functionId);
			intent.putExtra(KEY_TITLE_CONST, deviceName);
			intent.putExtra(KEY_ACTION_TITLE_CONST, actionTitle);
			intent.putExtra(KEY_DESC_CONST, desc);
			context.startActivity(intent);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window animations are turned off so the screen appears without a transition.
		getWindow().setWindowAnimations(0);
		setContentView(R.layout.activity_container);
		// A missing title becomes "Phone", a missing description "Optimized" and a missing
		// function id -1. The action title is passed as is and may be null.
		String deviceName = getIntent().getStringExtra(KEY_TITLE_CONST);
		if (deviceName == null) {
			deviceName = "Phone";
		}
		String desc = getIntent().getStringExtra(KEY_DESC_CONST);
		if (desc == null) {
			desc = "Optimized";
		}
		getSupportFragmentManager().beginTransaction()
				.replace(R.id.container, OptimizeFinishFragment.newInstance(
						getIntent().getIntExtra(KEY_FUNCTION_ID_CONST, -1),
						getIntent().getStringExtra(KEY_ACTION_TITLE_CONST),
						deviceName,
						desc))
				.commit();

	}

}
