/*
 * Holds a value until a given fragment is destroyed. The constructor registers a non-recursive
 * lifecycle callback on the fragment's manager. When that manager reports this same fragment
 * instance destroyed, the callback sets the value to null and unregisters itself, and getValue
 * returns null from then on.
 */
package com.vellaria.cleaner.booster.util;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public class FragmentBoundValue<T> {
    private T value;

    public FragmentBoundValue(Fragment fragment, T value) {
        // The fragment must already be attached, since its manager is read here.
        final FragmentManager fragmentManager = fragment.getFragmentManager();
        // Drops the value and unregisters once the owning fragment reports this lifecycle event
        fragmentManager.registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentDestroyed(FragmentManager fm, Fragment f) {
                super.onFragmentDestroyed(fm, f);
                if (fragment == f) {
                    FragmentBoundValue.this.value = null;
                    fragmentManager.unregisterFragmentLifecycleCallbacks(this);
                }
            }
        }, false);

        this.value = value;
    }

    public T getValue() {
        return value;
    }
}
