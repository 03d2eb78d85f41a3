/*
 * Shows a single-sign-on screen for the flow passed as "flow_data", binding a model from
 * createSsoRegistrationModel and setting this fragment as the layout's button handler. Its buttons
 * post navigation, submission or external navigation events on the default EventBus for other
 * components to act on. Unlike the email form, it subscribes to no events and validates nothing.
 */
package com.weldatra.advodroid.login.authentication.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.weldatra.advodroid.api.model.ApiButtonModel;
import com.weldatra.advodroid.api.model.AuthenticationFlowResponse;
import com.weldatra.advodroid.databinding.LoginSSOBinding;
import com.weldatra.advodroid.events.ExternalNavigationEvent;
import com.weldatra.advodroid.events.FlowNavigationEvent;
import com.weldatra.advodroid.events.SubmissionEvent;
import com.weldatra.advodroid.fragment.BaseFragment;
import com.weldatra.advodroid.login.authentication.LoginActivity;
import com.weldatra.advodroid.login.authentication.datamodelInitializers.LoginRegistrationModelInitializer;
import com.weldatra.advodroid.login.authentication.datamodels.SSORegistrationDataModel;

import org.greenrobot.eventbus.EventBus;

public class SSORegistrationFragment extends BaseFragment implements LoginActivity.LoginActivityDataInterface {

    public LoginSSOBinding binding;
    public SSORegistrationDataModel dataModel;
    /**
     * Null when no arguments were given; the submission branch of handleButton reads it.
     */
    public AuthenticationFlowResponse.Flow flow;

    @Override
    public AuthenticationFlowResponse.Flow getFlow() {
        return flow;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Adds nothing beyond the base class's creation.
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {


        binding =
                DataBindingUtil
                        .inflate(
                                inflater, com.weldatra.dh.android.googleplay.R.layout.login_sso_fragment, container, false);


        // Without arguments, no model or button handler is bound.
        if (getArguments() != null) {
            flow = (AuthenticationFlowResponse.Flow) getArguments().get("flow_data");
            dataModel = LoginRegistrationModelInitializer.createSsoRegistrationModel(flow);
            binding.setData(dataModel);
            binding.setLoginButtonHandler(this);
        }

        return binding.getRoot();
    }

    /**
     * Dispatches on the button type string; unknown types do nothing.
     */
    public void handleButton(ApiButtonModel button) {
        if (button.getType().equals("navigation")) {
            // Carries only the destination code, with no user name.
            EventBus.getDefault().post(new FlowNavigationEvent(button.getDestinationCode()));
        } else if (button.getType().equals("submission")) {
            // Posts an empty user name and password with the flow's own stage and endpoint rather
            // than the button's.
            EventBus.getDefault().post(new SubmissionEvent("", "", flow.getStage(), flow.getEndpoint()));
        } else if (button.getType().equals("external_navigation")) {
            EventBus.getDefault().post(new ExternalNavigationEvent(button.getDestinationUrl()));
        }
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }
}
