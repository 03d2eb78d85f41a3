/*
 * Backs the likes list for one piece of content: it turns reaction responses into row models, adds
 * them to or replaces the shared item list, and toggles a spinner row for paging. contentType and
 * contentId are stamped onto every row as tracking values, and the isLoadingAdded flag pairs each
 * addLoadingFooter call with one removeLoadingFooter call.
 */
package com.weldatra.advodroid.contentlists;

import androidx.recyclerview.widget.RecyclerView;

import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.activityfeed.cards.datamodels.LoadingSpinnerModel;
import com.weldatra.advodroid.adapter.recycler.MultiTypeDataBoundAdapter;
import com.weldatra.advodroid.api.model.ReactionsResponse;
import com.weldatra.advodroid.contentlists.cards.datamodelInitializers.ReactionLikeCardDataModelInitializer;
import com.weldatra.advodroid.util.ui.UtilColor;
import com.weldatra.dh.android.googleplay.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class LikeListAdapter extends MultiTypeDataBoundAdapter {

	public boolean isLoadingAdded = false;
	public String contentId;
	public String contentType;

	public LikeListAdapter(String contentType, String contentId) {
		this.contentId = contentId;
		this.contentType = contentType;
	}

	@Override
	public int getItemLayoutId(final int position) {
		// Spinner models get the spinner layout; any other item, including a null entry, gets the
		// like row layout.
		Object item = getItem(position);
		if (item instanceof LoadingSpinnerModel) {
			return R.layout.loading_spinner_card;
		}

		return R.layout.like_list_row;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		//Nothing needs to be done here
	}

	public void appendReactions(List<ReactionsResponse.Reaction> items) {
		addItems(buildReactionModels(items, true));
	}

	public void prependReactions(List<ReactionsResponse.Reaction> reactions) {
		setItems(buildReactionModels(reactions, false));
	}

	public void addLoadingFooter() {
		isLoadingAdded = true;
		addItem(new LoadingSpinnerModel());
	}

	/**
	 * Removes whatever sits at the last position, so the footer must still be the final item when
	 * this runs.
	 */
	public void removeLoadingFooter() {
		if(isLoadingAdded) {
			isLoadingAdded = false;
			removeItem(getItemCount() - 1);
		}
	}

	public final List<Object> buildReactionModels(List<ReactionsResponse.Reaction> items, boolean append) {
		// With append, numbering continues after the current items: with 20 items already present,
		// five new reactions are tagged "20" to "24". Without append, or when mItems is null,
		// numbering starts at "0".
		int index = 0;
		List<Object> models = new ArrayList<>();
		// One time-seeded Random per batch supplies the fallback avatar colors for every row in
		// that batch.
		Random random = new Random(System.currentTimeMillis());
		if(append) {
			index = mItems != null ? mItems.size() : 0;
		}

		// A null reaction becomes a null entry in the list, since the initializer returns null for
		// it.
		for(ReactionsResponse.Reaction reaction : items) {
			models.add(ReactionLikeCardDataModelInitializer.create(reaction,
					UtilColor.getRandomColor(random, WeldaTraApplication.getInstance()),
					String.valueOf(index),
					contentId,
					contentType));
			index++;
		}

		return models;
	}
}
