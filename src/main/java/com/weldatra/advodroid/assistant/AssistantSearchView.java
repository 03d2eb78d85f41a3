/*
 * Card-shaped assistant query box: the user types into an autocomplete field and submits with the
 * send icon or the keyboard's send action, which hands the text to an OnSendListener and clears
 * the field. A keyboard observer on the activity content shows an example popup under the box
 * while the keyboard is open and hides it when the keyboard closes. If the host activity
 * implements PopupDisplayCallback, it toggles a background behind the popup. Text changes animate
 * the send icon and switch the keyboard action between send and done.
 */
package com.weldatra.advodroid.assistant;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AnticipateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.weldatra.advodroid.events.KeyboardVisibilityEvent;
import com.weldatra.advodroid.ui.common.RelativePopupWindow;
import com.weldatra.advodroid.util.EventQueue;
import com.weldatra.advodroid.util.Util;
import com.weldatra.advodroid.util.text.KeyboardObserver;
import com.weldatra.dh.android.googleplay.R;

public class AssistantSearchView extends CardView {

    public InputMethodManager inputMethodManager;
    public AutoCompleteTextView queryView;
    public OnSendListener sendListener;
    public RelativePopupWindow popupWindow;
    public View exampleView;
    public ObjectAnimator slideAnimator;
    public ImageView sendView, exploreView, searchContextIcon;
    public CardView searchRootView;
    public KeyboardObserver keyboardObserver;

    public PopupDisplayCallback displayCallback;

    public AssistantSearchView(Context context) {
        super(context);
        initViews(context);
    }

    public AssistantSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public AssistantSearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public final void initViews(Context context) {
        inflate(context, R.layout.view_assistant_search, this);
        sendView = (ImageView) findViewById(R.id.assistant_send);
        queryView = (AutoCompleteTextView) findViewById(R.id.assistant_query);
        exploreView = (ImageView) findViewById(R.id.explore_all_commands);
        searchContextIcon = (ImageView) findViewById(R.id.search_context);
        searchRootView = (CardView) findViewById(R.id.search_root_view);

        // The view must sit inside an AppCompatActivity, because any other host fails the cast.
        // Since every constructor calls initViews, the observer starts listening as soon as the
        // view is built.
        AppCompatActivity activity = (AppCompatActivity) Util.getActivity(this);
        View contentView = activity.findViewById(android.R.id.content);
        if (activity instanceof PopupDisplayCallback) {
            displayCallback = (PopupDisplayCallback) activity;
        }

        inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);

        keyboardObserver = new KeyboardObserver(contentView, contentView.getViewTreeObserver(), activity);
        keyboardObserver.startListening();
        keyboardObserver.setChangesListener((KeyboardVisibilityEvent event) -> {
            // The cursor shows only while the keyboard is open and this field has focus.
            queryView.setCursorVisible(event.isOpened && queryView.isFocused());
            if (event.isOpened) {
                showPopup();
            } else {
                hidePopup();
            }
        });

        queryView.addTextChangedListener(new EmptyTextWatcher(this::animateSendButton));
        queryView.setOnEditorActionListener((v, actionId, event) -> {
            // Only the send action submits. When animateSendButton has switched the action to
            // done, pressing it falls through and returns false, so default handling runs.
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                submitQuery();
                return true;
            }
            return false;
        });

        sendView.setOnClickListener(view -> {
            submitQuery();
        });

        exploreView.setOnClickListener(v -> onExploreClicked());

    }

    public final void submitQuery() {
        // Without a listener the text is neither sent nor cleared; with one, even an empty query
        // is passed on.
        if (sendListener != null) {
            sendListener.onQuerySubmitted(queryView.getText().toString());
            queryView.setText("");
        }
    }


    // Scales the send button out when the query is empty and back in otherwise
    public final void animateSendButton(boolean enable) {
        // Cancelling first stops a running scale from fighting the new one when the text changes
        // quickly.
        if (slideAnimator != null) {
            slideAnimator.cancel();
        }
        hidePopup();
        // restartInput makes the keyboard pick up the changed action at once.
        queryView.setImeOptions(enable ? EditorInfo.IME_ACTION_DONE : EditorInfo.IME_ACTION_SEND);
        inputMethodManager.restartInput(queryView);
        // Example: with enable true, the icon scales from 1 to 0 on an anticipate curve; with
        // false, it scales from 0 to 1 with an overshoot, both over 250 ms.
        float start = enable ? 1f : 0f;
        float end = enable ? 0f : 1f;
        PropertyValuesHolder px = PropertyValuesHolder.ofFloat("scaleX", start, end);
        PropertyValuesHolder py = PropertyValuesHolder.ofFloat("scaleY", start, end);
        // Made visible before starting so a scale-in from 0 can be seen; what happens at the end
        // is left to HideShowAnimListener.
        sendView.setVisibility(View.VISIBLE);

        slideAnimator = ObjectAnimator.ofPropertyValuesHolder(sendView, px, py);
        slideAnimator.setDuration(250);
        slideAnimator.setInterpolator(enable ? new AnticipateInterpolator() : new OvershootInterpolator());
        slideAnimator.addListener(new HideShowAnimListener(sendView, enable));
        slideAnimator.start();
    }

    public void showPopup() {
        // The shared EventQueue can block the popup for the SLIDE event, and a popup that is
        // already showing is not rebuilt.
        if (!EventQueue.getInstance().shouldFire(EventQueue.SLIDE)) {
            return;
        }

        if (popupWindow != null && popupWindow.isShowing()) {
            return;
        }

        // Without an example view nothing is shown and the background stays as it is.
        if (exampleView != null) {
            popupWindow = new RelativePopupWindow(getContext());


            // The popup is 50 pixels narrower than the box; for a view 1080 px wide, it is 1030
            // px.
            int width = getWidth() - 50;
            popupWindow.setWidth(width);
            popupWindow.setBackgroundDrawable(null);
            popupWindow.setContentView(exampleView);
            popupWindow.showOnAnchor(this, 1, 0, 0,0);

            if (displayCallback != null) displayCallback.setBackgroundVisibility(true);
        }
    }

    public void hidePopup() {
        // Dismiss runs whenever a popup was ever created, so the background is hidden even if the
        // popup had already closed.
        if (popupWindow != null) {
            popupWindow.dismiss();
            if (displayCallback != null) displayCallback.setBackgroundVisibility(false);
        }
    }

    public AutoCompleteTextView getQueryView() {
        return queryView;
    }

    public ImageView getExploreView() {
        return exploreView;
    }

    public ImageView getSearchContextIcon() {
        return searchContextIcon;
    }

    public CardView getSearchRootView() {
        return searchRootView;
    }

    public ImageView getSendView() {
        return sendView;
    }

    public void setExampleView(View content) {
        this.exampleView = content;
    }

    public void setOnSendListener(OnSendListener listener) {
        this.sendListener = listener;
    }

    public void setOnTextClickListener(OnClickListener onClickListener) {
        queryView.setOnClickListener(onClickListener);
    }

    public final void onExploreClicked() {
        // As in submitQuery, the text is cleared only when a listener is set.
        if (sendListener != null) {
            sendListener.onExploreClicked();
            queryView.setText("");
        }

    }

    public interface OnSendListener {
        void onQuerySubmitted(String query);

        void onExploreClicked();
    }

    public interface PopupDisplayCallback {
        void setBackgroundVisibility(boolean visible);
    }

}
