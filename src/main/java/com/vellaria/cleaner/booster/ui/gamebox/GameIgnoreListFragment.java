/*
 * A fragment that adds no view or behaviour of its own and leaves view creation to BaseFragment.
 */
package com.vellaria.cleaner.booster.ui.gamebox;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vellaria.cleaner.booster.ui.common.BaseFragment;

public class GameIgnoreListFragment extends BaseFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The returned view, or null, comes from BaseFragment's onCreateView unchanged.
        return super.onCreateView(inflater, container, savedInstanceState);
    }
}
