/*
 * Adapts View.OnClickListener to a Listener that also receives a fixed source id, so one listener
 * can serve several views and tell them apart.
 */
package com.weldatra.advodroid.generated.callback;

public final class OnClickListener implements android.view.View.OnClickListener {
    public final Listener mListener;
    public final int mSourceId;
    public OnClickListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(android.view.View callbackArg_0) {
        mListener.onClick2(mSourceId , callbackArg_0);
    }

    public interface Listener {
        void onClick2(int sourceId , android.view.View callbackArg_0);
    }
}
