/*
 * Shows one notification step of the authentication flow, such as a confirmation, a reset notice
 * or a new-password form. onCreateView reads the Flow from the flow_data argument and builds a
 * LoginNotificationDataModel with the email_data string. It binds that model with this fragment as
 * the button handler. Button taps become EventBus events or back-stack pops, depending on the
 * button type and the flow stage. EventBus registration lasts only from onResume to onPause.
 */
package com.weldatra.advodroid.login.authentication.fragments;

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
import com.weldatra.advodroid.api.model.ApiButtonModel;
import com.weldatra.advodroid.api.model.AuthenticationFlowResponse;
import com.weldatra.advodroid.databinding.LoginNotificationBinding;
import com.weldatra.advodroid.events.ExternalNavigationEvent;
import com.weldatra.advodroid.events.FlowNavigationEvent;
import com.weldatra.advodroid.events.KeyboardVisibilityEvent;
import com.weldatra.advodroid.events.ResetPasswordEvent;
import com.weldatra.advodroid.events.SubmissionErrorEvent;
import com.weldatra.advodroid.events.SubmissionEvent;
import com.weldatra.advodroid.fragment.BaseFragment;
import com.weldatra.advodroid.login.authentication.LoginActivity;
import com.weldatra.advodroid.login.authentication.datamodelInitializers.LoginNotificationModelInitializer;
import com.weldatra.advodroid.login.authentication.datamodels.LoginNotificationDataModel;
import com.weldatra.advodroid.util.UserUtils;
import com.weldatra.advodroid.util.ui.UIUtil;
import com.weldatra.dh.android.googleplay.R;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class LoginNotificationFragment extends BaseFragment implements LoginActivity.LoginActivityDataInterface {

    public LoginNotificationBinding binding;
    public LoginNotificationDataModel dataModel;
    /**
     * Assigned only from the arguments in onCreateView, where a null stage is replaced by landing.
     * This keeps the String switches below from throwing on it.
     */
    public AuthenticationFlowResponse.Flow flow;

    public LoginNotificationFragment() {
        super();
    }

    /**
     * Handles a click on one of the flow's buttons.
     */
    public void handleButtonClick(ApiButtonModel button) {
        // Clears any old error first, so a failed check below shows only its own message.
        UIUtil.hideKeyboard(requireActivity());
        dataModel.setErrorText(null);
        // e.g. the forgot password flow has multiple flows originating from here
        if (button.getType().equals("navigation")) {
            //pop the stack and then navigate

            getActivity().getSupportFragmentManager().popBackStack();
            // Navigation always pops once. At confirmation a second pop comes before posting the
            // destination code together with the typed input. At reset_password_sent the second
            // pop is the whole action, and other stages stop after the first pop.
            if (StringUtils.equals(flow.getStage(), "confirmation")) {
                getActivity().getSupportFragmentManager().popBackStack();
                EventBus.getDefault().post(new FlowNavigationEvent(button.getDestinationCode(), dataModel.mInputText));

            } else if (StringUtils.equals(flow.getStage(), "reset_password_sent")) {

                getActivity().getSupportFragmentManager().popBackStack();

            }


        } else if (button.getType().equals("submission")) {
            // A blank first input stops every submission stage with the invalid_input message.
            if (StringUtils.isBlank(dataModel.getInputText())) {
                dataModel.setErrorText(
                        getResources().getString(R.string.invalid_input));
                return;
            }
            switch (flow.getStage()) {
                case "set_new_password":

                    // The button stays disabled until onEvent re-enables it on a
                    // SubmissionErrorEvent. The event carries the first flow input's value, so the
                    // flow needs at least one input.
                    dataModel.setButtonEnable(false);
                    EventBus.getDefault().post(new ResetPasswordEvent(flow.getInputs().get(0).getValue(),
                            dataModel.getInputText(),
                            button.getEndpoint()));

                    break;
                case "update_password":

                    // update_password also needs the second field and sends both typed values.
                    if (StringUtils.isBlank(dataModel.getInputText()) || StringUtils.isBlank(dataModel.getInput2Text())) {
                        dataModel.setErrorText(
                                getResources().getString(R.string.invalid_input));
                        return;
                    }
                    dataModel.setButtonEnable(false);
                    EventBus.getDefault().post(new ResetPasswordEvent(flow.getInputs().get(0).getValue(),
                            dataModel.getInputText(),
                            dataModel.getInput2Text(),
                            button.getEndpoint()));


                    break;

                default:
                    // Other stages pass the same input text for both text arguments.
                    EventBus.getDefault().post(new SubmissionEvent(dataModel.getInputText(), dataModel.getInputText(), flow.getStage(), button.getEndpoint()));
            }

        } else if (button.getType().equals("external_navigation")) {
            EventBus.getDefault().post(new ExternalNavigationEvent(button.getDestinationUrl(), flow.getStage()));
        }
    }

    @Override
    public AuthenticationFlowResponse.Flow getFlow() {
        return flow;
    }

    /**
     * Returns true only at confirmation, which pops two fragments and re-posts navigation to
     * button1's destination, as a navigation tap would; button1 must be non-null there. At
     * reset_password_sent it pops once when either button is a navigation button, but it still
     * returns false.
     */
    @Override
    public boolean onBackPressed() {
        switch (flow.getStage()) {
            case "confirmation":
                requireActivity().getSupportFragmentManager().popBackStack();
                requireActivity().getSupportFragmentManager().popBackStack();
                EventBus.getDefault().post(new FlowNavigationEvent(dataModel.mButton1.getDestinationCode(), dataModel.mInputText));
                return true;

            case "reset_password_sent":
                if (((dataModel.getButton1() != null) && (StringUtils.equals(dataModel.getButton1().getType(), "navigation")))
                        || ((dataModel.getButton2() != null) && (StringUtils.equals(dataModel.getButton2().getType(), "navigation")))) {
                    requireActivity().getSupportFragmentManager().popBackStack();
                    break;
                }
        }
        return false;
    }
///////////////////////////////////////////////////////////////////////////
// UI methods
///////////////////////////////////////////////////////////////////////////

    /**
     * Simple forcing of keyboard down when tapping on background area.
     */
    public final void installTouchListener() {
        // Returning false leaves the touch unconsumed.
        binding.content.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                UIUtil.hideKeyboard(getActivity());
                return false;
            }
        });
    }

    public final void configureEmailEditor() {

        // Chooses the email icon when the field name equals email ignoring case, and the user icon
        // otherwise. Without an input no icon is set, but the Done action is always applied.
        if (dataModel.mInput != null) {
            Drawable emailIcon = null;

            if (StringUtils.compareIgnoreCase("email", dataModel.mInput.getFieldName()) == 0) {
                emailIcon = ContextCompat.getDrawable(getContext(), R.drawable.login_email_editor);
            } else {
                emailIcon = ContextCompat.getDrawable(getContext(), R.drawable.login_user_editor);
            }
            UIUtil.tintDrawable(emailIcon.mutate(), ContextCompat.getColor(getActivity(), R.color.black));
            binding.emailEditor.setCompoundDrawablesWithIntrinsicBounds(emailIcon, null, null, null);
        }

        binding.emailEditor.setImeOptions(EditorInfo.IME_ACTION_DONE);
    }


/////////////////////////////////////////////////////////////////////////////////
// Lifecycle methods
/////////////////////////////////////////////////////////////////////////////////


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        UIUtil.hideKeyboard(requireActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        UIUtil.tintDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.login_password_editor), ContextCompat.getColor(getActivity(), R.color.black));
        UIUtil.tintDrawable(getResources().getDrawable(R.drawable.alert_circle), getResources().getColor(R.color.black));
        // This drawable is mutated before tinting, so the login tint changes only the copy used as
        // the second notification button's background.
        Drawable buttonDrawable = ContextCompat.getDrawable(getActivity(), R.drawable.transparent_login_button);
        UIUtil.tintDrawable(buttonDrawable.mutate(), AssetManager.getLoginTintColor(getActivity()));

        binding = DataBindingUtil.inflate(inflater, R.layout.login_notification_fragment, container, false);
        binding.notificationButton2.setBackground(buttonDrawable);

        // dataModel is assigned only in this branch, and configureEmailEditor reads it, so the
        // fragment needs these arguments.
        if (getArguments() != null) {

            flow = (AuthenticationFlowResponse.Flow) getArguments().get("flow_data");
            if (flow.getStage() == null) {
                flow.setStage("landing");
            }

            dataModel = LoginNotificationModelInitializer.createNotificationModel(flow, getArguments().getString("email_data"));

            // Rules come from the second input's requirements. Example: for inputs of email then
            // password, the rules are built from the password input. With one input the string
            // stays empty and no help text is set here.
            String passwordRules = "";
            if (flow.getInputs() != null && flow.getInputs().size() > 1) {
                AuthenticationFlowResponse.Input input = flow.getInputs().get(1);
                passwordRules = UserUtils.buildPasswordRulesMessage(input.getRequirements());
            }
            if (!StringUtils.isBlank(passwordRules)) {
                dataModel.setHelpText(passwordRules);
            }


            binding.setData(dataModel);
            binding.setButtonHandler(this);
        }
        configureEmailEditor();
        installTouchListener();

        return binding.getRoot();

    }

    /**
     * Shows a submission error and enables the button again.
     *
     * @param event The submission error event.
     */
    @Subscribe(priority = 1)
    public void onEvent(SubmissionErrorEvent event) {


        // text view error
        dataModel.setErrorText(event.getErrorMessage());
        dataModel.setButtonEnable(true);
        // Stops lower-priority subscribers from receiving this error. EventBus allows this because
        // the handler runs in the posting thread mode.
        EventBus.getDefault().cancelEventDelivery(event);
    }

    @Override
    public void onPause() {
        super.onPause();

        // switch around our eventbus registration
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Pairs with the unregister in onPause, so both onEvent handlers run only while the
        // fragment is resumed.
        EventBus.getDefault().register(this);
    }

    /**
     * When the keyboard opens, hide the image overlay and scroll to the bottom.
     *
     * @param visibilityEvent The keyboard visibility event.
     */
    @Subscribe
    public void onEvent(KeyboardVisibilityEvent visibilityEvent) {
        // when opened, we want to go away
        binding.imageOverlay.setVisibility(visibilityEvent.isOpened ? View.INVISIBLE : View.VISIBLE);
        // Opening the keyboard scrolls to the bottom; closing it only restores the overlay.
        if (visibilityEvent.isOpened) {
            binding.scrollView.fullScroll(View.FOCUS_DOWN);
        }
    }

    /**
     * Returning false leaves the action unconsumed, so the editor's default handling still follows
     * the keyboard hide.
     */
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            UIUtil.hideKeyboard(getActivity());
        }
        return false;
    }
}
