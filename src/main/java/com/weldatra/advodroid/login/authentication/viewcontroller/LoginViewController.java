/*
 * Turns flow stage strings into view types and fills a LoginViewDataModel from the canvas,
 * delegating every lookup to a FlowManager. A caller looks up a flow by code, resolves its view
 * type for LoginFragmentManager, then calls populateModel to copy the canvas elements that flow
 * lists.
 */
package com.weldatra.advodroid.login.authentication.viewcontroller;

import com.weldatra.advodroid.api.model.ApiButtonModel;
import com.weldatra.advodroid.api.model.AuthenticationFlowResponse;
import com.weldatra.advodroid.login.authentication.datamodels.LoginViewDataModel;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class LoginViewController {

    /**
     * Used by getDefaultViewType for the first screen and as the fallback from getCodeForStage.
     */
    public static String CODE_DEFAULT = "default";

    public enum LoginViewType {
        TEMPLATE_LANDING,
        TEMPLATE_REGISTER,
        TEMPLATE_LOGIN,
        TEMPLATE_NOTIFICATION,
        TEMPLATE_SSO,
        TEMPLATE_ERROR,
        TEMPLATE_MULTITENANT_LANDING
    }

    public FlowManager flowManager;

    public LoginViewController(FlowManager flowManager) {
        this.flowManager = flowManager;
    }

    /**
     * A null flow or an unrecognized stage gives TEMPLATE_ERROR. The comparisons are null-safe:
     * "org_lookup" maps to TEMPLATE_MULTITENANT_LANDING and "verify_email" maps to
     * TEMPLATE_NOTIFICATION.
     */
    public final LoginViewType resolveViewType(AuthenticationFlowResponse.Flow flowModel) {
        LoginViewType type = LoginViewType.TEMPLATE_ERROR;

        if (flowModel != null) {
            if (StringUtils.equals(flowModel.getStage(), "register")) {
                type = LoginViewType.TEMPLATE_REGISTER;

            } else if (StringUtils.equals(flowModel.getStage(), "login")) {
                type = LoginViewType.TEMPLATE_LOGIN;

            } else if (StringUtils.equals(flowModel.getStage(), "landing")) {
                type = LoginViewType.TEMPLATE_LANDING;
            } else if (StringUtils.equals(flowModel.getStage(), "sso_login")) {
                type = LoginViewType.TEMPLATE_SSO;
            } else if (StringUtils.equals(flowModel.getStage(), "multitenant_landing") ||
                    StringUtils.equals(flowModel.getStage(), "org_lookup")) {
                type = LoginViewType.TEMPLATE_MULTITENANT_LANDING;
            } else if (StringUtils.equals(flowModel.getStage(), "confirmation") ||
                    StringUtils.equals(flowModel.getStage(), "locked") ||
                    StringUtils.equals(flowModel.getStage(), "blocked") ||
                    StringUtils.equals(flowModel.getStage(), "under_review") ||
                    StringUtils.equals(flowModel.getStage(), "reset_password") ||
                    StringUtils.equals(flowModel.getStage(), "reset_password_sent") ||
                    StringUtils.equals(flowModel.getStage(), "verify_email") ||
                    StringUtils.equals(flowModel.getStage(), "set_new_password") ||
                    StringUtils.equals(flowModel.getStage(), "update_password")) {
                type = LoginViewType.TEMPLATE_NOTIFICATION;
            }

        }

        return type;
    }

    public String getCodeForStage(String stage) {
        return flowManager.getCodeForStage(stage);
    }


    public LoginViewType getViewTypeForCode(String code) {
        AuthenticationFlowResponse.Flow flowModel = flowManager.getFlowByCode(code);
        return resolveViewType(flowModel);
    }

    public AuthenticationFlowResponse.Flow getFlowByCode(String code) {
        return flowManager.getFlowByCode(code);
    }

    /**
     * Yields TEMPLATE_ERROR when no flow has the code "default".
     */
    public LoginViewType getDefaultViewType() {
        return getViewTypeForCode(CODE_DEFAULT);
    }

    public String getCanvasDescription() {
        return flowManager.getCanvasDescription();
    }

    public List<AuthenticationFlowResponse.Pill> getPills() {
        return flowManager.getPills();
    }

    public String getCanvasHeader() {
        return flowManager.getCanvasHeader();
    }

    /**
     * Returns the first pill flagged as default-selected, so flags false, true, true give 1. With
     * a null list, an empty list or no flagged pill it returns 0.
     */
    public int getDefaultPillIndex () {
        List<AuthenticationFlowResponse.Pill> pills = getPills();
        int defaultIndex = 0;

        if (pills != null) {
            for (int i = 0; i < pills.size(); i++) {
                AuthenticationFlowResponse.Pill pill = pills.get(i);
                if (pill.getDefaultSelected()) {
                    return i;
                }
            }
        }

        return defaultIndex;
    }
    public ApiButtonModel getButtonByIdentifier(String identifier) {
        return flowManager.getButtonByIdentifier(identifier);
    }

    /**
     * Copies only the elements the flow lists: "header", "description" and "pills" fill text and
     * pills, and any other plain name is ignored. A selectedPillIndex of -1 means use the default
     * pill.
     */
    public LoginViewDataModel populateModel(LoginViewDataModel model, AuthenticationFlowResponse.Flow modelFlow, int selectedPillIndex) {

        if (model != null && modelFlow != null && modelFlow.getCanvasElements() != null) {

            List<String> elements = modelFlow.getCanvasElements();

            for (String item :
                    elements) {
                switch (item) {
                    case "header":
                        model.setTitle(getCanvasHeader());
                        break;
                    case "description":
                        model.setDescription(getCanvasDescription());
                        break;
                    case "pills":
                        model.setPills(getPills());
                        break;
                }

                // Elements like "buttons.<identifier>" name the canvas button to show
                if (StringUtils.contains(item, "buttons")) {
                    // "buttons.guest" splits to ["buttons", "guest"], giving identifier "guest";
                    // an entry without a dot yields one piece and is skipped. Each matching entry
                    // overwrites the button, so the last one wins. An unknown identifier sets it
                    // to null but leaves the earlier text.
                    String[] items = StringUtils.split(item, '.');

                    if (items != null && items.length > 1) {
                        String identifier = items[1];
                        model.mGuestLoginButton = getButtonByIdentifier(identifier);
                        if (model.mGuestLoginButton != null) {
                            model.setGuestLoginText(model.mGuestLoginButton.getButtonText());

                        }
                    }
                }
            }
        }

        // The flow and the selected pill are set even when the element loop was skipped.
        model.mFlowModel = modelFlow;

        // -1 is the sentinel for using getDefaultPillIndex; any other value is stored unchanged.
        if (selectedPillIndex == -1) {
            model.setSelectedPillIndex(getDefaultPillIndex());
        } else {
            model.setSelectedPillIndex(selectedPillIndex);
        }

        return model;
    }
}
