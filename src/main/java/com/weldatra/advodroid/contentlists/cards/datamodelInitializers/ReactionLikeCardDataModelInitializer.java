package com.weldatra.advodroid.contentlists.cards.datamodelInitializers;

import android.graphics.Color;

import com.weldatra.advodroid.api.model.ReactionsResponse;
import com.weldatra.advodroid.contentlists.cards.datamodels.ReactionLikeCardDataModel;
import com.weldatra.advodroid.util.UserUtils;

public class ReactionLikeCardDataModelInitializer {

	public static ReactionLikeCardDataModel create(
			ReactionsResponse.Reaction reaction,
			int randomColor,
			String index,
			String contentId,
			String contentType) {

		ReactionLikeCardDataModel model = null;
		if(reaction != null) {
			model = new ReactionLikeCardDataModel();
			model.setUserId(reaction.getUserId());
			model.setUserName(UserUtils.getReactionDisplayName(reaction, false));
			model.setDetails(reaction.getDetails());
			model.setTrackingSection(contentType);
			model.setTrackingSource(index);
			model.setTrackingLocation(contentId);

			int color = reaction.getUserAvatarInfo() != null ? Color.parseColor(reaction.getUserAvatarInfo().getColor()) : randomColor;
			model.mRandomColor = color;
			model.setReaction(reaction);
		}

		return model;
	}
}
