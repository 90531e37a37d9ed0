/*
 * Non-cancelable notice dialog with a single OK button that dismisses it. display creates and
 * shows it, printing and swallowing any exception from show, and no result is reported back to the
 * caller.
 */
package com.vellaria.cleaner.booster.ui.common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.vellaria.cleaner.R;
import com.vellaria.cleaner.databinding.DialogSystemCacheWarnBinding;

public class SystemCacheWarnDialog extends BaseDialogFragment {

    private DialogSystemCacheWarnBinding binding;

    public static void display(FragmentManager fragmentManager) {
        DialogFragment dialogFragment = new SystemCacheWarnDialog();
        // Made non-cancelable before show, so the OK button is the only way to close it.
        dialogFragment.setCancelable(false);
        try {
            dialogFragment.show(fragmentManager, "");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public @Nullable
    View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_system_cache_warn, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // OK only dismisses, and allowing state loss lets it close even after the host's state is
        // saved.
        binding.btnOk.setOnClickListener(v -> onDismissClick(v));
    }

    private void onDismissClick(View v){
        dismissAllowingStateLoss();
    }
}
