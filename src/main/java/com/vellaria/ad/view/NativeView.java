/*
 * Shows a native ad inside a FrameLayout, using a NativeAdManager built from slot, AdMob and
 * Facebook ids that come from XML attributes or from the slot config. It subscribes on RxBus to
 * loaded, clicked and init events filtered to its own ids, and when an AdMob loaded event arrives
 * it inflates a NativeAdmobView into itself and fills it. Attaching and detaching register and
 * dispose those subscriptions and a lifecycle observer. Attach and ON_START start a timer that
 * forces a new request every cacheTime milliseconds while the host is resumed (or, with no
 * lifecycle, while the screen is on). currentShowId, currentAd, adFilledType and lastFetchTime are
 * shared between the event handlers and the timer.
 */
package com.vellaria.ad.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.LayoutRes;
import androidx.core.view.ViewCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.vellaria.cleaner.booster.util.ObjectUtils;

import com.google.android.gms.ads.nativead.NativeAd;
import com.vellaria.ad.admob.R;
import com.vellaria.ad.event.AdClickedEvent;
import com.vellaria.ad.event.AdInflateEvent;
import com.vellaria.ad.event.AdInitEvent;
import com.vellaria.ad.event.AdLoadedEvent;
import com.vellaria.ad.manager.NativeAdManager;
import com.vellaria.ad.model.AdSlotModel;
import com.vellaria.ad.util.Helper;
import com.vellaria.ad.util.RateLimiter;

import core.lib.base.rxbus.RxBus;
import com.vellaria.cleaner.booster.rx.RxTransformers;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class NativeView extends FrameLayout implements LifecycleObserver {

    /**
     * Hooks for the host: onFirstShowAd fires on the first inflation, onClickedAd on each matching
     * click event, and onAdLoadFail when an AdMob loaded event carries flag 4.
     */
    public interface Callback {
        void onFirstShowAd();
        void onClickedAd();
        void onAdLoadFail();
    }

    /**
     * No-op implementation, so a caller can override only the hooks it needs.
     */
    public static class CallbackAdapter implements Callback {
        @Override
        public void onFirstShowAd() {};
        @Override
        public void onClickedAd() {};
        @Override
        public void onAdLoadFail() {};
    }

    /**
     * Checked for every loaded event before any other filter; returning false drops the event,
     * while a null predicate lets everything through.
     */
    public interface AdTouchPredicate {
        boolean shouldTouch();
    }

    private NativeAdManager adManager;
    private NativeAdmobView nativeAdmobView;

    private String slotId;

    /**
     * Layout for the AdMob view; -1 means none, and then AdMob loaded events are ignored and
     * fetchAd passes false as its second argument.
     */
    @LayoutRes
    private int admobLayout;
    private boolean isPriorityFacebook = true;

    private boolean isAutoRequest = false;
    private boolean isAutoRefresh = false;
    private boolean isBanner;

    private boolean isCircleIcon = false;
    /**
     * Milliseconds; -1 means unset. It serves as both the refresh period and the RateLimiter
     * window.
     */
    private long cacheTime;
    private String facebookId;
    private String admobId;

    /**
     * Together with adFilledType == 2 and a non-null currentShowId, this blocks later loaded
     * events from replacing the shown ad.
     */
    private boolean isOneShow = false;

    private String currentShowId = null; // can be admob or facebook id

    private boolean isFirstInflateAd = true;

    private boolean isFullLayout = false;

    /**
     * Compared by identity in fillAdmobNative, so the same ad object is refilled in place instead
     * of being re-added.
     */
    private Object currentAd;

    /**
     * Set by fetchAd and requestForce; startRefresh uses it to shorten the first delay.
     */
    private long lastFetchTime;
    private Disposable adLoadedDisposable;
    private Disposable adClickedDisposable;
    private Disposable initDisposable;
    private Disposable refreshDisposable;

    private Callback callback;
    private AdTouchPredicate predicate = () -> true;

    private int placeHolderId = -1;

    /**
     * Flag of the last loaded event passed to fillAdmobNative; it starts at 3.
     */
    private int adFilledType = 3;

    public NativeView(Context context) {
        this(context, null);
    }

    public NativeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * initAttrs must run before init, because init reads slotId, cacheTime and isAutoRequest.
     */
    public NativeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttrs(attrs);
        init(context);
    }

    /**
     * When a slot id is set and the manager has a slot config with ids, those ids overwrite the
     * ones read from XML.
     */
    private void init(Context context) {
        if (slotId != null) {
            AdSlotModel model = getSlodModel();
            if (model != null && model.adIds != null) {
                AdSlotModel.AdIds ids = model.adIds;
                this.admobId = ids.admobId;
                this.facebookId = ids.fbId;
                if (this.cacheTime == -1) {
                    // On this call cacheTime is still -1, so adManager() creates the manager
                    // without a RateLimiter, and later calls reuse that cached manager.
                    this.cacheTime = adManager().getCacheTime();
                }
            }
        }
        // Also called on attach; the null/disposed guards stop a second subscription from being
        // added.
        registerEvent();
        if (isAutoRequest) {
            fetchAd();
        }
    }

    private void initAttrs(AttributeSet attrs) {
        TypedArray a = getContext().obtainStyledAttributes(
                attrs, R.styleable.NativeView);

        admobLayout = a.getResourceId(R.styleable.NativeView_admob_layout, -1);
        admobId = a.getString(R.styleable.NativeView_admob_id);
        facebookId = a.getString(R.styleable.NativeView_facebook_id);
        isBanner = a.getBoolean(R.styleable.NativeView_is_banner, false);
        isPriorityFacebook = a.getBoolean(R.styleable.NativeView_priority_fb, true);

        // The attribute is in seconds, so cache_time="30" becomes 30000 ms.
        cacheTime = a.getInt(R.styleable.NativeView_cache_time, -1);
        if (cacheTime != -1) {
            cacheTime *= 1000;
        }

        isAutoRequest = a.getBoolean(R.styleable.NativeView_auto_request, false);
        // Auto refresh defaults to true while auto request defaults to false, so a refresh timer
        // can run without an initial fetch.
        isAutoRefresh = a.getBoolean(R.styleable.NativeView_auto_refresh, true);

        isCircleIcon = a.getBoolean(R.styleable.NativeView_circle_icon, false);
        isFullLayout = a.getBoolean(R.styleable.NativeView_full_layout, false);

        slotId = a.getString(R.styleable.NativeView_slot_id);

        placeHolderId = a.getResourceId(R.styleable.NativeView_holder_id, -1);

        isOneShow = a.getBoolean(R.styleable.NativeView_one_show, false);

        a.recycle();
    }

    /**
     * Each subscription is created only when it is absent or disposed, so repeated calls are
     * harmless.
     */
    public void registerEvent() {
        if (adLoadedDisposable == null || adLoadedDisposable.isDisposed()) {
            adLoadedDisposable = RxBus.getInstance().toObservable(AdLoadedEvent.class)
                    .filter(event -> {
                        // Runs on the posting thread, before the switch to the main thread.
                        return predicate == null || predicate.shouldTouch();
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .distinctUntilChanged()
                    .filter(event -> {
                        // Facebook-id events also pass this filter, but handleLoadedEvent acts
                        // only on the AdMob id.
                        return ObjectUtils.equals(event.adId, facebookId) || ObjectUtils.equals(event.adId, admobId);
                    }).subscribe(event -> {
                        handleLoadedEvent(event);
                    }, throwable -> {
                    });
        }

        if (adClickedDisposable == null || adClickedDisposable.isDisposed()) {
            adClickedDisposable = RxBus.getInstance().toObservable(AdClickedEvent.class)
                    .compose(RxTransformers.ioToMain())
                    .observeOn(AndroidSchedulers.mainThread())
                    .filter(event -> {
                        return ObjectUtils.equals(event.id, facebookId) || ObjectUtils.equals(event.id, admobId);
                    })
                    .subscribe(event -> {
                        handleClickedEvent(event);
                    }, throwable -> {
                    });
        }
        if (initDisposable == null || initDisposable.isDisposed()) {
            initDisposable = RxBus.getInstance().toObservable(AdInitEvent.class)
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(RxTransformers.ioToMain())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(event -> {
                        // A forced request after init happens only for views configured to request
                        // by themselves.
                        if (isAutoRequest) {
                            requestForce();
                        }
                    }, t -> {
                    });
        }
    }

    /**
     * Runs once, on the first inflation; it removes the placeholder from the parent's subtree so
     * the ad takes its place.
     */
    private void replaceHolderView() {
        try {
            if (getParent() instanceof ViewGroup) {
                ViewGroup parent = (ViewGroup) getParent();
                View view = parent.findViewById(placeHolderId);
                if (view != null) {
                    parent.removeView(view);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The flag is stored before the view checks, so adFilledType changes even when nothing can be
     * shown.
     */
    private void fillAdmobNative(int flag) {
        NativeAd ad = getAdmobAd();
        if (ad == null) {
            return;
        }
        NativeAdmobView nativeAdmobView = getAdmobView();
        this.adFilledType = flag;

        if (nativeAdmobView == null) {
            return;
        }
        if (currentAd == ad) {
            nativeAdmobView.fillAd(ad, isCircleIcon);
            return;
        }
        // A new ad object replaces all children; a full layout fills the frame, otherwise the ad
        // view wraps its content.
        removeAllViews();
        desotryAd();
        if (isFullLayout) {
            addView(nativeAdmobView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        } else {
            addView(nativeAdmobView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        nativeAdmobView.fillAd(ad, isCircleIcon);
        currentAd = ad;
        // Recording the AdMob id here is what later one-show and Facebook-priority checks compare
        // against.
        currentShowId = admobId;
        onPostInflateAdView(nativeAdmobView, ad);
    }

    /**
     * Checks run in order: one-show lock, AdMob id match, layout present, Facebook priority,
     * failure flag, then fill. For example, with isOneShow set, a previous fill with flag 2 and
     * currentShowId non-null, every event is ignored until a click or refresh tick clears
     * currentShowId.
     */
    private void handleLoadedEvent(AdLoadedEvent event) {
        if (isOneShow && currentShowId != null) {
            if (adFilledType == 2) {
                return;
            }
        }

        try {
            if(ObjectUtils.equals(event.adId, admobId)) {
                // `==- 1` is the same comparison as `== -1`.
                if (admobLayout ==- 1) {
                    // no admob layout view
                    return;
                }
                if (currentShowId != null) {
                    // Keeps a Facebook ad on screen when Facebook has priority.
                    if (ObjectUtils.equals(currentShowId, facebookId) && isPriorityFacebook) {
                        return;
                    }
                }

                // flag 4 reports a failed load
                if (event.flag == 4) {
                    if (callback != null) {
                        callback.onAdLoadFail();
                    }
                    return;
                }

                fillAdmobNative(event.flag);
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null only if adManager() returns null; adManager() throws when all three ids are
     * null.
     */
    protected final AdSlotModel getSlodModel() {
        NativeAdManager adManager = adManager();
        if (adManager != null) {
            return adManager.getAdSlotConfig();
        }
        return null;
    }

    /**
     * Clearing currentShowId lets the next loaded event replace the ad despite the one-show and
     * Facebook-priority checks.
     */
    private void handleClickedEvent(AdClickedEvent event) {
        currentShowId = null;
        if (callback != null) {
            callback.onClickedAd();
        }
    }

    public void setPredicate(AdTouchPredicate predicate) {
        this.predicate = predicate;
    }

    /**
     * The parent is tried first, then the context. A null result makes shouldFetch fall back to
     * screen state and makes register/unregister do nothing.
     */
    private Lifecycle getLifecycle() {
        if (getParent() instanceof LifecycleOwner) {
            return ((LifecycleOwner) getParent()).getLifecycle();
        } else if (getContext() instanceof LifecycleOwner) {
            return ((LifecycleOwner)getContext()).getLifecycle();
        }

        return null;
    }

    /**
     * Subscriptions come first so the events a refresh triggers are not missed.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        registerEvent();
        startRefresh();
        registerLifecycler();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Timer and subscriptions stop before super, so no handler runs on a detached view.
        stopRefresh();
        unregisterEvent();
        unregisterLifecycler();
        super.onDetachedFromWindow();
    }

    /**
     * Received only while registered through registerLifecycler; the timer's null/disposed guard
     * keeps attach plus ON_START from starting two timers.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onLifecycleStart() {
        startRefresh();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onLifecycleStop() {
        stopRefresh();
    }

    private void registerLifecycler() {
        try {
            Lifecycle lifecycle = getLifecycle();
            if (lifecycle != null) {
                lifecycle.addObserver(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    private void unregisterLifecycler() {
        try {
            Lifecycle lifecycle = getLifecycle();
            if (lifecycle != null) {
                lifecycle.removeObserver(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Example: with cacheTime 30000 and the last fetch 10 s ago, initDelay = 30000 + 1000 - 10000
     * = 21000 ms, and then a tick every 30000 ms. More than 31 s since the last fetch, or no fetch
     * yet (lastFetchTime 0), gives a delay of 0.
     */
    private void startRefresh() {
        if (refreshDisposable == null || refreshDisposable.isDisposed()) {
            // when condition is meet, start refresh
            if (isAutoRefresh) {
                if (cacheTime <= 0) {
                    return;
                }
                long initDelay = Math.max(cacheTime + 1000 - (System.currentTimeMillis() - lastFetchTime), 0);
                refreshDisposable = Observable.interval(initDelay, cacheTime, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                        .filter(it -> shouldFetch())
                        .subscribe(it -> {
                            currentShowId = null;
                            requestForce();
                        }, t -> {
                        });
            }
        }
    }

    /**
     * Disposing means the next startRefresh builds a new interval with a newly computed delay.
     */
    private void stopRefresh() {
        if (refreshDisposable == null || refreshDisposable.isDisposed()) {
            return;
        }
        refreshDisposable.dispose();
    }

    /**
     * Created lazily and cached, so ids and cacheTime must be final before the first call. It
     * throws IllegalArgumentException when slotId, admobId and facebookId are all null.
     */
    protected final NativeAdManager adManager() {
        if (this.adManager != null) {
            return this.adManager;
        }
        RateLimiter<String> limiter = null;

        // A negative cacheTime, such as the -1 default, means no RateLimiter.
        if (this.cacheTime >= 0) {
            limiter = new RateLimiter<>(this.cacheTime, TimeUnit.MILLISECONDS);
        }

        if (slotId == null && admobId == null && facebookId == null) {
            throw new IllegalArgumentException("native init failed: reseon: slotId, admobId, facebookId all null");
        }

        this.adManager = NativeAdManager.getInstance(slotId, admobId, facebookId, isBanner, limiter);
        return adManager;
    }

    /**
     * Any exception counts as "don't fetch", so a timer tick never throws.
     */
    private boolean shouldFetch() {
        try {
            if (!ViewCompat.isAttachedToWindow(this)) {
                return false;
            }
            if (getContext() ==null) {
                return false;
            }

            Lifecycle lifecycle = getLifecycle();
            if (lifecycle != null) {
                return lifecycle.getCurrentState().isAtLeast(Lifecycle.State.RESUMED);
            } else {
                return Helper.isScreenOn(getContext());
            }
        } catch (Exception e) {
            return false;
        }
    }

    private void destoryCurrentAd() {
        if (currentAd instanceof NativeAd) {
            ((NativeAd) currentAd).destroy();
        }
    }

    private void desotryAd() {
    }

    public void fetchAd() {
        this.lastFetchTime = System.currentTimeMillis();
        // The second argument is true only when an AdMob layout is configured.
        adManager().fetchAd(false, admobLayout != -1);
    }

    public void requestForce() {
        this.lastFetchTime = System.currentTimeMillis();
        adManager().requestForce();
    }

    /**
     * If no view is held or the held one has no parent, the new view is only stored for the next
     * fill. Otherwise it replaces all children at once and is filled when an ad is already loaded.
     */
    @Deprecated
    public void setAdmobView(NativeAdmobView nativeAdmobView) {
        try {
            nativeAdmobView.setSlodModel(getSlodModel());
            if (this.nativeAdmobView == null || this.nativeAdmobView.getParent() == null) {
                this.nativeAdmobView = nativeAdmobView;
                return;
            }
            removeAllViews();
            this.nativeAdmobView = nativeAdmobView;
            if (getAdmobAd() != null) {
                addView(this.nativeAdmobView);
                this.nativeAdmobView.fillAd(getAdmobAd(), isCircleIcon);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Built lazily from admobLayout; returns null when there is no layout and no view was set.
     */
    private NativeAdmobView getAdmobView() {
        NativeAdManager adManager = adManager();
        AdSlotModel model = null;
        if (adManager != null) {
            model = adManager.getAdSlotConfig();
        }

        if (nativeAdmobView == null && admobLayout != -1) {
            nativeAdmobView = new NativeAdmobView(getContext(), admobLayout, model);
        }
        return nativeAdmobView;
    }

    /**
     * Subscriptions read these fields on each event, but the manager keeps the ids it was created
     * with, so call this before the first adManager() call.
     */
    public void setAdId(String slotId, String facebookId, String admobId) {
        this.slotId = slotId;
        this.facebookId = facebookId;
        this.admobId = admobId;
    }

    public NativeAd getAdmobAd() {
        if (adManager() == null) {
            return null;
        }

        return adManager().getAdmobNativeAd();
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void preloadAd() {
        adManager().preloadAd();
    }

    public final boolean hasLoaded() {
        NativeAdManager adManager = adManager();
        if (adManager == null) {
            return false;
        }
        return adManager.hasLoadedAd();
    }

    /**
     * The refresh timer is separate and is stopped by stopRefresh.
     */
    public void unregisterEvent() {
        if (adLoadedDisposable != null && !adLoadedDisposable.isDisposed()) {
            adLoadedDisposable.dispose();
        }
        if (adClickedDisposable != null && !adClickedDisposable.isDisposed()) {
            adClickedDisposable.dispose();
        }
        if (initDisposable != null && !initDisposable.isDisposed()) {
            initDisposable.dispose();
        }
    }

    /**
     * Subclasses must call super: on the first inflation it fires onFirstShowAd and removes the
     * placeholder, and on every inflation it posts AdInflateEvent with the first-inflation flag
     * before clearing it.
     */
    @CallSuper
    protected void onPostInflateAdView(View view, Object object) {
        if (isFirstInflateAd) {
            if (callback != null) {
                callback.onFirstShowAd();
            }
            if (placeHolderId != -1) {
                replaceHolderView();
            }
        }

        RxBus.getInstance().post(AdInflateEvent.getEvent(slotId, currentShowId, isFirstInflateAd));

        isFirstInflateAd = false;
    }

    /**
     * Releases the ad view, children and manager; subscriptions and the timer are released on
     * detach instead.
     */
    public void destory() {
        if (nativeAdmobView != null) {
            nativeAdmobView.destory();
        }
        removeAllViews();
        adManager().destory();
    }

    /**
     * colorId is used as a background resource, so it may be a color or drawable resource.
     * Failures such as a missing call-to-action view are printed, not thrown.
     */
    public void setNativeButtonColor(int colorId) {
        try {
            if (getAdmobView() != null) {
                View callToAction = getAdmobView().findViewById(R.id.ad_call_to_action);
                callToAction.setBackgroundResource(colorId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
