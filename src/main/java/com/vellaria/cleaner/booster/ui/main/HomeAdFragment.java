/*
 * Hosts one pager page that shows a native ad view inflated through data binding. The binding is
 * kept in a BindingHolder tied to this fragment, and the ad view's teardown method is called when
 * the fragment is destroyed. Instances come from newInstance, which attaches an empty argument
 * Bundle.
 */
package com.vellaria.cleaner.booster.ui.main;

import androidx.databinding.DataBindingUtil;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.vellaria.cleaner.R;
import com.vellaria.cleaner.databinding.HomeAdPagerBinding;
import com.vellaria.cleaner.booster.ui.common.BaseFragment;
import com.vellaria.cleaner.booster.util.BindingHolder;

public class HomeAdFragment extends BaseFragment {
    /**
     * This is set in onCreateView and read again in onDestroy to reach the ad view.
     */
    private BindingHolder<HomeAdPagerBinding> binding;


    public static HomeAdFragment newInstance() {
        Bundle args = new Bundle();

        HomeAdFragment fragment = new HomeAdFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The holder receives this fragment along with the inflated binding, and get() hands back
        // that binding, whose root becomes the fragment's view.
        binding = new BindingHolder<>(this,
                DataBindingUtil.inflate(inflater, R.layout.fragment_home_ad_pager, container, false));
        return binding.get().getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The destory call runs only while the holder still returns a binding.
        if (binding.get() != null) {
            binding.get().nativeView.destory();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
