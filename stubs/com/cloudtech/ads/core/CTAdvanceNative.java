// Stand-in for the CloudTech ads SDK's CTAdvanceNative: a placeholder native ad (title,
// description, button text, plain icon and large image) that the app lays out itself. The layout
// added with addADLayoutToADContainer becomes the ad's content; a tap on a view registered with
// registeADClickArea reports onAdviewClicked.
package com.cloudtech.ads.core;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;

import com.cloudtech.ads.callback.CTAdEventListener;

public class CTAdvanceNative extends CTNative {
    private final String title;
    private final String desc;
    private final String buttonStr;
    private final CTAdEventListener listener;

    CTAdvanceNative(Context context, String title, String desc, String buttonStr, CTAdEventListener listener) {
        super(context);
        this.title = title;
        this.desc = desc;
        this.buttonStr = buttonStr;
        this.listener = listener;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getButtonStr() {
        return buttonStr;
    }

    public void setIconImage(ImageView view) {
        view.setImageDrawable(new ColorDrawable(Color.GRAY));
    }

    public void setLargeImage(ImageView view) {
        view.setImageDrawable(new ColorDrawable(Color.LTGRAY));
    }

    public void addADLayoutToADContainer(View layout) {
        removeAllViews();
        addView(layout);
    }

    public void registeADClickArea(View view) {
        view.setOnClickListener(v -> {
            if (listener != null) {
                listener.onAdviewClicked(this);
            }
        });
    }
}
