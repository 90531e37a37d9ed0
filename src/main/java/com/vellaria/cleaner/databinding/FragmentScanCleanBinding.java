/*
 * Binds the fragment_scan_clean layout: a header, a progress bar, a clean button, a toolbar, a
 * sticky container, a RecyclerView and several text views named tvSumSize, tvSizeUnit,
 * tvSumSizeNote and tvTitle. One bindable variable, typed CleanScanFragment.CleanScanCallback and
 * named viewModel, is read through getViewModel and written through the abstract setViewModel,
 * whose concrete subclass pushes it into the views. Static bind and inflate overloads all end in
 * ViewDataBinding.bind or inflateInternal with R.layout.fragment_scan_clean. The ones without a
 * component argument use DataBindingUtil's default component.
 */
package com.vellaria.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.vellaria.cleaner.R;
import com.vellaria.cleaner.booster.ui.clean.CleanScanFragment;
import com.vellaria.cleaner.booster.view.CustomTextView;

public abstract class FragmentScanCleanBinding extends ViewDataBinding
{

    @NonNull
    public final CustomTextView btnClean;
    @NonNull
    public final FrameLayout gradientBar;
    @NonNull
    public final ImageView imgTag;
    @NonNull
    public final RelativeLayout lyHeader;
    @NonNull
    public final LinearLayout lyNotificationToggle;
    @NonNull
    public final ProgressBar pbClean;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final FrameLayout stickyContainer;
    @NonNull
    public final Toolbar toolBar;
    @NonNull
    public final CustomTextView tvSizeUnit;
    @NonNull
    public final CustomTextView tvSumSize;
    @NonNull
    public final CustomTextView tvSumSizeNote;
    @NonNull
    public final CustomTextView tvTitle;
    /**
     * Typed as CleanScanCallback and null until a subclass's setViewModel stores a value.
     */
    @Bindable
    protected CleanScanFragment.CleanScanCallback viewModel;

    /**
     * Thirteen views arrive by position; five are CustomTextView and two are FrameLayout, so the
     * argument order in a subclass is the only thing keeping each field on the right view.
     */
    protected FragmentScanCleanBinding(Object bindingComponent, View root, int localFieldCount, CustomTextView btnClean, FrameLayout gradientBar, ImageView imgTag, RelativeLayout lyHeader, LinearLayout lyNotificationToggle, 
            ProgressBar pbClean, RecyclerView recyclerView, FrameLayout stickyContainer, Toolbar toolBar, CustomTextView tvSizeUnit, CustomTextView tvSumSize, CustomTextView tvSumSizeNote, 
            CustomTextView tvTitle)
    {
        super(bindingComponent, root, localFieldCount);
        this.btnClean = btnClean;
        this.gradientBar = gradientBar;
        this.imgTag = imgTag;
        this.lyHeader = lyHeader;
        this.lyNotificationToggle = lyNotificationToggle;
        this.pbClean = pbClean;
        this.recyclerView = recyclerView;
        this.stickyContainer = stickyContainer;
        this.toolBar = toolBar;
        this.tvSizeUnit = tvSizeUnit;
        this.tvSumSize = tvSumSize;
        this.tvSumSizeNote = tvSumSizeNote;
        this.tvTitle = tvTitle;
    }

    public static FragmentScanCleanBinding bind(@NonNull View view)
    {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentScanCleanBinding bind(@NonNull View view, @Nullable Object component)
    {
        // The cast holds only for a view inflated from fragment_scan_clean.
        return (FragmentScanCleanBinding)ViewDataBinding.bind(component, view, R.layout.fragment_scan_clean);
    }

    @NonNull
    public static FragmentScanCleanBinding inflate(@NonNull LayoutInflater inflater)
    {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentScanCleanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot)
    {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentScanCleanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component)
    {
        return (FragmentScanCleanBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_scan_clean, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentScanCleanBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component)
    {
        // Detached inflate: no parent, so no parent-derived layout params, and the caller attaches
        // the root.
        return (FragmentScanCleanBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_scan_clean, null, false, component);
    }

    @Nullable
    public CleanScanFragment.CleanScanCallback getViewModel()
    {
        return viewModel;
    }

    /**
     * Left abstract so the concrete binding decides how storing a new callback marks bindings
     * dirty; this class only provides the read side.
     */
    public abstract void setViewModel(@Nullable CleanScanFragment.CleanScanCallback viewModel);
}
