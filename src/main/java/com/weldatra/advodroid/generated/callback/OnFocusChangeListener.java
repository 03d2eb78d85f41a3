/*
 * Adapts View.OnFocusChangeListener to a Listener that also receives a fixed source id, so one
 * handler can serve several views and tell them apart by that id.
 */
package com.weldatra.advodroid.generated.callback;

public final class OnFocusChangeListener implements android.view.View.OnFocusChangeListener{
    public final Listener mListener;
    public final int mSourceId;
    public OnFocusChangeListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onFocusChange(android.view.View callbackArg_0, boolean callbackArg_1) {
        // Forwards the view and its new focus state unchanged, prefixed with the id given at
        // construction.
        mListener.onFocusChange2(mSourceId , callbackArg_0, callbackArg_1);
    }

    public interface Listener {
        void onFocusChange2(int sourceId , android.view.View callbackArg_0, boolean callbackArg_1);
    }
}
