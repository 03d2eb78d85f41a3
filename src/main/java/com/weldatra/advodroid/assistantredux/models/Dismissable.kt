package com.weldatra.advodroid.assistantredux.models

import com.weldatra.advodroid.api.model.iaction.Request

/**
 * Implementers of this model will have an ability to dismiss that UI element
 */
interface Dismissable {
    fun onDismiss()
    /**
     * Nullable, so an implementer may supply no request.
     */
    fun getDismissRequest(): Request?
    fun getAnalyticsKey() : String
    val isDismissable: Boolean
}
