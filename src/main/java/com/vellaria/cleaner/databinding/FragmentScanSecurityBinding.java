/*
 * Declares the view references of the security scan layout and the static factories that build a
 * binding for it. Each factory funnels into the base class's bind or inflateInternal with
 * R.layout.fragment_scan_security and casts the result to this type, while a concrete subclass
 * supplies the binding logic. The overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent(). Callers therefore normally use bind(View) or one of the
 * two non-deprecated inflate methods.
 */
package com.vellaria.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.vellaria.cleaner.R;
import com.vellaria.cleaner.booster.view.CustomTextView;

public abstract class FragmentScanSecurityBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bgContainer;

  @NonNull
  public final TextView btnCleanNow;

  @NonNull
  public final CustomTextView btnResolve;

  @NonNull
  public final FrameLayout btnRetry;

  @NonNull
  public final FrameLayout btnScan;

  @NonNull
  public final ImageView ivRisk;

  @NonNull
  public final LottieAnimationView ivScan;

  @NonNull
  public final RelativeLayout llRoot;

  @NonNull
  public final RelativeLayout lyHeader;

  @NonNull
  public final RelativeLayout lyRiskContainer;

  @NonNull
  public final RelativeLayout lyRiskContent;

  @NonNull
  public final LinearLayout lyRunningAppNum;

  @NonNull
  public final SeekBar pbScanning;

  @NonNull
  public final RecyclerView rListRunningApp;

  @NonNull
  public final RelativeLayout rlScan;

  @NonNull
  public final RelativeLayout rlScanPercent;

  @NonNull
  public final RelativeLayout scanTipsContainer;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final CustomTextView tvAppsNum;

  @NonNull
  public final CustomTextView tvDesc;

  @NonNull
  public final TextView tvPercent;

  @NonNull
  public final TextView tvRiskDesc;

  @NonNull
  public final TextView tvScanning;

  @NonNull
  public final CustomTextView tvScanningPkgName;

  @NonNull
  public final CustomTextView tvSumVirus;

  @NonNull
  public final CustomTextView tvSumVirusNote;

  @NonNull
  public final CustomTextView tvTitle;

  @NonNull
  public final CustomTextView tvVirusScan;

  @NonNull
  public final ViewFlipper viewFlipper;

  protected FragmentScanSecurityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout bgContainer, TextView btnCleanNow, CustomTextView btnResolve, FrameLayout btnRetry,
      FrameLayout btnScan, ImageView ivRisk, LottieAnimationView ivScan, RelativeLayout llRoot,
      RelativeLayout lyHeader, RelativeLayout lyRiskContainer, RelativeLayout lyRiskContent,
      LinearLayout lyRunningAppNum, SeekBar pbScanning, RecyclerView recyclerView,
      RelativeLayout rlScan, RelativeLayout rlScanPercent, RelativeLayout scanTipsContainer,
      Toolbar toolBar, CustomTextView tvAppsNum, CustomTextView tvDesc, TextView tvPercent,
      TextView tvRiskDesc, TextView tvScanning, CustomTextView tvScanningPkgName,
      CustomTextView tvSumVirus, CustomTextView tvSumVirusNote, CustomTextView tvTitle,
      CustomTextView tvVirusScan, ViewFlipper viewFlipper) {
    // _localFieldCount tells the base class how many observable fields this binding tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.bgContainer = bgContainer;
    this.btnCleanNow = btnCleanNow;
    this.btnResolve = btnResolve;
    this.btnRetry = btnRetry;
    this.btnScan = btnScan;
    this.ivRisk = ivRisk;
    this.ivScan = ivScan;
    this.llRoot = llRoot;
    this.lyHeader = lyHeader;
    this.lyRiskContainer = lyRiskContainer;
    this.lyRiskContent = lyRiskContent;
    this.lyRunningAppNum = lyRunningAppNum;
    this.pbScanning = pbScanning;
    this.rListRunningApp = recyclerView;
    this.rlScan = rlScan;
    this.rlScanPercent = rlScanPercent;
    this.scanTipsContainer = scanTipsContainer;
    this.toolBar = toolBar;
    this.tvAppsNum = tvAppsNum;
    this.tvDesc = tvDesc;
    this.tvPercent = tvPercent;
    this.tvRiskDesc = tvRiskDesc;
    this.tvScanning = tvScanning;
    this.tvScanningPkgName = tvScanningPkgName;
    this.tvSumVirus = tvSumVirus;
    this.tvSumVirusNote = tvSumVirusNote;
    this.tvTitle = tvTitle;
    this.tvVirusScan = tvVirusScan;
    this.viewFlipper = viewFlipper;
  }

  /**
   * Binds an already inflated view of this layout using the default component.
   */
  public static FragmentScanSecurityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentScanSecurityBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to the base class's bind with this layout's id and casts the returned
    // ViewDataBinding to this type.
    return (FragmentScanSecurityBinding)bind(component, view, R.layout.fragment_scan_security);
  }

  @NonNull
  public static FragmentScanSecurityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: the chain ends in inflateInternal with a null root and attachToRoot
    // false, so the caller must add the returned root view to a hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentScanSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, a non-null root only supplies layout parameters for the inflated
    // view. With attachToRoot true, the view is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentScanSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here or in the call below, both with this layout's id.
    return (FragmentScanSecurityBinding)inflateInternal(inflater, R.layout.fragment_scan_security, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentScanSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the layout parameters declared on the layout's root element are not
    // applied.
    return (FragmentScanSecurityBinding)inflateInternal(inflater, R.layout.fragment_scan_security, null, false, component);
  }
}
