/*
 * Holds one string given at creation. newInstance stores the category under the "path" argument
 * key, and onCreate copies it into the path field, so a fragment recreated from its arguments
 * reads the same value back. The view comes unchanged from BaseFragment.
 */
package com.vellaria.cleaner.booster.ui.downloadclean;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.vellaria.cleaner.booster.ui.common.BaseFragment;

public class DownloadSubFragment extends BaseFragment {

    private String path;

    public static DownloadSubFragment newInstance(String category) {
        Bundle data = new Bundle();
        data.putString("path", category);

        DownloadSubFragment fragment = new DownloadSubFragment();
        fragment.setArguments(data);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs the arguments Bundle that newInstance sets; a fragment made with the bare
        // constructor has none, and this call then throws.
        this.path = getArguments().getString("path");

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }
}
