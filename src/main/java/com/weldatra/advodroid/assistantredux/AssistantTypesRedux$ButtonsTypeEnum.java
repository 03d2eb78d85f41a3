package com.weldatra.advodroid.assistantredux;

public enum AssistantTypesRedux$ButtonsTypeEnum {
        CHIP,

        BASE,

        ACTION,

        COMMAND,

        RADIO,

        RESULT
}
