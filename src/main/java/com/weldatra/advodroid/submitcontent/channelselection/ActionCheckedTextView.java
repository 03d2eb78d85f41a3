package com.weldatra.advodroid.submitcontent.channelselection;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatCheckedTextView;

/**
 * Checked text view that can still react to a tap while it is disabled, when no click listener
 * would fire.
 */
public class ActionCheckedTextView extends AppCompatCheckedTextView {

    public Runnable disabledTouchAction;

    public ActionCheckedTextView(Context context) {
        super(context);
    }

    public ActionCheckedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ActionCheckedTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The action runs only while disabled, and only on ACTION_UP, so once per gesture. The
        // event still goes to super, so normal disabled handling is unchanged.
        if (!isEnabled()) {
            if (disabledTouchAction != null && ev.getAction() == MotionEvent.ACTION_UP) {
                disabledTouchAction.run();
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Set a {@link Runnable} to invoke when a touch is released on this view while the
     * view is disabled.
     *
     * @param task the action to run
     */
    public void setDisabledTouchAction(Runnable task) {
        disabledTouchAction = task;
    }
}
