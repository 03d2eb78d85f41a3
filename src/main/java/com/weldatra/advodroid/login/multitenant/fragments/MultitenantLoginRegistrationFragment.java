/*
 * Shows one stage of the login flow, bound to a model built from the flow passed in the fragment
 * arguments. Button clicks and the keyboard Done key validate the typed text for the current stage
 * and post navigation or submission events on the default EventBus. Submission errors come back
 * the same way and are shown through the model's error text. Between onResume and onPause the
 * fragment is registered on the bus and watches global layout to tell when the soft keyboard
 * opens, toggling the sign-in button and top spacers to match.
 */
package com.weldatra.advodroid.login.multitenant.fragments;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.api.model.ApiButtonModel;
import com.weldatra.advodroid.api.model.AuthenticationFlowResponse;
import com.weldatra.advodroid.databinding.MultitenantRegistrationBinding;
import com.weldatra.advodroid.events.FlowNavigationEvent;
import com.weldatra.advodroid.events.SubmissionErrorEvent;
import com.weldatra.advodroid.events.SubmissionEvent;
import com.weldatra.advodroid.fragment.BaseFragment;
import com.weldatra.advodroid.login.authentication.LoginActivity;
import com.weldatra.advodroid.login.authentication.datamodelInitializers.LoginRegistrationModelInitializer;
import com.weldatra.advodroid.login.authentication.datavalidators.EmailValidator;
import com.weldatra.advodroid.login.multitenant.datamodels.MultitenantLoginRegistrationDataModel;
import com.weldatra.advodroid.statemanagers.AppStateManger;
import com.weldatra.advodroid.util.EventQueue;
import com.weldatra.advodroid.util.Util;
import com.weldatra.advodroid.util.ui.SnackBarUtils;
import com.weldatra.advodroid.util.ui.UIUtil;
import com.weldatra.dh.android.googleplay.R;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * This class is responsible for rendering multiple views of
 * authentication including multitenant email input, Org look up fields
 */

public class MultitenantLoginRegistrationFragment extends BaseFragment implements LoginActivity.LoginActivityDataInterface {


    /**
     * Set by the members injector from onCreateView, and onButtonClick needs it before any click
     * is handled.
     */
    @Inject
    public EventQueue mEventQueue;

    public AuthenticationFlowResponse.Flow flow;
    public MultitenantRegistrationBinding binding;
    public MultitenantLoginRegistrationDataModel dataModel;

    public ViewTreeObserver.OnGlobalLayoutListener layoutListener;
    /**
     * Holds the last seen keyboard state so the listener only acts when that state changes, not on
     * every layout pass.
     */
    public boolean keyboardVisible;


    public final ViewTreeObserver.OnGlobalLayoutListener createGlobalLayoutListener() {
        return new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                // The gap between the window's root view and this fragment's root approximates the
                // keyboard height. For example, a 1920 px window and a 1100 px fragment root give
                // an 820 px gap, which counts as keyboard shown wherever 100 dp is less than 820
                // px.
                int heightDiff = binding.getRoot()
                        .getRootView().getHeight() - binding.getRoot().getHeight();

                if (heightDiff > UIUtil.dpToPx(100, getActivity())) {
                    if (keyboardVisible) {
                        // if keyboard already up
                    } else {
                        keyboardVisible = true;

                        // dataModel is null when the fragment had no arguments, so layout changes
                        // then only update the flag.
                        if (dataModel != null) {

                            // adjust sign in button position
                            dataModel.setDisplaySigninButton(true);
                            binding.topspace.setVisibility(View.GONE);
                            binding.orgTopspace.setVisibility(View.GONE);

                        }

                    }

                } else {
                    if (keyboardVisible) {
                        keyboardVisible = false;
                        if (dataModel != null) {
                            // Reverses the keyboard-open layout: the sign-in button is hidden and
                            // both top spacers return.
                            dataModel.setDisplaySigninButton(false);
                            binding.topspace.setVisibility(View.VISIBLE);
                            binding.orgTopspace.setVisibility(View.VISIBLE);

                        }
                    } else {
                        // keyboard not up, do nothing
                    }
                }

            }
        };
    }




    public final void applyErrorStyle(){
        // setting the error icon
        Drawable headerDrawable = ContextCompat.getDrawable(getActivity(), R.drawable.alert_circle);
        UIUtil.tintDrawable(headerDrawable, ContextCompat
                .getColor(getActivity(), R.color.black));
        binding.errorText.setCompoundDrawablesWithIntrinsicBounds(
                headerDrawable, null, null, null);
        // Sets Next as the email field's action, while onEditorAction only submits on Done.
        binding.email.setImeOptions(EditorInfo.IME_ACTION_NEXT);
    }

    @Override
    public @Nullable
    View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                      @Nullable Bundle savedInstanceState) {

        // Injection runs before anything else so mEventQueue is set before any click can reach
        // onButtonClick.
        WeldaTraApplication.from(getActivity())
                .getGraph()
                .injectMultitenantLoginRegistrationFragment(this);


        binding = DataBindingUtil.inflate(inflater,
                R.layout.login_multitenant_input_collector_view, container, false);
        if (getArguments() != null) {
            // The flow is read from the "flow_data" argument, and a flow with no stage gets
            // "login" before the model is built, so the model always starts with a non-null stage.
            flow = (AuthenticationFlowResponse.Flow)
                    getArguments().get("flow_data");

            if (flow.getStage() == null) {
                flow.setStage("login");
            }

            dataModel = LoginRegistrationModelInitializer.createMultitenantRegistrationModel(flow);

            // The fragment registers itself as the login button handler, so the binding can call
            // its public methods.
            binding.setData(dataModel);
            binding.setLoginButtonHandler(this);
        }
        applyErrorStyle();
        return binding.getRoot();
    }

    @Subscribe
    public void onEvent(SubmissionErrorEvent event) {
        dataModel.setErrorText(event.getErrorMessage());
        // cancelEventDelivery stops the error from reaching subscribers later in the delivery
        // order, which EventBus allows only in posting-thread subscribers such as this default
        // one.
        EventBus.getDefault().cancelEventDelivery(event);
    }

    @Override
    public void onPause() {
        // This pairs with the register in onResume, since EventBus rejects registering a
        // subscriber that is already registered.
        EventBus.getDefault().unregister(this);
        if (layoutListener != null && binding != null) {
            UIUtil.hideKeyboardFromView(binding.email);
            binding.getRoot().getViewTreeObserver()
                    .removeOnGlobalLayoutListener(layoutListener);
            // Clearing the reference makes onResume build and attach a fresh listener.
            layoutListener = null;
        }
        super.onPause();

    }

    @Override
    public void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
        if (binding != null) {
            UIUtil.showKeyboard(getActivity(), binding.email);
            if (binding != null) {
                if (layoutListener == null) {
                    layoutListener = createGlobalLayoutListener();
                }
                binding.getRoot()
                        .getViewTreeObserver()
                        .addOnGlobalLayoutListener(layoutListener);
            }
        }
    }

    @Override
    public AuthenticationFlowResponse.Flow getFlow() {
        return flow;
    }
    /*
      Check for correct email then send the
      flow information to the Login activity
     */

    public void onButtonClick(ApiButtonModel btn) {
        // Any earlier error is cleared before validation so only the outcome of this click is
        // shown.
        dataModel.setErrorText(null); // clear errors

        // Nothing happens unless the event queue reports that a click may fire now.
        if (mEventQueue.shouldFire(EventQueue.CLICK)) {

                if (btn.getType().equals("navigation")) {
                    // Navigation carries the typed text along with the destination and skips the
                    // network and input checks.
                    EventBus.getDefault().post(new FlowNavigationEvent(
                            btn.getDestinationCode(),
                            dataModel.getUserNameText())
                    );

                } else if (btn.getType().equals("submission")) {
                    if (Util.isNetworkAvailable(getActivity(), false, false)) {

                        // Blank input gets a message only in the multitenant_landing and
                        // org_lookup stages, and in any other stage a blank submission is dropped
                        // silently.
                        if (StringUtils.isBlank(dataModel.getUserNameText())) {
                            if (StringUtils.equals(dataModel.getStage(),
                                    "multitenant_landing")) {
                                dataModel.setErrorText(getResources()
                                        .getString(R.string.invalid_email));
                            } else if (StringUtils.equals(dataModel.getStage(),
                                    "org_lookup")) {
                                dataModel.setErrorText(getResources()
                                        .getString(R.string.invalid_org_look_up));
                            }
                        } else if (!EmailValidator.isValid(dataModel.getUserNameText())
                                && StringUtils.equals(dataModel.getStage(),
                                "multitenant_landing")){
                            // Email format is only enforced in the multitenant_landing stage, so
                            // org lookup text passes through as typed.
                            dataModel.setErrorText(getResources()
                                    .getString(R.string.invalid_email_format));
                        } else {
                            // The second SubmissionEvent value is always empty here, and the stage
                            // comes from the flow rather than the model.
                            EventBus.getDefault().post(new SubmissionEvent(
                                    dataModel.getUserNameText(),
                                    "",
                                    flow.getStage(),
                                    btn.getEndpoint()
                            ));

                            // The stored lookup joins stage, endpoint and typed text with commas,
                            // e.g. stage org_lookup, endpoint orgs/find and text acme give
                            // "org_lookup,orgs/find,acme".
                            String tempStringBuilder = flow.getStage() + ","
                                    + btn.getEndpoint() + ","
                                    + dataModel.getUserNameText();

                            // Only the landing stage keeps the typed email, and every other stage
                            // clears the stored email lookup.
                            if (StringUtils.equals(dataModel.getStage(), "multitenant_landing")) {
                                AppStateManger.setEmailLookup(dataModel.getUserNameText());
                            } else {
                                AppStateManger.setEmailLookup("");
                            }

                            AppStateManger.setProgramLookup(tempStringBuilder);

                            UIUtil.hideKeyboardFromView(binding.email);
                    }
                } else {
                    // Offline submissions post nothing and only show the offline snackbar.
                    SnackBarUtils.showOfflineSnackbar(getActivity(), false, true);
                }
                }
            }
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    /*
     For the "DONE" (enter) key
     */
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

        if (
                actionId == EditorInfo.IME_ACTION_DONE
                ) {

            // Done submits through button1 only when it exists and is a submission button, so a
            // navigation button is never triggered from the keyboard.
            if (binding.getData().getButton1() != null &&
                    binding.getData().getButton1().getType().equals("submission")) {
                onButtonClick(binding.getData().getButton1());
            }
        }
        // Returning false leaves the action unconsumed, so the editor's own Done handling still
        // runs.
        return false;
    }
}
