/*
 * When sendImmediately is false and the owner is below STARTED, send registers a one-shot observer
 * that dispatches on ON_START or only unregisters on ON_DESTROY; otherwise it dispatches at once.
 * dispatch drops the request if the owner is already destroyed. Otherwise it registers this
 * object, so that onActivityDestroyed can cancel the request, and then calls the parent's send.
 */
package com.weldatra.advodroid.api.base;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.android.volley.Response;
import com.google.gson.Gson;

/**
 * An {@link ApiRequest} bound to a lifecycle owner: it is not sent once the owner is destroyed and is cancelled when
 * the owner is destroyed while it runs. Unless it sends immediately, {@link #send()} waits until the owner is started.
 */
public class LifeCycleAwareApiRequest<T> extends ApiRequest<T> implements LifecycleObserver {
    public final LifecycleOwner lifecycleOwner;
    /**
     * Defaults to true, so send goes out at once unless setSendImmediately(false) is called before
     * send.
     */
    public boolean sendImmediately = true;

    public LifeCycleAwareApiRequest(LifecycleOwner lifecycleOwner, String url, String body, Class<T> responseClass, Gson gson, String sessionId,
                                    Response.Listener<T> listener, ApiErrorListener errorListener, int method, String tag, String basePath) {
        super(url, body, responseClass, gson, sessionId, listener, errorListener, method, tag, basePath);
        this.lifecycleOwner = lifecycleOwner;
    }

    public void setSendImmediately(boolean sendImmediately) {
        this.sendImmediately = sendImmediately;
    }

    @Override
    public void send() {
        final Lifecycle lifecycle = lifecycleOwner.getLifecycle();
        if (sendImmediately || lifecycle.getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            dispatch();
            return;
        }
        lifecycle.addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                if (event == Lifecycle.Event.ON_START) {
                    // The observer removes itself first, so a later ON_START after a restart
                    // doesn't send the request a second time.
                    lifecycle.removeObserver(this);
                    dispatch();
                } else if (event == Lifecycle.Event.ON_DESTROY) {
                    lifecycle.removeObserver(this);
                }
            }
        });
    }

    public void dispatch() {
        Lifecycle lifecycle = lifecycleOwner.getLifecycle();
        if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
            return;
        }
        // Registered before super.send so that a destroy arriving while the request runs reaches
        // onActivityDestroyed.
        lifecycle.addObserver(this);
        super.send();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onActivityDestroyed() {
        lifecycleOwner.getLifecycle().removeObserver(this);
        cancel();
    }
}
