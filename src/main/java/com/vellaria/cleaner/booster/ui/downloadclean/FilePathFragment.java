/*
 * A fragment that carries a single path string. newInstance stores the path in the arguments
 * bundle under "path", and onCreate reads it back into a field, so the value is restored when the
 * system recreates the fragment. The view comes unchanged from BaseFragment.
 */
package com.vellaria.cleaner.booster.ui.downloadclean;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vellaria.cleaner.booster.ui.common.BaseFragment;

public class FilePathFragment  extends BaseFragment {
    private String path;
    /**
     * The path travels in the arguments bundle because that bundle is kept across recreation,
     * while plain fields are not.
     */
    public static FilePathFragment newInstance(String path) {

        Bundle args = new Bundle();
        args.putString("path", path);
        FilePathFragment fragment = new FilePathFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // There are arguments only when the fragment was built through newInstance. Without them
        // getArguments() is null and this line throws.
        path = getArguments().getString("path");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }
}
