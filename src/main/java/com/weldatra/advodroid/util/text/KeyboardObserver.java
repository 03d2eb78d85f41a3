/*
 * Detects when the soft keyboard opens or closes by comparing rootView's height with its window's
 * root view on every global layout pass. The constructor registers the object with the owner's
 * lifecycle, startListening attaches the layout listener, and ON_DESTROY detaches it and
 * unregisters. keyboardVisible holds the last reported state so only changes are reported, each
 * going to changesListener when one is set or else to the default EventBus.
 */
package com.weldatra.advodroid.util.text;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.weldatra.advodroid.events.KeyboardVisibilityEvent;
import com.weldatra.advodroid.util.Preconditions;
import com.weldatra.advodroid.util.ui.UIUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * Helper class to observe the visibility of the soft keyboard.
 * Cleanup is handled by the attached LifecycleOwner via {@link LifecycleObserver}
 */
public class KeyboardObserver implements LifecycleObserver {

    public View rootView;

    public ViewTreeObserver viewTreeObserver;

    public LifecycleOwner lifecycleOwner;

    public ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    /**
     * Starts false, so a keyboard already open at the first layout pass still yields a shown
     * event.
     */
    public boolean keyboardVisible;

    /**
     * Read on every change, so changes before it is set, or after it is set to null, go to
     * EventBus.
     */
    public KeyboardChangesListener changesListener;

    /**
     * Create a new KeyboardObserver
     *
     * @param rootView the rootView of your layout.
     * @param viewTreeObserver your layout's {@link ViewTreeObserver}
     * @param lifecycleOwner the fragment or activity that will use this.
     */
    public KeyboardObserver(View rootView, ViewTreeObserver viewTreeObserver, LifecycleOwner lifecycleOwner) {
        Preconditions.checkNotNull(rootView);
        Preconditions.checkNotNull(viewTreeObserver);
        Preconditions.checkNotNull(lifecycleOwner);
        this.rootView = rootView;
        this.viewTreeObserver = viewTreeObserver;
        this.lifecycleOwner = lifecycleOwner;
        lifecycleOwner.getLifecycle().addObserver(this);
    }

    public void setChangesListener(KeyboardChangesListener changesListener) {
        this.changesListener = changesListener;
    }

    public void startListening(){
        // Created once and reused so stopListening removes the same instance that was added.
        if(layoutListener == null){
            layoutListener = createLayoutListener();
        }
        viewTreeObserver.addOnGlobalLayoutListener(layoutListener);
    }

    public void stopListening(){
        // Removing from a ViewTreeObserver that is no longer alive throws IllegalStateException,
        // hence the isAlive check.
        if(layoutListener != null && viewTreeObserver != null && viewTreeObserver.isAlive()){
            viewTreeObserver.removeOnGlobalLayoutListener(layoutListener);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onActivityDestroy(){
        stopListening();
        // Unregistering lets the owner's lifecycle drop its reference to this observer.
        lifecycleOwner.getLifecycle().removeObserver(this);
    }

    public final ViewTreeObserver.OnGlobalLayoutListener createLayoutListener(){
        return () -> {

            // Example: a 2000px window root and a 1200px rootView differ by 800px; if that exceeds
            // what UIUtil.dpToPx returns for 100dp, the keyboard counts as shown.
            int heightDiff = rootView.getRootView().getHeight() - rootView.getHeight();
            if (heightDiff > UIUtil.dpToPx(100.0F, rootView.getContext())) // if more than 100dp, its probably a keyboard...
            {
                // Only the hidden-to-shown change is reported; later layouts while it stays open
                // are ignored.
                if(!keyboardVisible)
                {
                    keyboardVisible = true;
                    if(changesListener != null){
                        changesListener.onVisibilityChanged(KeyboardVisibilityEvent.createShown());
                    }else {
                        EventBus.getDefault().post(KeyboardVisibilityEvent.createShown());
                    }

                }
            }
            else
            {
                if(keyboardVisible)
                {
                    keyboardVisible = false;
                    if(changesListener != null){
                        changesListener.onVisibilityChanged(KeyboardVisibilityEvent.createHidden());
                    }else {
                        EventBus.getDefault().post(KeyboardVisibilityEvent.createHidden());
                    }
                }
            }
        };
    }

    public interface KeyboardChangesListener{
        void onVisibilityChanged(KeyboardVisibilityEvent event);
    }
}
