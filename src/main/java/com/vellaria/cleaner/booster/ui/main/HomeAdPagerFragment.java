/*
 * Inflates a data-bound layout that contains a native ad view, and keeps the binding in a
 * FragmentBoundValue tied to this fragment. The only teardown work is destroying that ad view in
 * onDestroy, and only while the wrapper still holds a binding.
 */
package com.vellaria.cleaner.booster.ui.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.vellaria.cleaner.R;
import com.vellaria.cleaner.booster.ui.common.BaseFragment;
import com.vellaria.cleaner.booster.util.FragmentBoundValue;
import com.vellaria.cleaner.databinding.FragmentHomeAdPagerBinding;

public class HomeAdPagerFragment extends BaseFragment {

    private FragmentBoundValue<FragmentHomeAdPagerBinding> binding;

    /**
     * Creates a new instance of this fragment with empty arguments.
     *
     * @return A new instance of fragment HomeAdPagerFragment.
     */

    public static HomeAdPagerFragment newInstance() {
        HomeAdPagerFragment fragment = new HomeAdPagerFragment();
        // An empty bundle is set so that getArguments returns non-null.
        Bundle args = new Bundle();
        fragment.setArguments(args);

        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        FragmentHomeAdPagerBinding dataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_home_ad_pager, container, false);
        binding = new FragmentBoundValue<>(this, dataBinding);

        // The root is read back from the wrapper, so the returned view belongs to the binding just
        // inflated.
        return binding.getValue().getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onDestroy() {

        super.onDestroy();

        // Runs after super.onDestroy and only when the wrapper still holds a binding. The ad view
        // is therefore destroyed when the fragment itself ends, not when its view is destroyed.
        if(binding.getValue()!= null) {

            binding.getValue().nativeView.destory();
        }
    }
}
