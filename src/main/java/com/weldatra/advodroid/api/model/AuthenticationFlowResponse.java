/*
 * Gson target for an authentication flow: a Canvas describing the shared screen and an ordered
 * list of Flow steps. The Canvas holds a header, a description, pill selectors and buttons. Each
 * step has its own texts, input fields, buttons, and the HTTP method and endpoint stored with it.
 * Input describes one form field with its type, help text, requirements and prefilled value, and
 * Pill is a selectable option carrying a destination code. The four nested types are inner
 * (non-static) classes, so each instance refers to an enclosing AuthenticationFlowResponse.
 * @Expose matters only when the Gson instance is built to exclude fields without it.
 */
package com.weldatra.advodroid.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class AuthenticationFlowResponse {

    @SerializedName("canvas")
    @Expose
    public Canvas canvas;
    /**
     * Stays null when the JSON has no "flow" key, so callers must check for null before iterating;
     * an empty JSON array gives an empty list instead.
     */
    @SerializedName("flow")
    @Expose
    public List<Flow> flow = null;

    public Canvas getCanvas() {
        return canvas;
    }

    public void setCanvas(Canvas canvas) {
        this.canvas = canvas;
    }

    public List<Flow> getFlow() {
        return flow;
    }

    public void setFlow(List<Flow> flow) {
        this.flow = flow;
    }

    /**
     * Screen content that is not tied to one step. Its buttons reuse ApiButtonModel, so their
     * type, method and endpoint resolve through that class's getters.
     */
    public class Canvas implements Serializable {

        @SerializedName("description")
        @Expose
        public String description;
        @SerializedName("header")
        @Expose
        public String header;
        /**
         * Pills and buttons likewise stay null when their keys are absent from the JSON.
         */
        @SerializedName("pills")
        @Expose
        public List<Pill> pills = null;

        @SerializedName("buttons")
        @Expose
        public List<ApiButtonModel> buttons = null;

        public List<ApiButtonModel> getButtons() {
            return buttons;
        }

        public void setButtons(List<ApiButtonModel> buttons) {
            this.buttons = buttons;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getHeader() {
            return header;
        }

        public void setHeader(String header) {
            this.header = header;
        }

        public List<Pill> getPills() {
            return pills;
        }

        public void setPills(List<Pill> pills) {
            this.pills = pills;
        }

    }

    /**
     * One step of the flow. Stage, code and action are kept as raw strings exactly as sent, with
     * no validation here.
     */
    public class Flow implements Serializable{

        @SerializedName("action")
        @Expose
        public String action;

        @SerializedName("buttons")
        @Expose
        public List<ApiButtonModel> buttons = null;
        @SerializedName("code")
        @Expose
        public String code;
        @SerializedName("description")
        @Expose
        public String description;
        @SerializedName("endpoint")
        @Expose
        public String endpoint;
        @SerializedName("footer")
        @Expose
        public String footer;
        @SerializedName("header")
        @Expose
        public String header;
        @SerializedName("inputs")
        @Expose
        public List<Input> inputs = null;
        /**
         * Method and endpoint belong to the step itself and are separate from any method and
         * endpoint carried by this step's buttons.
         */
        @SerializedName("method")
        @Expose
        public String method;
        @SerializedName("stage")
        @Expose
        public String stage;
        /**
         * Unlike most keys in this file, this one is camel case in the JSON; it holds a plain list
         * of strings and stays null when absent.
         */
        @SerializedName("canvasElements")
        @Expose
        public List<String> canvasElements = null;

        public String getAction() {
            return action;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public List<ApiButtonModel> getButtons() {
            return buttons;
        }

        public void setButtons(List<ApiButtonModel> buttons) {
            this.buttons = buttons;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getEndpoint() {
            return endpoint;
        }

        public void setEndpoint(String endpoint) {
            this.endpoint = endpoint;
        }

        public String getFooter() {
            return footer;
        }

        public void setFooter(String footer) {
            this.footer = footer;
        }

        public String getHeader() {
            return header;
        }

        public void setHeader(String header) {
            this.header = header;
        }

        public List<Input> getInputs() {
            return inputs;
        }

        public void setInputs(List<Input> inputs) {
            this.inputs = inputs;
        }

        public String getMethod() {
            return method;
        }

        public void setMethod(String method) {
            this.method = method;
        }

        public String getStage() {
            return stage;
        }

        public void setStage(String stage) {
            this.stage = stage;
        }

        public List<String> getCanvasElements() {
            return canvasElements;
        }

        public void setCanvasElements(List<String> canvasElements) {
            this.canvasElements = canvasElements;
        }

    }


    /**
     * One form field. hidden is a boxed Boolean, so it is null rather than false when the key is
     * missing, and required arrives as a String rather than a boolean.
     */
    public class Input implements Serializable {

        @SerializedName("fieldName")
        @Expose
        public String fieldName;
        @SerializedName("fieldType")
        @Expose
        public String fieldType;
        @SerializedName("helpText")
        @Expose
        public String helpText;
        @SerializedName("hidden")
        @Expose
        public Boolean hidden;
        @SerializedName("required")
        @Expose
        public String required;
        /**
         * Null when the key is absent, so check before iterating.
         */
        @SerializedName("requirements")
        @Expose
        public List<String> requirements = null;
        @SerializedName("value")
        @Expose
        public String value;

        public String getFieldName() {
            return fieldName;
        }

        public void setFieldName(String fieldName) {
            this.fieldName = fieldName;
        }

        public String getFieldType() {
            return fieldType;
        }

        public void setFieldType(String fieldType) {
            this.fieldType = fieldType;
        }

        public String getHelpText() {
            return helpText;
        }

        public void setHelpText(String helpText) {
            this.helpText = helpText;
        }

        public Boolean getHidden() {
            return hidden;
        }

        public void setHidden(Boolean hidden) {
            this.hidden = hidden;
        }

        public String getRequired() {
            return required;
        }

        public void setRequired(String required) {
            this.required = required;
        }

        public List<String> getRequirements() {
            return requirements;
        }

        public void setRequirements(List<String> requirements) {
            this.requirements = requirements;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    /**
     * The JSON key "default" is a Java keyword, so it maps to defaultSelected. Being a primitive,
     * defaultSelected reads as false when the key is absent.
     */
    public class Pill implements Serializable {
        @SerializedName("buttonText")
        @Expose
        public String buttonText;
        @SerializedName("default")
        @Expose
        public boolean defaultSelected;
        @SerializedName("destinationCode")
        @Expose
        public String destinationCode;
        @SerializedName("type")
        @Expose
        public String type;

        public String getButtonText() {
            return buttonText;
        }

        public void setButtonText(String buttonText) {
            this.buttonText = buttonText;
        }

        public boolean getDefaultSelected() {
            return defaultSelected;
        }

        public void setDefaultSelected(boolean defaultSelected) {
            this.defaultSelected = defaultSelected;
        }

        public String getDestinationCode() {
            return destinationCode;
        }

        public void setDestinationCode(String destinationCode) {
            this.destinationCode = destinationCode;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }

}
