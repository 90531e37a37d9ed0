// Stand-in for the CloudTech ads SDK's CTAdEventListener (an outside ad service): what became of
// a native ad request, and clicks on the ad.
package com.cloudtech.ads.callback;

import com.cloudtech.ads.core.CTNative;

public interface CTAdEventListener {
    void onAdviewGotAdSucceed(CTNative result);

    void onAdviewGotAdFail(CTNative result);

    void onAdviewClicked(CTNative result);
}
