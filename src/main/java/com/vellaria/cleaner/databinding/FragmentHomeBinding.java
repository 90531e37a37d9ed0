/*
 * Binds the fragment_home layout, exposing its NestedScrollView, two RecyclerViews, a
 * CustomViewPager with a CircleIndicator, a RatioImageView and a LinearLayout box as final fields.
 * No bindable variable is declared, so the class only hands views to whoever inflates it. All bind
 * and inflate overloads end in ViewDataBinding.bind or inflateInternal with
 * R.layout.fragment_home, and the ones without a component argument first fill in
 * DataBindingUtil's default component.
 */
package com.vellaria.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.vellaria.cleaner.R;
import com.vellaria.cleaner.booster.view.CustomViewPager;
import com.vellaria.cleaner.booster.view.RatioImageView;

import me.relex.circleindicator.CircleIndicator;

public abstract class FragmentHomeBinding extends ViewDataBinding
{

    @NonNull
    public final LinearLayout adSameSizeBox;
    @NonNull
    public final CircleIndicator indicator;
    @NonNull
    public final RatioImageView nativeAdImage;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RecyclerView recyclerViewTools;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final CustomViewPager viewPager;

    /**
     * Subclasses pass views in the order of these parameters; since recyclerView and
     * recyclerViewTools share a type, swapping them would still compile but wire the wrong lists.
     */
    protected FragmentHomeBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout adSameSizeBox, CircleIndicator indicator, RatioImageView nativeAdImage, RecyclerView recyclerView, 
            RecyclerView recyclerViewTools, NestedScrollView scrollView, CustomViewPager viewPager)
    {
        super(bindingComponent, root, localFieldCount);
        this.adSameSizeBox = adSameSizeBox;
        this.indicator = indicator;
        this.nativeAdImage = nativeAdImage;
        this.recyclerView = recyclerView;
        this.recyclerViewTools = recyclerViewTools;
        this.scrollView = scrollView;
        this.viewPager = viewPager;
    }

    public static FragmentHomeBinding bind(@NonNull View view)
    {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component)
    {
        // Attaches to a view already inflated from fragment_home; the cast relies on that layout
        // mapping to a FragmentHomeBinding subclass.
        return (FragmentHomeBinding)ViewDataBinding.bind(component, view, R.layout.fragment_home);
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater)
    {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot)
    {
        // With a parent and attachToRoot false, the root takes layout params from the parent but
        // is not added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component)
    {
        return (FragmentHomeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component)
    {
        // No parent means no layout params come from a container and the root is returned
        // unattached.
        return (FragmentHomeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_home, null, false, component);
    }
}
