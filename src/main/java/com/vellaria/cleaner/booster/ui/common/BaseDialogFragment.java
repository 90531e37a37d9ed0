/*
 * Abstract base for the app's dialog fragments on AppCompatDialogFragment; onViewCreated only
 * calls the superclass, and the dialogs here call super before their own setup.
 */
package com.vellaria.cleaner.booster.ui.common;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;

public abstract class BaseDialogFragment extends AppCompatDialogFragment {
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }
}
