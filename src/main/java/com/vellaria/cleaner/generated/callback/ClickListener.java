package com.vellaria.cleaner.generated.callback;

/**
 * A View.OnClickListener that passes each click on to the binding with the source id it was
 * created with, so one onClick method in the binding serves all of its views.
 */
public final class ClickListener implements android.view.View.OnClickListener {
    final ClickHandler mListener;
    final int mSourceId;
    public ClickListener(ClickHandler listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }
    @Override
    public void onClick(android.view.View callbackArg_0) {
        mListener.onClick(mSourceId , callbackArg_0);
    }
    public interface ClickHandler {
        void onClick(int sourceId , android.view.View callbackArg_0);
    }
}
