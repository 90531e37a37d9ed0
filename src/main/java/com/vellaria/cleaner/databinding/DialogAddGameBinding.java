/*
 * Holds the views of the dialog_add_game layout, an OK text button and a RecyclerView, and offers
 * static entry points that either attach to a view already inflated from that layout or inflate it
 * fresh. Every overload ends in ViewDataBinding.bind or ViewDataBinding.inflateInternal with
 * R.layout.dialog_add_game. The overloads without a component argument fill in DataBindingUtil's
 * default component first.
 */
package com.vellaria.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.vellaria.cleaner.R;
import com.vellaria.cleaner.booster.view.CustomTextView;

public abstract class DialogAddGameBinding extends ViewDataBinding
{

    @NonNull
    public final CustomTextView btnOk;
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Receives views already located by a concrete subclass; localFieldCount goes straight to
     * ViewDataBinding as the number of observable fields it tracks.
     */
    protected DialogAddGameBinding(Object bindingComponent, View root, int localFieldCount, CustomTextView btnOk, RecyclerView recyclerView)
    {
        super(bindingComponent, root, localFieldCount);
        this.btnOk = btnOk;
        this.recyclerView = recyclerView;
    }

    public static DialogAddGameBinding bind(@NonNull View view)
    {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogAddGameBinding bind(@NonNull View view, @Nullable Object component)
    {
        // The cast assumes the binding made for this layout is a DialogAddGameBinding subclass, so
        // a view from another layout makes it fail.
        return (DialogAddGameBinding)ViewDataBinding.bind(component, view, R.layout.dialog_add_game);
    }

    @NonNull
    public static DialogAddGameBinding inflate(@NonNull LayoutInflater inflater)
    {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogAddGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot)
    {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogAddGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component)
    {
        return (DialogAddGameBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_add_game, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static DialogAddGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component)
    {
        // A null parent with false keeps the inflated root detached and gives it no layout params
        // from a container, so the caller must add it somewhere itself.
        return (DialogAddGameBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_add_game, null, false, component);
    }
}
