/*
 * Lists publish actions and content types whose lowercase constant names are looked up in cached
 * profile lists.
 */
package com.weldatra.advodroid.appconfiguration.configurationtypes

enum class PublishConfigurationType(configurationName: String) {
    UNKNOWN("unknown"),
    SUBMIT("submit"),
    PUBLISH("publish"),
    DRAFT("draft"),
    ARCHIVE("archive"),
    SHARE("share"),
    COMMENT("comment"),
    TRANSLATE("translate");

    companion object
}
