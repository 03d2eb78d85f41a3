package com.weldatra.advodroid.activityfeed.cards.datamodels;

import android.graphics.Color;
import android.view.View;

import com.daasuu.bl.BubbleLayout;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.util.ui.UtilColor;

import java.util.Random;

import org.apache.commons.lang3.StringUtils;

/**
 * Model representing a message card feed item
 */
public class ArticleMessageModel extends ArticleCardModel {

    /**
     * Sets the bubble and strip color from the feed item's border color.
     * Uses a random color if none is available.
     * @param bubbleLayout
     * @param cardData
     * @param backgroundStripView
     */
    public static void applyBorderColor(BubbleLayout bubbleLayout, ArticleMessageModel cardData, View backgroundStripView
    ) {
        // The border color must be a string Color.parseColor accepts, or it throws
        // IllegalArgumentException. The attributes must be non-null.
        if (cardData.getFeedItem() != null && StringUtils.isNotBlank(cardData.getFeedItem().getAttributes().getBorderColor())) {
            int colorCode = Color.parseColor(cardData.getFeedItem().getAttributes().getBorderColor());
            bubbleLayout.setBubbleColor(colorCode);
            backgroundStripView.setBackgroundColor(colorCode);
        } else {
            // Seeded with the current time, so the fallback color can differ on each bind. The
            // bubble and the strip always get the same color.
            Random rnd = new Random(System.currentTimeMillis());
            int color = UtilColor.getRandomColor(rnd, WeldaTraApplication.getInstance());
            bubbleLayout.setBubbleColor(color);
            backgroundStripView.setBackgroundColor(color);
        }
    }


    @Override
    public String getFeedItemId2() {
        return mFeedItem.getId();
    }
}
