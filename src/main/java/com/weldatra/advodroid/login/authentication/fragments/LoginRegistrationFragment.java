/*
 * Renders an email and password form for a login or registration flow, binding a data model built
 * from the "flow_data" and "email_data" arguments into the inflated layout. onCreateView builds
 * the model and wires the key, focus and touch listeners. The default EventBus is registered in
 * onResume and unregistered in onPause, so the @Subscribe handlers only receive events between
 * those calls. Button taps reach handleButton, since this fragment is set as the layout's button
 * handler; it validates the fields and posts navigation, submission or external navigation events.
 * animatePasswordRules and updateFocusState share the password field and rules view to fade the
 * rules in and out with focus.
 */
package com.weldatra.advodroid.login.authentication.fragments;

import android.animation.ObjectAnimator;
import android.app.ProgressDialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.weldatra.advodroid.AssetManager;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.analytics.BehaviorAnalytics;
import com.weldatra.advodroid.api.model.ApiButtonModel;
import com.weldatra.advodroid.api.model.AuthenticationFlowResponse;
import com.weldatra.advodroid.databinding.LoginRegistrationBinding;
import com.weldatra.advodroid.events.ExternalNavigationEvent;
import com.weldatra.advodroid.events.FlowNavigationEvent;
import com.weldatra.advodroid.events.KeyboardVisibilityEvent;
import com.weldatra.advodroid.events.SubmissionErrorEvent;
import com.weldatra.advodroid.events.SubmissionEvent;
import com.weldatra.advodroid.fragment.BaseFragment;
import com.weldatra.advodroid.login.authentication.LoginActivity;
import com.weldatra.advodroid.login.authentication.datamodelInitializers.LoginRegistrationModelInitializer;
import com.weldatra.advodroid.login.authentication.datamodels.LoginRegistrationDataModel;
import com.weldatra.advodroid.login.authentication.datavalidators.EmailValidator;
import com.weldatra.advodroid.util.ui.UIUtil;
import com.weldatra.dh.android.googleplay.R;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class LoginRegistrationFragment extends BaseFragment implements LoginActivity.LoginActivityDataInterface {

    /**
     * Null until onCreateView inflates the layout, which is why onResume checks it before moving
     * focus.
     */
    public LoginRegistrationBinding binding;
    /**
     * Built in onCreateView only when arguments exist; it stays null otherwise, which is why the
     * keyboard and submission handlers check it.
     */
    public LoginRegistrationDataModel dataModel;
    public AuthenticationFlowResponse.Flow flow;
    /**
     * Non-cancelable dialog with the awaiting message, created in onCreateView.
     */
    public ProgressDialog progressDialog;


    /**
     * Fades the rules text in (alpha 0 to 1) when isVisible is true, or out (1 to 0) when it is
     * false, over 400 ms. When showing, the cursor moves to the end of the password even if there
     * are no rules.
     */
    public void animatePasswordRules(boolean isVisible) {
        if (isVisible) {
            UIUtil.moveCursorToEnd(binding.password);
        }

        // With blank rules text nothing is animated, so the rules view keeps whatever visibility
        // it had.
        if (StringUtils.isBlank(dataModel.getPasswordRulesText())) {
            return;
        }

        float startValue = 1;
        float endValue = 0;

        // Showing sets VISIBLE and alpha 0 first so the fade starts from transparent. Fading out
        // never hides the view, so it stays VISIBLE at alpha 0 and updateFocusState's visibility
        // check still passes afterwards.
        if (isVisible) {
            binding.passwordRules.setVisibility(View.VISIBLE);
            binding.passwordRules.setAlpha(0);
            startValue = 0;
            endValue = 1;
        }

        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(binding.passwordRules, "alpha", startValue, endValue);
        objectAnimator.setDuration(400);
        objectAnimator.start();
    }
    @Override
    public AuthenticationFlowResponse.Flow getFlow() {
        return flow;
    }

    public void clearEmail() {
        binding.email.setText(null);
    }

    /**
     * Called once from onCreateView after the binding exists.
     */
    public final void setupListeners() {

        binding.password.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Gaining focus fades the rules in, and losing it fades them out.
                animatePasswordRules(hasFocus);
            }
        });

        binding.password.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Releasing Enter or Tab in the password field clicks the sign-in button as if
                // tapped and consumes the key.
                if (event.getAction() == KeyEvent.ACTION_UP && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER || event.getKeyCode() == KeyEvent.KEYCODE_TAB)) {
                    binding.emailSignInButton.callOnClick();
                    return true;
                } else if (event.getAction() == KeyEvent.ACTION_UP && (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_UP || event.getKeyCode() == KeyEvent.KEYCODE_TAB)) {
                    // D-pad up moves focus back to the email field.
                    binding.email.requestFocus();
                    return true;
                }
                return false;
            }
        });

        binding.email.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Releasing down or Tab in the email field moves focus to the password field and
                // consumes the key.
                if (event.getAction() == KeyEvent.ACTION_UP && (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_DOWN || event.getKeyCode() == KeyEvent.KEYCODE_TAB)) {
                    binding.password.requestFocus();
                    // A blank password puts the cursor at 0; otherwise it goes to length minus
                    // one, so "abcd" gives selection 3.
                    binding.password.setSelection(StringUtils.isNotBlank(binding.password.getText()) ? binding.password.getText().length() - 1 : 0);
                    return true;
                }
                return false;
            }
        });


        // Any touch on the container hides the keyboard and, if the password field holds focus
        // with the rules visible, fades the rules and moves focus to email. Returning false lets
        // the touch continue to other handlers.
        binding.layoutContainer.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                updateFocusState(false, true);
                return false;
            }
        });
    }

    /**
     * Tints the alert icon with the login tint color and shows it left of the error text. Email
     * gets the Next action and password gets Done, which is the action onEditorAction checks for.
     */
    public final void setupInputViews() {
        Drawable errorIcon = ContextCompat.getDrawable(getActivity(), R.drawable.alert_circle);
        UIUtil.tintDrawable(errorIcon, AssetManager.getLoginTintColor(getActivity()));
        binding.errorText.setCompoundDrawablesWithIntrinsicBounds(errorIcon, null, null, null);

        binding.password.setImeOptions(EditorInfo.IME_ACTION_DONE);

        binding.email.setImeOptions(EditorInfo.IME_ACTION_NEXT);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Injection runs before any view setup so that injected members are ready for the rest of
        // this method.
        WeldaTraApplication.from(WeldaTraApplication.getInstance()).getGraph().injectLoginRegistrationFragment(this);

        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getResources().getString(com.weldatra.dh.android.googleplay.R.string.awaiting_awesomeness));

        binding =
                DataBindingUtil
                        .inflate(
                                inflater, com.weldatra.dh.android.googleplay.R.layout.login_input_collector_fragment, container, false);

        // Without arguments, flow and dataModel stay null and the binding gets neither data nor a
        // button handler.
        if (getArguments() != null) {
            flow = (AuthenticationFlowResponse.Flow) getArguments().get("flow_data");
            // A missing stage is written back into the flow as "login", so later reads through
            // getFlow or in submissions also see "login".
            if(flow.getStage() == null) {
                flow.setStage("login");
            }
            // The "login" stage uses createRegistrationModel and any other stage uses
            // createRegistrationModelWithRequirements. Both receive the email argument, which is
            // null when it was not supplied.
            if (flow.getStage().equals("login")) {
                dataModel = LoginRegistrationModelInitializer.createRegistrationModel(flow, getArguments().getString("email_data"));
            } else {
                dataModel = LoginRegistrationModelInitializer.createRegistrationModelWithRequirements(flow, getArguments().getString("email_data"));
            }

            binding.setData(dataModel);
            binding.setLoginButtonHandler(this);
        }

        // Runs even without arguments, because listeners and input views need only the binding.
        setupListeners();
        setupInputViews();
        return binding.getRoot();
    }


    /**
     * Shows the error through the model. Cancelling delivery keeps subscribers that come after
     * this one from also receiving the event.
     */
    @Subscribe
    public void onEvent(SubmissionErrorEvent event) {
        dataModel.setErrorText(event.getErrorMessage());
        EventBus.getDefault().cancelEventDelivery(event);
    }

    @Override
    public void onPause () {
        // Unregistering before super stops events from arriving while paused; onResume
        // re-registers.
        EventBus.getDefault().unregister(this);
        super.onPause();
    }

    @Override
    public void onResume () {
        super.onResume();
        EventBus.getDefault().register(this);

        // A blank user name sends focus to email; a prefilled one sends it straight to the
        // password.
        if (binding != null) {
            if (StringUtils.isBlank(dataModel.getUserNameText())) {
                binding.password.clearFocus();
                binding.email.requestFocus();
            } else {
                binding.email.clearFocus();
                binding.password.requestFocus();
            }
        }

       // Every resume records the landing display event.
       BehaviorAnalytics.trackEvent("ADV:landing_display");
    }


    /**
     * The sign-in button flag follows the keyboard state: true when opened, false when closed.
     */
    @Subscribe
    public void onEvent(KeyboardVisibilityEvent event) {
        if (event.isOpened) {
            if (dataModel != null) {
                dataModel.setDisplaySigninButton(event.isOpened);
            }
        } else {
            if (dataModel != null) {
                dataModel.setDisplaySigninButton(event.isOpened);
            }
        }
    }


    /**
     * Any submission whose stage is not "login", including a null stage, empties the password.
     * Because this fragment is registered, it receives its own posts: a "register" submission from
     * handleButton clears the password as soon as it is posted.
     */
    @Subscribe
    public void onEvent(SubmissionEvent event) {
        if (!StringUtils.equals("login", event.mStage)) {
            if (dataModel != null) {
                dataModel.setPasswordText("");
            }
        }
    }

    /**
     * Called by the layout's buttons and by onEditorAction. A null button does nothing. Otherwise
     * the previous error is cleared first, and a type other than the three handled ones does
     * nothing further.
     */
    public void handleButton(ApiButtonModel button) {

        if (button == null) {
            return;
        }

        dataModel.setErrorText(null);

        if (button.getType().equals("navigation")) {
            updateFocusState(false, true);
            // The typed user name travels with the destination code so the next flow can reuse it.
            EventBus.getDefault().post(new FlowNavigationEvent(button.getDestinationCode(), dataModel.getUserNameText()));

        } else if (button.getType().equals("submission")) {

            updateFocusState(false, true);

            // Checks run in order: blank user name, then blank password, then email format. Only
            // the first failure sets error text, so a blank name and a blank password show only
            // invalid_input.
            if (StringUtils.isBlank(dataModel.getUserNameText())) {
                dataModel.setErrorText(getResources().getString(com.weldatra.dh.android.googleplay.R.string.invalid_input));
            } else if (StringUtils.isBlank(dataModel.getPasswordText())) {
                dataModel.setErrorText(getResources().getString(com.weldatra.dh.android.googleplay.R.string.invalid_password));
            } else if (!EmailValidator.isValid(dataModel.getUserNameText())) {
                dataModel.setErrorText(getResources().getString(com.weldatra.dh.android.googleplay.R.string.invalid_email_format));
            } else {
                // Sends the button's endpoint, not the flow's, together with the flow's stage.
                EventBus.getDefault().post(new SubmissionEvent(dataModel.getUserNameText(), dataModel.getPasswordText(), flow.getStage(), button.getEndpoint()));
            }
        } else if (button.getType().equals("external_navigation")) {
            // External navigation leaves focus and keyboard as they are.
            EventBus.getDefault().post(new ExternalNavigationEvent(button.getDestinationUrl()));
        }
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    // On "done", submits through the first submission button once both fields are filled
    public boolean onEditorAction(TextView textView, int id, KeyEvent keyEvent) {
        // Any other action id does nothing, and the method always returns false. Done always hides
        // the keyboard, but it submits only when both fields are non-blank.
        if (id == EditorInfo.IME_ACTION_DONE) {
            updateFocusState(false, true);
            if (StringUtils.isNotBlank(binding.getData().getPasswordText()) &&
                    StringUtils.isNotBlank(binding.getData().getUserNameText())) {

                // Buttons are checked in slot order 1, 2, 3, so the lowest slot holding a
                // submission button wins.
                if (binding.getData().getButton1() != null &&
                        binding.getData().getButton1().getType().equals("submission")) {
                    handleButton(binding.getData().getButton1());
                } else if (binding.getData().getButton2() != null &&
                        binding.getData().getButton2().getType().equals("submission")) {
                    handleButton(binding.getData().getButton2());
                } else if (binding.getData().getButton3() != null &&
                        binding.getData().getButton3().getType().equals("submission")) {
                    handleButton(binding.getData().getButton3());
                }
            }
        }
        return false;
    }

    /**
     * fieldFocus goes to animatePasswordRules, so false fades the rules out. All calls here pass
     * false and true. Clearing the password's focus also fires its focus listener, which starts a
     * second fade-out before email takes focus.
     */
    public final void updateFocusState(boolean fieldFocus, boolean hideKeyboard) {
        if (hideKeyboard) {
            UIUtil.hideKeyboard(getActivity());
        }

        if (binding.password.hasFocus() &&
                binding.passwordRules.getVisibility() == View.VISIBLE) {
            animatePasswordRules(fieldFocus);
            binding.password.clearFocus();
            binding.email.requestFocus();
        }
    }
}
