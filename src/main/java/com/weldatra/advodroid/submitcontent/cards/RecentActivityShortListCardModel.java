/*
 * Card model for a short list of recent activity that also reports a fixed ordering position, so
 * it can be sorted alongside other OrderedModel cards; at construction it flags whether the list
 * belongs to the signed-in user.
 */
package com.weldatra.advodroid.submitcontent.cards;

import com.weldatra.advodroid.ApplicationConstants;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardClickHandler;
import com.weldatra.advodroid.userprofile.cards.ShortListCardModel;
import com.weldatra.advodroid.util.UserUtils;

public class RecentActivityShortListCardModel extends ShortListCardModel implements OrderedModel {
    public final int modelOrderPosition;

    public RecentActivityShortListCardModel(ApplicationConstants.ShortListType shortLisType, BaseArticleCardClickHandler
            articleCardClickHandler, String userId, String shortListTitle, int modelOrderPosition) {
        super(shortLisType, articleCardClickHandler, userId, shortListTitle);
        this.modelOrderPosition = modelOrderPosition;
        // The check runs once, here, through the application singleton, so the application
        // instance must exist before this model is built.
        setIsCurrentUser(UserUtils.isCurrentUser(userId,
                WeldaTraApplication.getInstance()));
    }

    @Override
    public int getModelOrderPosition() {
        return modelOrderPosition;
    }
}
