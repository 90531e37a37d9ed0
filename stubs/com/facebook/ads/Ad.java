// Stand-in for Facebook Audience Network's Ad (com.facebook.ads), an outside ad service: the ad a
// listener callback is about.
package com.facebook.ads;

public interface Ad {
    boolean isAdLoaded();
}
