/*
 * Holds a submission's publish settings: which options the content allows, three user toggles, and
 * the content type, defaulting to false and UNKNOWN.
 */
package com.weldatra.advodroid.submitcontent.model

import com.weldatra.advodroid.submitcontent.SubmitContentType

class SubmissionPublishSettingsModel {
    var allowComments = false
    var translatable = false
    var sharable = false

    var archivable = false
    var draftable = false
    var saveable = false
    var featured = false
    var pinned = false
    var embeddable = false
    var publishable = false
    var scheduled = false

    var contentType : SubmitContentType = SubmitContentType.UNKNOWN

}
