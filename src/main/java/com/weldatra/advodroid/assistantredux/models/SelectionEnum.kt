/*
 * Maps a selection mode string to its enum value; "multiple" gives multi selection, while null or
 * any other value falls back to single selection.
 */
package com.weldatra.advodroid.assistantredux.models

enum class SelectionEnum constructor(value: String) {
    SINGLE_SELECTION("single"),
    MULTI_SELECTION("multiple");

    companion object {
        fun fromValue(value: String?) =
            when (value) {
                "multiple" -> MULTI_SELECTION
                "single" -> SINGLE_SELECTION
                else -> SINGLE_SELECTION
            }
    }

}
