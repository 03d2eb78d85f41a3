/*
 * Holds one row of the channel selection list, either a channel or a section header, and the two
 * are told apart by type. The secondary constructors fill the fixed fields for each kind, and both
 * start enabled, unchecked and with Section.NONE. Only checked and enabled change through setters,
 * each of which notifies data binding, while section can be reassigned directly. equals and
 * hashCode compare every field, including the current checked and enabled states.
 */
package com.weldatra.advodroid.submitcontent.channelselection

import androidx.databinding.BaseObservable
import com.weldatra.advodroid.api.model.ContentChannel
import java.util.Objects

class ChannelSelectionModel(
    val id: String,
    val type: Int,
    val sectionNameResId: Int,
    val channel: ContentChannel?,
    private var enabled: Boolean,
    private var checked: Boolean,
    var section: Section
) :
    BaseObservable() {

    /**
     * Create a new ChannelSelectionModel
     * @param channel The channel that this model represents
     */
    constructor(channel: ContentChannel) : this(
        channel.id,
        TYPE_CHANNEL,
        0,
        channel,
        true,
        false,
        Section.NONE
    )

    /**
     * Create a new ChannelSelectionModel to represent a section. Think headers/group titles for the channels
     * @param sectionNameResId section name string resource
     */
    constructor(sectionNameResId: Int) : this(
        sectionNameResId.toString(),
        TYPE_SECTION,
        sectionNameResId,
        null,
        true,
        false,
        Section.NONE)

    /**
     * Returns the same checked flag as isChecked, and equals and hashCode read that state through
     * this method.
     */
    fun isSelected(): Boolean {
        return checked
    }

    fun isChecked(): Boolean {
        return checked
    }

    fun setChecked(checked: Boolean) {
        this.checked = checked
        notifyPropertyChanged(106)
    }

    fun isEnabled(): Boolean {
        return enabled
    }

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
        notifyPropertyChanged(60)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // The javaClass check makes instances of different classes unequal even when their fields
        // match.
        if (other == null || javaClass != other.javaClass) {
            return false
        }

        val that = other as ChannelSelectionModel?

        return id == that!!.id &&
                type == that.type &&
                sectionNameResId == that.sectionNameResId &&
                section === that.section &&
                isEnabled() == that.isEnabled() &&
                isSelected() == that.isSelected() &&
                channel == that.channel
    }

    override fun hashCode(): Int {
        // Hashes the same fields that equals compares, so equal models get equal hashes.
        return Objects.hash(id, type, sectionNameResId, channel, section, isEnabled(), isSelected())
    }

    override fun toString(): String {
        return "ChannelSelectionModel(id=" + id + ", type=" + type +
                ", sectionNameResId=" + sectionNameResId + ", channel=" + channel +
                ", _enabled=" + enabled + ", _checked=" + checked + ", section=" + section + ")"
    }

    companion object {
        /**
         * These are the values for type: TYPE_SECTION marks header rows built from a string
         * resource id, and TYPE_CHANNEL marks rows built from a ContentChannel.
         */
        const val TYPE_SECTION = 0
        const val TYPE_CHANNEL = 1
    }

}
