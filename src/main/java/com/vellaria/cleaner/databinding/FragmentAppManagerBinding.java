/*
 * Abstract binding for the fragment_app_manager layout. It exposes the back-up and uninstall
 * buttons, a search field inside its container, a spinner inside a frame, the list and a loading
 * indicator. It also holds a bindable AppManagerActions variable that only subclasses can store,
 * via setViewModel. Instances come from the static inflate and bind overloads. Each overload ends
 * in ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id and casts the
 * result. The overloads without a component argument delegate with DataBindingUtil's default
 * component.
 */
package com.vellaria.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.vellaria.cleaner.R;
import com.vellaria.cleaner.booster.ui.appmanager.AppManagerFragment;
import com.vellaria.cleaner.booster.view.CustomTextView;
import com.wang.avi.AVLoadingIndicatorView;

public abstract class FragmentAppManagerBinding extends ViewDataBinding {
  @androidx.annotation.NonNull
  public final CustomTextView btnBackUp;

  @androidx.annotation.NonNull
  public final CustomTextView btnUninstall;

  @androidx.annotation.NonNull
  public final EditText editView;

  @androidx.annotation.NonNull
  public final AVLoadingIndicatorView loadingView;

  @androidx.annotation.NonNull
  public final LinearLayout lySearch;

  @androidx.annotation.NonNull
  public final FrameLayout lySpinner;

  @androidx.annotation.NonNull
  public final RecyclerView recyclerView;

  @androidx.annotation.NonNull
  public final AppCompatSpinner spinner;

  @androidx.databinding.Bindable
  protected AppManagerFragment.AppManagerActions viewModel;

  /**
   * Arguments arrive in a fixed order and are stored as given into final fields. A subclass that
   * swaps two views of the same type, such as the two CustomTextView buttons, compiles but wires
   * the wrong view.
   */
  protected FragmentAppManagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextView btnBackUp, CustomTextView btnUninstall, EditText editView,
      AVLoadingIndicatorView loadingView, LinearLayout lySearch, FrameLayout lySpinner,
      RecyclerView recyclerView, AppCompatSpinner spinner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBackUp = btnBackUp;
    this.btnUninstall = btnUninstall;
    this.editView = editView;
    this.loadingView = loadingView;
    this.lySearch = lySearch;
    this.lySpinner = lySpinner;
    this.recyclerView = recyclerView;
    this.spinner = spinner;
  }

  /**
   * Subclasses store the variable and decide how its change reaches the views.
   */
  public abstract void setViewModel(
      @androidx.annotation.Nullable AppManagerFragment.AppManagerActions viewModel);

  @androidx.annotation.Nullable
  public AppManagerFragment.AppManagerActions getViewModel() {
    return viewModel;
  }

  @androidx.annotation.NonNull
  public static FragmentAppManagerBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is read on every call, not cached here.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static FragmentAppManagerBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
      @androidx.annotation.Nullable Object component) {
    // attachToRoot true adds the inflated view to root. false uses root only for layout
    // parameters.
    return (FragmentAppManagerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_app_manager, root, attachToRoot, component);
  }

  @androidx.annotation.NonNull
  public static FragmentAppManagerBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach the returned root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static FragmentAppManagerBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    // Deprecated variant taking an explicit component. Passing null as parent with false leaves
    // the view detached.
    return (FragmentAppManagerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_app_manager, null, false, component);
  }

  public static FragmentAppManagerBinding bind(@androidx.annotation.NonNull View view) {
    // Wraps an already inflated view rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAppManagerBinding bind(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object component) {
    // view must come from fragment_app_manager, since the result is cast to this class.
    return (FragmentAppManagerBinding) ViewDataBinding.bind(component, view, R.layout.fragment_app_manager);
  }
}
