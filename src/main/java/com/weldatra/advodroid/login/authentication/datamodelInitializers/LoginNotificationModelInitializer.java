/*
 * Builds a LoginNotificationDataModel from one authentication flow step, or returns null when the
 * step is null. Header and description always carry over, and the buttons are enabled. Buttons are
 * copied only when there are exactly one or two. The stage string picks how inputs map: one
 * password input, two password inputs, or a single plain input that may be hidden and is
 * pre-filled with the caller's inputText.
 */
package com.weldatra.advodroid.login.authentication.datamodelInitializers;

import com.weldatra.advodroid.api.model.AuthenticationFlowResponse;
import com.weldatra.advodroid.login.authentication.datamodels.LoginNotificationDataModel;

import org.apache.commons.lang3.StringUtils;

public class LoginNotificationModelInitializer {
    public static LoginNotificationDataModel createNotificationModel(AuthenticationFlowResponse.Flow response, String inputText) {
        LoginNotificationDataModel notificationDataModel = null;

        if (response != null) {
            notificationDataModel = new LoginNotificationDataModel();
            notificationDataModel.setTitle(response.getHeader());
            notificationDataModel.setDescription(response.getDescription());
            notificationDataModel.getStage();
            notificationDataModel.setButtonEnable(true);

            // Exactly two buttons fill both slots, and exactly one fills only button1. Zero
            // buttons, or three or more, leave both slots and their texts null; for example, a
            // list of three matches neither branch.
            if (response.getButtons() != null && response.getButtons().size() == 2) {
                {
                    notificationDataModel.mButton1 = response.getButtons().get(0);
                    notificationDataModel.mButton2 = response.getButtons().get(1);
                    notificationDataModel.mButton1Text = notificationDataModel.getButton1().getButtonText();
                    notificationDataModel.mButton2Text = notificationDataModel.getButton2().getButtonText();
                }
            } else if (response.getButtons() != null && response.getButtons().size() == 1) {
                {
                    notificationDataModel.mButton1 = response.getButtons().get(0);
                    notificationDataModel.mButton1Text = notificationDataModel.getButton1().getButtonText();
                }
            }

            // reset password input field
            if (StringUtils.equals(response.getStage(), "set_new_password")) {
                // Only the second of exactly two inputs is kept, with its help text, and it is
                // flagged as a password. The first input is dropped, and any other count leaves
                // the input unset.
                if (response.getInputs() != null && response.getInputs().size() == 2) {
                    notificationDataModel.mInput = response.getInputs().get(1);
                    notificationDataModel.mHelpText = notificationDataModel.mInput.getHelpText();
                    notificationDataModel.mIsInputPassword = true;
                }
            // input fields for new password and confirmation password
            } else if (StringUtils.equals(response.getStage(), "update_password")) {
                // Both inputs are kept in order with no help text, and any count other than two
                // leaves them unset.
                if (response.getInputs() != null && response.getInputs().size() == 2) {
                    notificationDataModel.mInput = response.getInputs().get(0);
                    notificationDataModel.mInput2 = response.getInputs().get(1);
                    notificationDataModel.mIsInputPassword = true;
                }
            } else {
                if (response.getInputs() != null && response.getInputs().size() == 1) {
                    notificationDataModel.mInput = response.getInputs().get(0);
                    notificationDataModel.mHelpText = notificationDataModel.mInput.getHelpText();
                    boolean isInputHidden = false;
                    // A null hidden flag counts as not hidden, so unboxing it cannot throw.
                    if (notificationDataModel.mInput.getHidden() != null) {
                        isInputHidden = notificationDataModel.mInput.getHidden();
                    }
                    notificationDataModel.mIsInputHidden = isInputHidden;
                    // Only this branch carries the caller's text into the model.
                    notificationDataModel.mInputText = inputText;
                }
            }
        }
        return notificationDataModel;
    }
}
