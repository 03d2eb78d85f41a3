/*
 * Indexes the flow list by code and the canvas buttons by identifier once at construction, then
 * answers the lookups and canvas queries that LoginViewController delegates to it. The text
 * getters return "" when the canvas is missing or the text is blank, so callers can assign them
 * directly. The maps are filled only by indexFlowsAndButtons; reassigning flows or canvas later
 * does not rebuild them.
 */
package com.weldatra.advodroid.login.authentication.viewcontroller;

import com.weldatra.advodroid.api.model.ApiButtonModel;
import com.weldatra.advodroid.api.model.AuthenticationFlowResponse;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class FlowManager {
    public List<AuthenticationFlowResponse.Flow> flows;
    public AuthenticationFlowResponse.Canvas canvas;
    /**
     * A later flow with the same code replaces an earlier one, and a HashMap has no defined
     * iteration order.
     */
    public Map<String, AuthenticationFlowResponse.Flow> flowsByCode = new HashMap<>();
    public Map<String, ApiButtonModel> buttonsByIdentifier = new HashMap<>();


    public FlowManager(List<AuthenticationFlowResponse.Flow> flows, AuthenticationFlowResponse.Canvas canvas) {
        this.flows = flows;
        this.canvas = canvas;
        indexFlowsAndButtons();

    }

    public String getCanvasDescription() {
        if (canvas == null || StringUtils.isBlank(canvas.getDescription())) {
            return "";
        } else {
            return canvas.getDescription();
        }
    }

    public String getCanvasHeader() {
        if (canvas == null || StringUtils.isBlank(canvas.getHeader())) {
            return "";
        } else {
            return canvas.getHeader();
        }
    }

    /**
     * Returns the code of a flow whose stage matches, or "default" when none does. If several
     * flows share the stage, which code is returned depends on the map's iteration order.
     */
    public String getCodeForStage(String stage) {
        String outCode = LoginViewController.CODE_DEFAULT;

        Collection<AuthenticationFlowResponse.Flow> values = flowsByCode.values();
        for (AuthenticationFlowResponse.Flow flowModel : values) {
            if (StringUtils.equals(stage, flowModel.getStage())) {
                outCode = flowModel.getCode();
            }
        }

        return outCode;
    }

    /**
     * Null for an unknown code, which LoginViewController resolves to TEMPLATE_ERROR.
     */
    public AuthenticationFlowResponse.Flow getFlowByCode(String code) {
        return flowsByCode.get(code);
    }


    /**
     * Adds to the existing maps without clearing them. A null flow list or null button list is
     * skipped.
     */
    public final void indexFlowsAndButtons() {
        if (flows != null) {
            for (AuthenticationFlowResponse.Flow flowModel : flows) {
                flowsByCode.put(flowModel.getCode(), flowModel);
            }
        }

        if (canvas != null && canvas.getButtons() != null) {
            for (ApiButtonModel apiButtonModel : canvas.getButtons()) {
                buttonsByIdentifier.put(apiButtonModel.getIdentifier(), apiButtonModel);
            }
        }
    }

    /**
     * Unlike the text getters, this returns null when there is no canvas.
     */
    public List<AuthenticationFlowResponse.Pill> getPills() {
        if (canvas != null) {
            return canvas.getPills();
        } else {
            return null;
        }
    }

    public ApiButtonModel getButtonByIdentifier(String identifier) {
        return buttonsByIdentifier.get(identifier);
    }
}
