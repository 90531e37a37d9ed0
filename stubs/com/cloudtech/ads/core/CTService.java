// Stand-in for the CloudTech ads SDK's CTService (an outside ad service): a native ad request
// answers on the main thread with a placeholder CTAdvanceNative, or a failure for an empty slot
// id.
package com.cloudtech.ads.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.cloudtech.ads.callback.CTAdEventListener;

public final class CTService {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private CTService() {
    }

    public static void getAdvanceNativeForCache(String slotId, Context context, CTImageRatioType ratioType, CTAdEventListener listener) {
        MAIN.post(() -> {
            if (TextUtils.isEmpty(slotId)) {
                listener.onAdviewGotAdFail(new CTNative(context));
            } else {
                listener.onAdviewGotAdSucceed(new CTAdvanceNative(context, "Ad", "A placeholder native ad", "Open", listener));
            }
        });
    }
}
