package com.weldatra.advodroid.submitcontent.channelselection

import android.widget.CheckedTextView

/**
 * Receives taps on rows in the channel selection list.
 */
interface ChannelSelectionListener {

    /**
     * Callback with the clicked channel view and the model the view represents.
     * @param view The view that was clicked
     * @param model The model that the view represents
     */
    fun onChannelSelected(view: CheckedTextView, model: ChannelSelectionModel)
}
