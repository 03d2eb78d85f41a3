/*
 * Builds one like-row model from a reaction. It copies the user fields, maps contentType, index
 * and contentId onto the section, source and location tracking values, and picks the avatar color.
 */
package com.weldatra.advodroid.contentlists.cards.datamodelInitializers;

import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.api.model.ReactionsResponse;
import com.weldatra.advodroid.contentlists.cards.datamodels.ReactionLikeCardDataModel;
import com.weldatra.advodroid.util.UserUtils;
import com.weldatra.advodroid.util.ui.UtilColor;
import com.weldatra.dh.android.googleplay.R;

public class ReactionLikeCardDataModelInitializer {

	public static ReactionLikeCardDataModel create(
			ReactionsResponse.Reaction reaction,
			int randomColor,
			String index,
			String contentId,
			String contentType) {

		// Stays null for a null reaction, so callers receive null rather than an empty model.
		ReactionLikeCardDataModel model = null;
		if(reaction != null) {
			model = new ReactionLikeCardDataModel();
			model.setUserId(reaction.getUserId());
			model.setUserName(UserUtils.getReactionDisplayName(reaction, false));
			model.setDetails(reaction.getDetails());
			model.setTrackingSection(contentType);
			model.setTrackingSource(index);
			model.setTrackingLocation(contentId);

			// A reaction with avatar info always resolves its own color, with article_card_overlay
			// passed as the default. The caller's random color is used only when avatar info is
			// absent.
			int color = reaction.getUserAvatarInfo() != null ? UtilColor.getColorOrDefault(reaction.getUserAvatarInfo().getColor(), R.color.article_card_overlay, WeldaTraApplication.getInstance()) : randomColor;
			model.mRandomColor = color;
			model.setReaction(reaction);
		}

		return model;
	}
}
