// Stand-in for Facebook Audience Network's NativeAdListener (native ads), an outside ad service.
package com.facebook.ads;

public interface NativeAdListener extends AdListener {
}
