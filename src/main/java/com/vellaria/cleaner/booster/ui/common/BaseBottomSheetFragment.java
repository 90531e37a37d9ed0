/*
 * Bottom-sheet fragment base whose overrides only forward to BottomSheetDialogFragment, so
 * subclasses get its default behavior and add their own setup on top.
 */
package com.vellaria.cleaner.booster.ui.common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class BaseBottomSheetFragment extends BottomSheetDialogFragment {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public @Nullable View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Returns what the superclass builds; a subclass that has its own layout overrides this.
        return super.onCreateView(inflater, container, savedInstanceState);
    }


}
