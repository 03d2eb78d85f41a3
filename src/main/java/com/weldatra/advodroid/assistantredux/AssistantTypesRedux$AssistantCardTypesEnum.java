package com.weldatra.advodroid.assistantredux;

public enum AssistantTypesRedux$AssistantCardTypesEnum {
        NOTIFICATION("notification"),
        ERROR("error"),
        TODO("todo"),
        POLL("poll"),
        CONTENT_APPROVAL("content_approval"),
        CONTENT_ACKNOWLEDGEMENT("content_acknowledgement");

        AssistantTypesRedux$AssistantCardTypesEnum(String notification) {
        }

        public static AssistantTypesRedux$AssistantCardTypesEnum fromKey(String value) {
            switch (value) {
                case "notification": {
                    return NOTIFICATION;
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
