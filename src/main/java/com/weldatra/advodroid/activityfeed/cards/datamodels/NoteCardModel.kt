/*
 * Supplies static helpers for a note card: one colors the bubble and top bar from the feed item's
 * border color, falling back to a random color; the other sets up expandable HTML description text
 * with tracking, card-click forwarding and long-press copy. Both read the model's feed item,
 * location and position, so the model must be populated before they run.
 */
package com.weldatra.advodroid.activityfeed.cards.datamodels

import android.graphics.Color
import android.text.Html
import android.view.View
import android.widget.TextView
import com.daasuu.bl.BubbleLayout
import com.weldatra.advodroid.WeldaTraApplication
import com.weldatra.advodroid.analytics.tracking.CommonTrackingUtil
import com.weldatra.advodroid.analytics.tracking.FeedTrackEvent
import com.weldatra.advodroid.customviews.ReadMoreOption
import com.weldatra.advodroid.events.CopyDialogShowEvent
import com.weldatra.advodroid.restrictions.RestrictionSettings
import com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardClickHandler
import com.weldatra.advodroid.util.ui.UtilColor
import com.weldatra.dh.android.googleplay.R
import org.apache.commons.lang3.StringUtils
import org.greenrobot.eventbus.EventBus
import java.util.Random

class NoteCardModel : ArticleCardModel() {

    companion object {
        @JvmStatic
        fun applyBubbleColors(bubbleLayout: BubbleLayout, model: NoteCardModel, topBar: View) {
            // A random color is always computed first and kept as the fallback.
            val rnd = Random(System.currentTimeMillis())
            var color: Int = UtilColor.getRandomColor(rnd, WeldaTraApplication.getInstance())
            // The border color is only tried when the feed item, its attributes and a non-empty
            // value are all present.
            if (model.feedItem != null && model.feedItem.attributes != null && StringUtils.isNotEmpty(model.feedItem.attributes.borderColor)) {
                try {
                    // An unparsable string such as "#12GG45" makes parseColor throw, which leaves
                    // the random color in place.
                    color = Color.parseColor(model.feedItem.attributes.borderColor)
                } catch (e: IllegalArgumentException) {
                    // keep the random color
                }
            }
            // The bubble and the top bar always receive the same color.
            bubbleLayout.setBubbleColor(color)
            topBar.setBackgroundColor(color)
        }

        @JvmStatic
        fun initializeReadMoreOption(
            tvDescription: TextView,
            model: NoteCardModel,
            text: String,
            listener: BaseArticleCardClickHandler?
        ) {
            val readMoreOption = ReadMoreOption.Builder()
                .textLength(10, 1)
                .moreLabel(tvDescription.context.resources.getString(R.string.read_more))
                .lessLabel(tvDescription.context.resources.getString(R.string.read_less))
                .moreLabelColor(Color.BLUE)
                .lessLabelColor(Color.BLUE)
                .underlineLabel(false)
                .animateExpand(false)
                .build()
            // The view shows the HTML-rendered text, but the long-press copy below posts the raw,
            // unconverted string.
            readMoreOption.addReadMoreTo(tvDescription, Html.fromHtml(text))
            readMoreOption.setReadMoreClickListener(object : ReadMoreOption.OnReadMoreOptionClickListener {
                override fun onReadMoreClick(isOpen: Boolean) {
                    // When isOpen is true the event is tracked as show more, and when it is false
                    // as show less.
                    val trackEvent: String =
                        if (isOpen) "ADV:ContentCard:showmore" else "ADV:ContentCard:showless"
                    // The content channel id is only sent when the card location is "channel",
                    // ignoring case; otherwise it is null.
                    val event = FeedTrackEvent().setEventName(trackEvent)
                        .setLocation(model.cardLocation)
                        .setFeedItemId(model.feedItem.feedItemId)
                        .setQuestionId(model.feedItem.id)
                        .setCategory(model.profileId).setContentChannelId(if (StringUtils.equalsIgnoreCase(model.cardLocation, "channel")) model.channelId else null)
                        .setIndex(model.cardPosition)
                    CommonTrackingUtil.trackFeedItemTap(event)
                }
            })
            tvDescription.setOnClickListener {
                // A card click is forwarded only when the read-more option reports no label click,
                // and it is dropped when the listener is null.
                if (!readMoreOption.isReadMoreClicked()) {
                    if (listener != null) {
                        listener.onCardClicked(
                            null,
                            model.mFeedItem,
                            model.cardPosition.toInt()
                        )
                    }
                }
            }
            tvDescription.setOnLongClickListener {
                if (!RestrictionSettings.isCopyPasteDisabled(it.context)) {
                    EventBus.getDefault().post(CopyDialogShowEvent(text))
                }
                // Returning true consumes the long press even when copy is disabled.
                true
            }
        }
    }

    override fun getFeedItemId2(): String = mFeedItem.id
}
