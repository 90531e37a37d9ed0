/*
 * The constructor looks up the asset views once and keeps them. fillAd can then be called for each
 * new ad, rewriting the text and icon and re-registering the click areas. setSlodModel changes
 * which areas are registered, but only from the next fillAd onward. destory tears down the wrapped
 * NativeAdView.
 */
package com.vellaria.ad.view;

import android.content.Context;
import android.graphics.Outline;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.vellaria.ad.admob.R;
import com.vellaria.ad.model.AdSlotModel;

/**
 * Shows one AdMob native ad in the given layout. The layout is inflated inside a NativeAdView;
 * its headline, body, icon, media and call-to-action views (ids ad_headline, ad_body, ad_icon,
 * ad_media, ad_call_to_action, each optional) are filled from the ad, and only those the slot's
 * clickViews allow (all when the slot says nothing) are registered as click areas.
 */
public class NativeAdmobView extends FrameLayout {

    private final NativeAdView adView;
    private final TextView headlineView;
    private final TextView bodyView;
    private final ImageView iconView;
    private final View mediaView;
    private final TextView callToActionView;
    /**
     * Not final; it may be null, and then every found asset view is registered.
     */
    private AdSlotModel slotModel;

    public NativeAdmobView(Context context, @LayoutRes int admobLayout, AdSlotModel slotModel) {
        super(context);
        this.slotModel = slotModel;
        adView = new NativeAdView(context);
        // The layout is inflated with adView as parent so its root gets layout params from adView,
        // but it is not attached until the explicit addView below.
        View content = LayoutInflater.from(context).inflate(admobLayout, adView, false);
        adView.addView(content);
        // Full width, with height following the ad content.
        addView(adView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // Any id missing from the layout gives null here; every later use checks for null, so a
        // layout may omit any of the five.
        headlineView = content.findViewById(R.id.ad_headline);
        bodyView = content.findViewById(R.id.ad_body);
        iconView = content.findViewById(R.id.ad_icon);
        mediaView = content.findViewById(R.id.ad_media);
        callToActionView = content.findViewById(R.id.ad_call_to_action);
    }

    public void setSlodModel(AdSlotModel slotModel) {
        this.slotModel = slotModel;
    }

    public void fillAd(NativeAd ad, boolean circleIcon) {
        if (headlineView != null) {
            headlineView.setText(ad.getHeadline());
        }
        if (bodyView != null) {
            bodyView.setText(ad.getBody());
        }
        if (callToActionView != null) {
            callToActionView.setText(ad.getCallToAction());
        }
        if (iconView != null) {
            // A missing icon clears the drawable, so a reused view does not keep the previous ad's
            // icon.
            iconView.setImageDrawable(ad.getIcon() == null ? null : ad.getIcon().getDrawable());
            if (circleIcon) {
                // The oval is computed from the icon view's size whenever the outline is
                // requested, so it follows later resizes.
                iconView.setOutlineProvider(new ViewOutlineProvider() {
                    @Override
                    public void getOutline(View view, Outline outline) {
                        outline.setOval(0, 0, view.getWidth(), view.getHeight());
                    }
                });
                iconView.setClipToOutline(true);
            } else {
                // Switched off explicitly so an icon made round by an earlier fillAd becomes
                // square again.
                iconView.setClipToOutline(false);
            }
        }

        AdSlotModel.ClickViews clickViews = slotModel == null ? null : slotModel.clickViews;
        // Example: clickViews with title and cta true and the rest false registers only the
        // headline and the call-to-action. Body, icon and media still show but are passed as null
        // and are not click areas.
        adView.setHeadlineView(clickViews == null || clickViews.title ? headlineView : null);
        adView.setBodyView(clickViews == null || clickViews.desc ? bodyView : null);
        adView.setIconView(clickViews == null || clickViews.icon ? iconView : null);
        adView.setImageView(clickViews == null || clickViews.media ? mediaView : null);
        adView.setCallToActionView(clickViews == null || clickViews.cta ? callToActionView : null);
        // setNativeAd comes after the asset views are assigned, so the views chosen above are the
        // ones registered for this ad.
        adView.setNativeAd(ad);
    }

    public void destory() {
        adView.destroy();
    }
}
