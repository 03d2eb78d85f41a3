package com.weldatra.advodroid.submitcontent.channelselection

/**
 * Represents the category in which a channel is categorized as
 */
enum class Section {
    YOUR,
    AUTO,
    APPROVAL,
    ALL,
    NONE;

    /**
     * @return true if YOUR is paired with AUTO or APPROVAL, in either order
     */
    fun isCompatible(other: Section): Boolean {
        // The check is symmetric. YOUR paired with YOUR is false, and ALL or NONE is never
        // compatible.
        return (this == YOUR && (other == AUTO || other == APPROVAL))
                || ((this == AUTO || this == APPROVAL) && other == YOUR)
    }
}
