/*
 * Shows a short permission tip that closes itself after 2 seconds or on a tap anywhere on its root
 * layout. Every finish shows a long toast with the turn-on note and skips the exit animation.
 */
package com.vellaria.cleaner.booster.ui.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.vellaria.cleaner.R;
import com.vellaria.cleaner.booster.util.TaskScheduler;
import com.vellaria.cleaner.databinding.ActivityOpenPermissionTipBinding;

public class PermissionOpenTipActivity extends AppCompatActivity {

	private ActivityOpenPermissionTipBinding binding;

    private void onOpenSettingsClick(View view) {
        finish();
    }

	/**
	 * NO_HISTORY keeps the tip out of the back stack once it is left.
	 */
	public static void start(Context context) {
		Intent intent = new Intent(context, PermissionOpenTipActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
		context.startActivity(intent);
	}

	@Override
    public void finish() {
        // A toast failure is printed so the finish still goes ahead.
        try {
            Toast.makeText(this, getText(R.string.turn_on_note), Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.finish();
        overridePendingTransition(0, 0);
    }

    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = DataBindingUtil.setContentView(this, R.layout.activity_open_permission_tip);
		binding.lyRoot.setOnClickListener(this::onOpenSettingsClick);
        // Auto-close after 2000 ms.
        TaskScheduler.runDelayed(this::finish, 2 * 1000);
    }

    @Override
	protected void onDestroy() {
        super.onDestroy();
        // Drops the binding so it holds no views after destruction.
        binding = null;
    }

}
