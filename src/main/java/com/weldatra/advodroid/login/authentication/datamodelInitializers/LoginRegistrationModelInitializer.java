/*
 * Turns authentication flow steps into view models for several registration screens. These are a
 * full sign-up with three buttons and two inputs, a sign-up that also shows password requirements,
 * a single-button SSO screen, and a multitenant screen with one or two buttons. Each method
 * returns null for a null step. Otherwise it reads buttons and inputs by fixed index, so the
 * response must hold at least as many entries as that method reads, or List.get throws
 * IndexOutOfBoundsException. Every method copies the stage string into the model.
 */
package com.weldatra.advodroid.login.authentication.datamodelInitializers;

import com.weldatra.advodroid.api.model.AuthenticationFlowResponse;
import com.weldatra.advodroid.login.authentication.datamodels.LoginRegistrationDataModel;
import com.weldatra.advodroid.login.authentication.datamodels.SSORegistrationDataModel;
import com.weldatra.advodroid.login.multitenant.datamodels.MultitenantLoginRegistrationDataModel;
import com.weldatra.advodroid.util.UserUtils;

import org.apache.commons.lang3.StringUtils;

public class LoginRegistrationModelInitializer {
    /**
     * Needs at least three buttons and two inputs, and response order decides the slots: button
     * index 0 becomes button1, index 2 becomes button3. Each button's text is set separately from
     * the button model so bound text views are notified.
     */
    public static LoginRegistrationDataModel createRegistrationModel(AuthenticationFlowResponse.Flow response, String userName){

        LoginRegistrationDataModel registrationDataModel = null;
        if(response != null) {
            registrationDataModel = new LoginRegistrationDataModel();
            registrationDataModel.setTitle(response.getHeader());
            registrationDataModel.setDescription(response.getDescription());
            registrationDataModel.setUserNameText(userName);
            registrationDataModel.setButton1Text(response.getButtons().get(0).getButtonText());
            registrationDataModel.setButton2Text(response.getButtons().get(1).getButtonText());
            registrationDataModel.setButton3Text(response.getButtons().get(2).getButtonText());
            registrationDataModel.setTextBlob(response.getFooter());
            registrationDataModel.setButton1(response.getButtons().get(0));
            registrationDataModel.setButton2(response.getButtons().get(1));
            registrationDataModel.setButton3(response.getButtons().get(2));
            registrationDataModel.setInput1(response.getInputs().get(0));
            registrationDataModel.setInput2(response.getInputs().get(1));
            registrationDataModel.setStage(response.getStage());
        }
        return registrationDataModel;
    }

    /**
     * The response's first button goes into the button2 slot, and button1 and button3 stay unset.
     * Input index 1 is treated as the password input: its requirements are turned into a readable
     * rules message.
     */
    public static LoginRegistrationDataModel createRegistrationModelWithRequirements(AuthenticationFlowResponse.Flow response, String userName) {

        LoginRegistrationDataModel registrationDataModel = null;
        if(response != null) {
            registrationDataModel = new LoginRegistrationDataModel();
            registrationDataModel.setTitle(response.getHeader());
            registrationDataModel.setDescription(response.getDescription());
            registrationDataModel.setUserNameText(userName);
            registrationDataModel.setButton2Text(response.getButtons().get(0).getButtonText());
            registrationDataModel.setButton2(response.getButtons().get(0));
            registrationDataModel.setInput1(response.getInputs().get(0));
            registrationDataModel.setInput2(response.getInputs().get(1));
            registrationDataModel.setTextBlob(response.getFooter());
            String pwRequirements = UserUtils.buildPasswordRulesMessage(response.getInputs().get(1).getRequirements());
            // A blank or whitespace-only message leaves passwordRulesText null instead of storing
            // it.
            if (!StringUtils.isBlank(pwRequirements)) {
                registrationDataModel.setPasswordRulesText(pwRequirements);
            }
            registrationDataModel.setStage(response.getStage());
        }
        return registrationDataModel;
    }

    /**
     * Uses only the first button, the footer and the stage; it sets no title, description or
     * inputs.
     */
    public static SSORegistrationDataModel createSsoRegistrationModel(AuthenticationFlowResponse.Flow response){

        SSORegistrationDataModel ssoRegistrationDataModel = null;
        if(response != null) {
            ssoRegistrationDataModel = new SSORegistrationDataModel();
            ssoRegistrationDataModel.setButton1Text(response.getButtons().get(0).getButtonText());
            ssoRegistrationDataModel.setButton1(response.getButtons().get(0));
            ssoRegistrationDataModel.setTextBlob(response.getFooter());
            ssoRegistrationDataModel.setStage(response.getStage());
        }
        return ssoRegistrationDataModel;
    }

    public static MultitenantLoginRegistrationDataModel createMultitenantRegistrationModel(AuthenticationFlowResponse.Flow response){

        MultitenantLoginRegistrationDataModel multitenantRegistrationDataModel = null;
        if(response != null) {
            multitenantRegistrationDataModel = new MultitenantLoginRegistrationDataModel();
            multitenantRegistrationDataModel.setTitle(response.getHeader());
            multitenantRegistrationDataModel.setDescription(response.getDescription());
            multitenantRegistrationDataModel.setButton1Text(response.getButtons().get(0).getButtonText());
            multitenantRegistrationDataModel.setButton1(response.getButtons().get(0));
            // The second button is optional here; with a single button, button2 and its text stay
            // null. Input index 0 is still required.
            if (response.getButtons().size() > 1) {
                multitenantRegistrationDataModel.setButton2Text(response.getButtons().get(1).getButtonText());
                multitenantRegistrationDataModel.setButton2(response.getButtons().get(1));
            }
            multitenantRegistrationDataModel.setInput1(response.getInputs().get(0));
            multitenantRegistrationDataModel.setTextBlob(response.getFooter());
            multitenantRegistrationDataModel.setStage(response.getStage());
        }
        return multitenantRegistrationDataModel;
    }
}
