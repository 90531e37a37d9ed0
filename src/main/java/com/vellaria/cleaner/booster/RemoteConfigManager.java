package com.vellaria.cleaner.booster;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Reads the app's switches from FirebaseRemoteConfig. Until a fetched config is activated the
 * values come from the defaults XML that AppModule sets.
 */
@Singleton
public class RemoteConfigManager {

    private static final String KEY_WALL_SLOT_ENABLED = "wall_slot_enabled";

    private final FirebaseRemoteConfig remoteConfig;

    @Inject
    public RemoteConfigManager(FirebaseRemoteConfig remoteConfig) {
        this.remoteConfig = remoteConfig;
    }

    /**
     * Whether the home screen shows the wall-ad page.
     */
    public boolean isWallSlotEnabled() {
        return remoteConfig.getBoolean(KEY_WALL_SLOT_ENABLED);
    }
}
