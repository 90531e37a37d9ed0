/*
 * Gives typed access to seventeen views of the fragment_optimize_finish layout. They include a
 * Lottie animation view, a RecyclerView, a toolbar, a NativeView, a gradient bar, and two sets of
 * finish title and description texts. One set is named for a top position and one for a center
 * position, and each has its own LinearLayout. Subclasses supply every view through the protected
 * constructor, which stores them in final fields. Static factories use the default component from
 * DataBindingUtil and forward to deprecated twins that bind or inflate the fixed layout id and
 * cast the result.
 */
package com.vellaria.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vellaria.ad.view.NativeView;
import com.vellaria.cleaner.R;
import com.vellaria.cleaner.booster.view.CustomTextView;

public abstract class FragmentOptimizeFinishBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.FrameLayout finishContainer;
    /**
     * gradientBar is declared as a plain View, so callers get only View methods unless they cast
     * it.
     */
    @NonNull
    public final View gradientBar;
    @NonNull
    public final android.widget.ImageView iconFinishLeft;
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView lottieFinish;
    @NonNull
    public final android.widget.RelativeLayout lyContainer;
    @NonNull
    public final android.widget.LinearLayout lyFinishTop;
    @NonNull
    public final android.widget.LinearLayout lyFinishTvsCenter;
    @NonNull
    public final android.widget.LinearLayout lyFinishTvsTop;
    @NonNull
    public final NativeView nativeView;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView sucRecyclerView;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolBar;
    @NonNull
    public final CustomTextView tvFinishDescCenter;
    @NonNull
    public final CustomTextView tvFinishDescTop;
    @NonNull
    public final CustomTextView tvFinishTitleCenter;
    @NonNull
    public final CustomTextView tvFinishTitleTop;
    @NonNull
    public final CustomTextView tvTitle;
    @NonNull
    public final android.widget.FrameLayout viewFinishBig;

    /**
     * Several same-typed parameters sit together: two FrameLayouts, three LinearLayouts and five
     * CustomTextViews. Swapping any two of them compiles yet puts the wrong view in a field. For
     * example, exchanging tvFinishTitleTop and tvFinishTitleCenter would make each field point at
     * the other's view, so callers must keep this declared order.
     */
    protected FragmentOptimizeFinishBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.FrameLayout finishContainer, View gradientBar, android.widget.ImageView iconFinishLeft, com.airbnb.lottie.LottieAnimationView lottieFinish, android.widget.RelativeLayout lyContainer, android.widget.LinearLayout lyFinishTop, android.widget.LinearLayout lyFinishTvsCenter, android.widget.LinearLayout lyFinishTvsTop, NativeView nativeView, androidx.recyclerview.widget.RecyclerView sucRecyclerView, androidx.appcompat.widget.Toolbar toolBar, CustomTextView tvFinishDescCenter, CustomTextView tvFinishDescTop, CustomTextView tvFinishTitleCenter, CustomTextView tvFinishTitleTop, CustomTextView tvTitle, android.widget.FrameLayout viewFinishBig
    ) {
        super(_bindingComponent, _root, _localFieldCount);

        this.finishContainer = finishContainer;
        this.gradientBar = gradientBar;
        this.iconFinishLeft = iconFinishLeft;
        this.lottieFinish = lottieFinish;
        this.lyContainer = lyContainer;
        this.lyFinishTop = lyFinishTop;
        this.lyFinishTvsCenter = lyFinishTvsCenter;
        this.lyFinishTvsTop = lyFinishTvsTop;
        this.nativeView = nativeView;
        this.sucRecyclerView = sucRecyclerView;
        this.toolBar = toolBar;
        this.tvFinishDescCenter = tvFinishDescCenter;
        this.tvFinishDescTop = tvFinishDescTop;
        this.tvFinishTitleCenter = tvFinishTitleCenter;
        this.tvFinishTitleTop = tvFinishTitleTop;
        this.tvTitle = tvTitle;
        this.viewFinishBig = viewFinishBig;

    }

    @NonNull
    public static FragmentOptimizeFinishBinding bindView(@NonNull View view) {
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This <code>View</code> must have a tag in order for the binding to be created.
     */
    @Deprecated
    public static FragmentOptimizeFinishBinding bindViewWithComponent(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must be the root of fragment_optimize_finish, and the cast relies on the
        // library returning this type for that layout id.
        return (FragmentOptimizeFinishBinding) bind(bindingComponent, view, R.layout.fragment_optimize_finish);
    }

    @NonNull
    public static FragmentOptimizeFinishBinding inflateView(@NonNull LayoutInflater inflater) {
        return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentOptimizeFinishBinding inflateViewWithRoot(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateViewWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This assumes that the inflated view contains only the binding layout.
     */
    @Deprecated
    @NonNull
    public static FragmentOptimizeFinishBinding inflateViewWithComponent(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With no parent, the inflated root is returned detached and its layout_ attributes are
        // not resolved.
        return (FragmentOptimizeFinishBinding) inflateInternal(inflater, R.layout.fragment_optimize_finish, null, false, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static FragmentOptimizeFinishBinding inflateViewWithRootAndComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // A non-null root supplies layout parameters, and attachToRoot true also adds the inflated
        // view to root within this call.
        return (FragmentOptimizeFinishBinding) inflateInternal(inflater, R.layout.fragment_optimize_finish, root, attachToRoot, bindingComponent);
    }

}
