/*
 * Enums that map the assistant server's type strings to constants. Bootstrap, action and model
 * types keep their string in value, card types keep none, and button types have no string at all.
 * The string lookups are switch statements whose default is ERROR, so an unknown type lands on
 * ERROR.
 */
package com.weldatra.advodroid.assistantredux;

/**
 * Assistant types: bootstrap item and action types, card types, model types and button types.
 */
public class AssistantTypesRedux {

    /**
     * Bootstrap Types
     */
    public enum BootstrapTypesEnum {
            TODOS("todos"),
            COMMANDS("commands"),
            SERVICES("services"),
            NOTIFICATIONS("notifications"),
            QUICK_ACTIONS("quick_actions"),
            ERROR("error");

            public String value;

            BootstrapTypesEnum(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }

        /**
         * Both "services" and "service" give SERVICES, and any other string, "error" included,
         * gives ERROR; a null value throws NullPointerException in the string switch.
         */
        public static BootstrapTypesEnum fromValue(String value) {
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

    /**
     * Action Types
     */
    public enum BootstrapActionTypesEnum {
            /**
             * This enum has no string lookup; its string is read only through getValue.
             */
            SEARCH("search"),
            SEARCH_HISTORY("search_history"),
            ACK_NOTIFICATION("acknowledge_notification"),
            ACK_ALL_NOTIFICATION("acknowledge_all_notifications"),
            LIST_ALL_COMMANDS("list_commands"),
            ERROR("error"),
            ASSETS_SYNC("assets_sync");

            public String value;

        BootstrapActionTypesEnum(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    public enum AssistantCardTypesEnum {
            NOTIFICATION("notification"),
            ERROR("error"),
            TODO("todo"),
            POLL("poll"),
            CONTENT_APPROVAL("content_approval"),
            CONTENT_ACKNOWLEDGEMENT("content_acknowledgement");

            /**
             * The argument is not stored, so these constants carry no string and fromKey is the
             * only mapping.
             */
            AssistantCardTypesEnum(String notification) {
            }

            /**
             * Only an exact match counts: "poll" gives POLL, while the plural "polls" or
             * "notifications" gives ERROR; a null value throws NullPointerException.
             */
            public static AssistantCardTypesEnum fromKey(String value) {
                switch (value) {
                    case "notification": {
                        return NOTIFICATION;
                    }
                    case "todo": {
                        return TODO;
                    }
                    case "poll": {
                        return POLL;
                    }
                    case "content_approval": {
                        return CONTENT_APPROVAL;
                    }
                    case "content_acknowledgement": {
                        return CONTENT_ACKNOWLEDGEMENT;
                    }
                    default: {
                        return ERROR;
                    }
                }

            }
        }

    /**
     * Unlike card types, model type strings are plural, for example "polls" for POLL, and no
     * lookup from a string exists.
     */
    public enum AssistantModelType {
        NOTIFICATION("notifications"),
        TODO("todos"),
        SERVICES("services"),
        COMMANDS("commands"),
        LOADING("loading"),
        RESOURCES("resources"),
        POLL("polls"),
        QUICK_ACTIONS("quick_actions");

        public String value;

        AssistantModelType(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * Plain constants with no strings attached.
     */
    public enum ButtonsTypeEnum {
            CHIP,

            BASE,

            ACTION,

            COMMAND,

            RADIO,

            RESULT
    }

}
