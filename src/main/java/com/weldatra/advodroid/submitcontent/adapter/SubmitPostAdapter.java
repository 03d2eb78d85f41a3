/*
 * Holds the cards of the submissions screen: five recent-activity short lists built once into a
 * map, plus an uploading card created on demand. Only the published list is shown at first, and it
 * stays shown when empty; the others are added when they receive feed items and removed when they
 * become empty. The uploading card is inserted at the top on the first upload event and removes
 * itself through a callback passed to its model. Cards carry order positions that sortItems uses
 * to restore a fixed order: uploading 0, draft 1, published 2, pending 3, scheduled 4, archived 5.
 */
package com.weldatra.advodroid.submitcontent.adapter;

import androidx.databinding.ObservableInt;

import com.weldatra.advodroid.ApplicationConstants;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.adapter.recycler.MultiTypeDataBoundAdapter;
import com.weldatra.advodroid.adapter.recycler.base.DataBoundViewHolder;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.events.UploadingContentEvent;
import com.weldatra.advodroid.submitcontent.SubmissionStatsClickHandler;
import com.weldatra.advodroid.submitcontent.UploadingContentCardClickHandler;
import com.weldatra.advodroid.submitcontent.cards.RecentActivityShortListCardModel;
import com.weldatra.advodroid.submitcontent.cards.OrderedModel;
import com.weldatra.advodroid.submitcontent.cards.UploadContentShortListCardDataModel;
import com.weldatra.advodroid.submitcontent.cards.UploadContentShortListCardModel;
import com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardClickHandler;
import com.weldatra.dh.android.googleplay.R;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * RecyclerView adapter for the submission short lists
 */
public class SubmitPostAdapter extends MultiTypeDataBoundAdapter<OrderedModel> {
    public SubmissionStatsClickHandler statsClickHandler;
    public BaseArticleCardClickHandler articleClickHandler;
    public UploadingContentCardClickHandler uploadingClickHandler;
    /**
     * Filled once by initShortLists; the same model instances are reused when their cards are
     * removed and added again.
     */
    public HashMap<ApplicationConstants.ShortListType, RecentActivityShortListCardModel> shortListModels;
    public UploadContentShortListCardModel uploadingCardModel;
    /**
     * Its value stays 0 here; notifyScrollToPosition only fires observers, and 0 is the index
     * where the uploading card is inserted.
     */
    public ObservableInt scrollToPosition = new ObservableInt(0);
    /**
     * Field initializers run before the constructor body, so the id is already set when
     * initShortLists builds the card models.
     */
    public String currentUserId = StateManager.getProfileId(WeldaTraApplication.getInstance());

    public SubmitPostAdapter(BaseArticleCardClickHandler articleClickHandler,
                             SubmissionStatsClickHandler statsClickHandler,
                             UploadingContentCardClickHandler uploadingClickHandler) {
        this.statsClickHandler = statsClickHandler;
        this.articleClickHandler = articleClickHandler;
        this.uploadingClickHandler = uploadingClickHandler;

        initShortLists();

        // The published card is the only one added at construction, and it shows its empty state
        // until items arrive.
        RecentActivityShortListCardModel publishedShortListCardModel = shortListModels.get(ApplicationConstants.ShortListType.PUBLISHED);
        publishedShortListCardModel.setShowEmptyState(true);

        addItem(publishedShortListCardModel);
    }

    public void addUploadingEvent(UploadingContentEvent uploadingEvent) {
        // The first event creates the card; later events are passed to the existing one.
        if (uploadingCardModel == null) {
            addUploadingCard();
        }
        uploadingCardModel.addOrUpdatelistCardModels(uploadingEvent);
    }

    public void addUploadingCard() {
        uploadingCardModel = new UploadContentShortListCardModel(
                ApplicationConstants.ShortListType.UPLOAD_IN_PROGRESS,
                currentUserId,
                uploadingClickHandler,
                () -> {
                    int index = mItems.indexOf(uploadingCardModel);
                    removeItem(index);
                    uploadingCardModel = null;
                },
                0);
        // Index 0 puts the card on top, matching its order position 0.
        addItem(0, uploadingCardModel);
        notifyScrollToPosition();
    }

    public void removeFailedUploads() {
        UploadContentShortListCardModel cardModel = getUploadingCardModel();
        if (cardModel != null) {
            for (UploadContentShortListCardDataModel uploadingModel: cardModel.mShortlistCardModels) {
                // Only errored uploads that cannot be retried are handed to the uploading click
                // handler for removal.
                if (uploadingModel.isError() && !uploadingModel.isRepeatable()) {
                    uploadingClickHandler.onRemoveFromUploadingList(uploadingModel);
                }
            }
        }
    }

    /**
     * The second argument is each card's order position, which sortItems uses.
     */
    public final void initShortLists() {
        shortListModels = new HashMap<>();

        shortListModels.put(ApplicationConstants.ShortListType.DRAFT,
                createShortListCardModel(ApplicationConstants.ShortListType.DRAFT, 1));

        shortListModels.put(ApplicationConstants.ShortListType.PUBLISHED,
                createShortListCardModel(ApplicationConstants.ShortListType.PUBLISHED, 2));

        shortListModels.put(ApplicationConstants.ShortListType.PENDING,
                createShortListCardModel(ApplicationConstants.ShortListType.PENDING, 3));

        shortListModels.put(ApplicationConstants.ShortListType.SCHEDULED,
                createShortListCardModel(ApplicationConstants.ShortListType.SCHEDULED, 4));

        shortListModels.put(ApplicationConstants.ShortListType.ARCHIVED,
                createShortListCardModel(ApplicationConstants.ShortListType.ARCHIVED, 5));
    }

    public UploadContentShortListCardModel getUploadingCardModel() {
        return uploadingCardModel;
    }

    public int getUploadingCount() {
        if (uploadingCardModel == null) { return 0; }
        // Counts every entry in the uploading card, including failed ones that are still listed.
        return uploadingCardModel.mShortlistCardModels.size();
    }

    public boolean hasRecentActivity() {
        if (shortListModels != null) {
            // Checks all five lists, including those whose cards are not currently shown.
            for (RecentActivityShortListCardModel recentActivityShortListCardModel : shortListModels.values()) {
                if (recentActivityShortListCardModel.getFeedItemCount() > 0) { return true; }
            }
        }
        return false;
    }

    public void sortItems() {
        // Sorts ascending by order position; for example, an appended draft card (1) moves above
        // the published card (2).
        Collections.sort(mItems, (model1, model2) -> model1.getModelOrderPosition() - model2.getModelOrderPosition());
        notifyDataSetChanged();
    }

    public void notifyScrollToPosition() {
        scrollToPosition.notifyChange();
    }

    public void clearNonPublishedShortLists() {
        // Removes the four other short lists from display while keeping their models in the map
        // for reuse.
        mItems.remove(shortListModels.get(ApplicationConstants.ShortListType.ARCHIVED));
        mItems.remove(shortListModels.get(ApplicationConstants.ShortListType.PENDING));
        mItems.remove(shortListModels.get(ApplicationConstants.ShortListType.SCHEDULED));
        mItems.remove(shortListModels.get(ApplicationConstants.ShortListType.DRAFT));
        RecentActivityShortListCardModel publishedShortListCardModel = shortListModels.get(ApplicationConstants.ShortListType.PUBLISHED);
        // The published card is emptied and kept so it shows its empty state; the uploading card
        // is left in place.
        publishedShortListCardModel.setFeedItems(null);
        publishedShortListCardModel.setShowEmptyState(true);
        notifyDataSetChanged();
    }

    /***
     * Sets the feed items of the given short list
     */
    public void setShortListFeedItems(List<Feed> feedItems, ApplicationConstants.ShortListType listType) {

        RecentActivityShortListCardModel shortListCardModel = shortListModels.get(listType);
        // Types without a short list, such as UPLOAD_IN_PROGRESS, are ignored.
        if (shortListCardModel == null) { return; }

        shortListCardModel.setFeedItems(feedItems);
        // feedItems must not be null, since isEmpty is called on it.
        shortListCardModel.setShowEmptyState(feedItems.isEmpty());

        if (listType == ApplicationConstants.ShortListType.PUBLISHED) {
            // the published shortlist card stays visible even when empty
            return;
        }

        if (feedItems.isEmpty()) {
            removeItem(shortListCardModel);
            notifyDataSetChanged();

        } else if (!mItems.contains(shortListCardModel)) {
            // The card is appended at the end, so it reaches its ordered slot only after sortItems
            // runs.
            addItem(shortListCardModel);
        }
    }

    public final RecentActivityShortListCardModel createShortListCardModel(final ApplicationConstants.ShortListType type, final int orderPosition) {
        // Each card gets its own BaseArticleCardClickHandler that wraps the shared one with the
        // string "submission", along with the current user id.
        return new RecentActivityShortListCardModel(type, new BaseArticleCardClickHandler(articleClickHandler, "submission"), currentUserId, "submission", orderPosition);
    }

    /***
     * Layout for each item type
     */
    @Override
    public int getItemLayoutId(int position) {
        Object model = getItem(position);
        if (model instanceof RecentActivityShortListCardModel) {
            return R.layout.submission_resent_activity_shortlist_card;
        } else if (model instanceof UploadContentShortListCardModel) {
            return R.layout.upload_content_shortlist_card;
        }
        return 0;
    }

    @Override
    public void bindItem(DataBoundViewHolder holder, int position, List payloads) {
        // The superclass binds the model first; the extra variables are then set on the same
        // binding.
        super.bindItem(holder, position, payloads);

        // binds the position and the stats click handler of each ShortList
        holder.binding.setVariable(141, Integer.valueOf(position));
        holder.binding.setVariable(70, statsClickHandler);
    }

}
