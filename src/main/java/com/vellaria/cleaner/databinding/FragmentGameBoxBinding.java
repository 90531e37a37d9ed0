/*
 * Gives typed access to fifteen views of the fragment_gamebox layout. These are a one-tap button,
 * a RecyclerView, a toolbar, a NativeView, a title, an optimize-value text, and three groups (last
 * added, last game, most played) that each have an ImageView, a RelativeLayout and a TextView.
 * Subclasses supply the views through the protected constructor, which stores them in final
 * fields. The static factories pass the default component from DataBindingUtil to deprecated
 * twins, and those twins hand the fixed layout id to the library and cast its result to this type.
 */
package com.vellaria.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vellaria.ad.view.NativeView;
import com.vellaria.cleaner.R;
import com.vellaria.cleaner.booster.view.CustomTextView;

/**
 * 游戏盒子主界面
 */
public abstract class FragmentGameBoxBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView btnOneTap;
    @NonNull
    public final android.widget.ImageView imgLastAdd;
    @NonNull
    public final android.widget.ImageView imgLastGame;
    @NonNull
    public final android.widget.ImageView imgMostGame;
    @NonNull
    public final android.widget.RelativeLayout lyLastAdd;
    @NonNull
    public final android.widget.RelativeLayout lyLastGame;
    @NonNull
    public final android.widget.RelativeLayout lyMostPlay;
    /**
     * nativeView is a NativeView from the com.vellaria.ad.view package, not a platform widget.
     */
    @NonNull
    public final NativeView nativeView;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolBar;
    @NonNull
    public final android.widget.TextView tvLastAdd;
    @NonNull
    public final android.widget.TextView tvLastGameName;
    @NonNull
    public final android.widget.TextView tvMostGameName;
    @NonNull
    public final AppCompatTextView tvOptimizeValue;
    @NonNull
    public final CustomTextView tvTitle;

    /**
     * Parameters of the same type line up side by side: four ImageViews, three RelativeLayouts and
     * three TextViews. Passing two of them in swapped order still compiles but binds the wrong
     * view, so callers must keep this declared order. tvOptimizeValue is an AppCompatTextView,
     * which is also a TextView, so it could be swapped with one of the TextViews without a compile
     * error as well.
     */
    protected FragmentGameBoxBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.ImageView btnOneTap, android.widget.ImageView imgLastAdd, android.widget.ImageView imgLastGame, android.widget.ImageView imgMostGame, android.widget.RelativeLayout lyLastAdd, android.widget.RelativeLayout lyLastGame, android.widget.RelativeLayout lyMostPlay, NativeView nativeView, androidx.recyclerview.widget.RecyclerView recyclerView, androidx.appcompat.widget.Toolbar toolBar, android.widget.TextView tvLastAdd, android.widget.TextView tvLastGameName, android.widget.TextView tvMostGameName, AppCompatTextView tvOptimizeValue, CustomTextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);

        this.btnOneTap = btnOneTap;
        this.imgLastAdd = imgLastAdd;
        this.imgLastGame = imgLastGame;
        this.imgMostGame = imgMostGame;
        this.lyLastAdd = lyLastAdd;
        this.lyLastGame = lyLastGame;
        this.lyMostPlay = lyMostPlay;
        this.nativeView = nativeView;
        this.recyclerView = recyclerView;
        this.toolBar = toolBar;
        this.tvLastAdd = tvLastAdd;
        this.tvLastGameName = tvLastGameName;
        this.tvMostGameName = tvMostGameName;
        this.tvOptimizeValue = tvOptimizeValue;
        this.tvTitle = tvTitle;

    }

    @NonNull
    public static FragmentGameBoxBinding bindView(@NonNull View view) {
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This <code>View</code> must have a tag in order for the binding to be created.
     */
    @Deprecated
    public static FragmentGameBoxBinding bindViewWithComponent(@NonNull View view, @Nullable Object bindingComponent) {
        // The layout id is fragment_gamebox, spelled differently from the class name. A view bound
        // here must be the root of that layout, and the cast assumes the library builds this type
        // for it.
        return (FragmentGameBoxBinding) bind(bindingComponent, view, R.layout.fragment_gamebox);
    }

    @NonNull
    public static FragmentGameBoxBinding inflateView(@NonNull LayoutInflater inflater) {
        return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentGameBoxBinding inflateViewWithRoot(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateViewWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This assumes that the inflated view contains only the binding layout.
     */
    @Deprecated
    @NonNull
    public static FragmentGameBoxBinding inflateViewWithComponent(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent and attachToRoot false return the inflated root detached, with its layout_
        // attributes left unresolved because there is no parent.
        return (FragmentGameBoxBinding) inflateInternal(inflater, R.layout.fragment_gamebox, null, false, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static FragmentGameBoxBinding inflateViewWithRootAndComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // When root is non-null, its layout parameters are applied to the inflated root.
        // attachToRoot true also adds the view to root during this call.
        return (FragmentGameBoxBinding) inflateInternal(inflater, R.layout.fragment_gamebox, root, attachToRoot, bindingComponent);
    }

}
