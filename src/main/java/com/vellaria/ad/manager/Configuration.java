/*
 * Configuration is an immutable snapshot of a Builder, taken when build() is called. Only the
 * context is required, in the Builder constructor. The ids and the remote config stay null and
 * noAd stays false unless set. The rate limiter defaults to one shared static instance.
 */
package com.vellaria.ad.manager;

import android.content.Context;

import com.vellaria.ad.model.AdConfigModel;
import com.vellaria.ad.util.RateLimiter;

import java.util.concurrent.TimeUnit;

/**
 * What VellaRiaAd.init takes: the context, the splash and interstitial unit ids, whether ads are
 * off, the native ad rate limiter and the remote ad config. Built with Builder.
 */
public final class Configuration {
    /**
     * Native ads are reused for three minutes before a new one is fetched.
     */
    public static final RateLimiter<String> DEFAULT_RATE_LIMITER = new RateLimiter<>(3, TimeUnit.MINUTES);

    private final Context context;
    private final String admobSplashId;
    private final String fbBidIntersId;
    private final String lowInterstitialId;
    private final boolean noAd;
    /**
     * Unless setRateLimiter is called, this is the single static DEFAULT_RATE_LIMITER, so every
     * Configuration built that way shares its per-key records.
     */
    private final RateLimiter<String> rateLimiter;
    /**
     * Stays null unless setAdRemoteConfig was called on the builder.
     */
    private final AdConfigModel adRemoteConfig;

    /**
     * Fields are copied at construction, so setter calls on the same builder after build() do not
     * change a Configuration that was already built.
     */
    private Configuration(Builder builder) {
        this.context = builder.context;
        this.admobSplashId = builder.admobSplashId;
        this.fbBidIntersId = builder.fbBidIntersId;
        this.lowInterstitialId = builder.lowInterstitialId;
        this.noAd = builder.noAd;
        this.rateLimiter = builder.rateLimiter;
        this.adRemoteConfig = builder.adRemoteConfig;
    }

    public Context getContext() {
        return context;
    }

    public String getAdmobSplashId() {
        return admobSplashId;
    }

    public String getFbBidIntersId() {
        return fbBidIntersId;
    }

    public String getLowInterstitialId() {
        return lowInterstitialId;
    }

    public boolean isNoAd() {
        return noAd;
    }

    public RateLimiter<String> getRateLimiter() {
        return rateLimiter;
    }

    public AdConfigModel getAdRemoteConfig() {
        return adRemoteConfig;
    }

    public static final class Builder {
        private final Context context;
        private String admobSplashId;
        private String fbBidIntersId;
        private String lowInterstitialId;
        private boolean noAd;
        /**
         * Starts at the shared default; setRateLimiter(null) would leave it null.
         */
        private RateLimiter<String> rateLimiter = DEFAULT_RATE_LIMITER;
        private AdConfigModel adRemoteConfig;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setAdmobSplashId(String admobSplashId) {
            this.admobSplashId = admobSplashId;
            return this;
        }

        public Builder setFbBidIntersId(String fbBidIntersId) {
            this.fbBidIntersId = fbBidIntersId;
            return this;
        }

        public Builder setLowInterstitialId(String lowInterstitialId) {
            this.lowInterstitialId = lowInterstitialId;
            return this;
        }

        public Builder setNoAd(boolean noAd) {
            this.noAd = noAd;
            return this;
        }

        public Builder setRateLimiter(RateLimiter<String> rateLimiter) {
            this.rateLimiter = rateLimiter;
            return this;
        }

        public Builder setAdRemoteConfig(AdConfigModel adRemoteConfig) {
            this.adRemoteConfig = adRemoteConfig;
            return this;
        }

        /**
         * Nothing is validated here, and each call returns a new, independent Configuration from
         * the builder's current values.
         */
        public Configuration build() {
            return new Configuration(this);
        }
    }
}
