package com.weldatra.advodroid.assistantredux;

/**
 * Bootstrap Types
 */
public enum AssistantTypesRedux$BootstrapTypesEnum {
        TODOS("todos"),
        COMMANDS("commands"),
        SERVICES("services"),
        NOTIFICATIONS("notifications"),
        QUICK_ACTIONS("quick_actions"),
        ERROR("error");

        public String value;

        AssistantTypesRedux$BootstrapTypesEnum(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    public static AssistantTypesRedux$BootstrapTypesEnum fromValue(String value) {
        switch (value) {
            case "notifications": {
                return NOTIFICATIONS;
            }
            case "todos": {
                return TODOS;
            }
            case "commands": {
                return COMMANDS;
            }
            case "quick_actions": {
                return QUICK_ACTIONS;
            }
            case "services":
            case "service": {
                return SERVICES;
            }
            default: {
                return ERROR;
            }
        }
    }
}
