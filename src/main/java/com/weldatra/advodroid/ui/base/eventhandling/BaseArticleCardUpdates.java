/*
 * Keeps feed cards in step with results that arrive on the default EventBus. It undoes the
 * optimistic like or bookmark state when a request fails, and it marks question cards with
 * submission errors. It also rebuilds or redraws a card when an updated feed item is broadcast.
 * Every lookup and redraw goes through the BaseFunctionForArticleCard callbacks: getPositionForId
 * finds the card, getItem reads its model and notifyItemChanged redraws it. Replacing a card needs
 * the callbacks to be an ActivityFeedAdapter. The like and bookmark failure handlers post an
 * UpdateFeedItemEvent carrying the reverted feed as JSON, and this same registered instance
 * receives that event in onEventMainThread.
 */
package com.weldatra.advodroid.ui.base.eventhandling;

import com.weldatra.advodroid.ApplicationConstants;
import com.weldatra.advodroid.activityfeed.ActivityFeedAdapter;
import com.weldatra.advodroid.activityfeed.cards.datamodelInitializers.ArticleCardModelInitializer;
import com.weldatra.advodroid.activityfeed.cards.datamodels.ArticleCardModel;
import com.weldatra.advodroid.activityfeed.cards.datamodels.ArticleCardPortraitModel;
import com.weldatra.advodroid.activityfeed.cards.datamodels.ArticleCardSquareModel;
import com.weldatra.advodroid.activityfeed.cards.datamodels.ArticleMessageModel;
import com.weldatra.advodroid.activityfeed.cards.datamodels.CarouselArticleCardModel;
import com.weldatra.advodroid.activityfeed.cards.datamodels.NoteCardModel;
import com.weldatra.advodroid.activityfeed.cards.datamodels.OnboardingQuestionsCardDataModel;
import com.weldatra.advodroid.activityfeed.cards.datamodels.QuestionDropDownCardModel;
import com.weldatra.advodroid.activityfeed.cards.datamodels.QuestionTextAnswerCardModel;
import com.weldatra.advodroid.activityfeed.cards.datamodels.VideoCardModel;
import com.weldatra.advodroid.activityfeed.cards.datamodels.base.BaseCardModel;
import com.weldatra.advodroid.activityfeed.cards.datamodels.base.BaseQuestionCardModel;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.events.BookmarkContentEvent;
import com.weldatra.advodroid.events.LikeContentEvent;
import com.weldatra.advodroid.events.SubmitAnswerEvent;
import com.weldatra.advodroid.events.UpdateFeedItemEvent;
import com.weldatra.advodroid.util.feed.FeedModelDiffUtil;
import com.weldatra.advodroid.util.network.JsonUtil;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

public class BaseArticleCardUpdates {
    /**
     * List callbacks used by every handler; each handler returns early when this is null, so
     * clearing it silences the instance without unregistering.
     */
    public BaseFunctionForArticleCard mArticleCardAction;
    /**
     * Holds the Rx subscriptions created in onEventMainThread so that destroy() can cancel any
     * result still pending.
     */
    public CompositeDisposable subscriptions = new CompositeDisposable();

    /**
     * Registers on the default EventBus at once, so the instance receives events until destroy()
     * is called; without destroy() it stays registered.
     */
    public BaseArticleCardUpdates(final BaseFunctionForArticleCard articleCardAction) {
        EventBus.getDefault().register(BaseArticleCardUpdates.this);
        this.mArticleCardAction = articleCardAction;
    }

    /**
     * Unregisters first and then disposes, so no new update work starts and any pending card
     * replacement or redraw is dropped.
     */
    public void destroy() {
        EventBus.getDefault().unregister(this);
        subscriptions.dispose();
    }

    /**
     * Acts only on failed like requests, reverting in place the optimistic change already shown on
     * the card and then telling other listeners.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LikeContentEvent event) {
        if (mArticleCardAction == null) {
            return;
        }
        if (event.getStatus() == ApplicationConstants.Status.FAILURE) {
            String contentId = event.getContentId();
            //find the item in the list
            int position = mArticleCardAction.getPositionForId(contentId);
            // -1 means the content is not in this list, so there is nothing to revert.
            if (position != -1) {
                BaseCardModel baseCardModel = mArticleCardAction.getItem(position);
                if (baseCardModel == null) {
                    return;
                }
                // Assumes the model at this position is an ArticleCardModel; the feed is changed
                // in place, so the model itself now holds the reverted values.
                Feed feed = ((ArticleCardModel) baseCardModel).getFeedItem();
                int likeCount = feed.getAttributes().getReactionCounts().getLikes();
                //revert the like state after the failed request
                if (event.getLikeType() == ApplicationConstants.LikeType.LIKE) {
                    feed.getAttributes().getReactionCounts().setLikes(likeCount - 1);
                    feed.getAttributes().setIsLiked(false);
                } else {
                    feed.getAttributes().getReactionCounts().setLikes(likeCount + 1);
                    List<String> reactions = new ArrayList<>();
                    reactions.add("like");
                    feed.getAttributes().setIsLiked(true);
                }

                ArticleCardModel articleCardModel = (ArticleCardModel) baseCardModel;
                // The card state is refreshed from the count just written, so the displayed number
                // matches the reverted value before the redraw.
                articleCardModel.refreshCardState(articleCardModel.mFeedItem
                        .getAttributes().getReactionCounts().getLikes());
                //redraw the card
                mArticleCardAction.notifyItemChanged(position);

                //post the updated feed item to the other listeners
                UpdateFeedItemEvent updateEvent = new UpdateFeedItemEvent(ApplicationConstants.UpdateEventType.LIKE, JsonUtil.toJson(feed), true);
                // Posted with notify set to true, so receivers redraw; this instance also receives
                // it, and onEventMainThread finds the card again by the feed's id.
                EventBus.getDefault().post(updateEvent);
            }
        }
    }

    /**
     * Runs only for an ActivityFeedAdapter, because a rebuilt card is swapped in through
     * replaceCardAt, which casts to that class. The Single yields a one-entry map from position to
     * the new model, or to null when only a redraw may be needed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final UpdateFeedItemEvent feedItemEvent) {
        if (mArticleCardAction != null
                && mArticleCardAction instanceof ActivityFeedAdapter) {

            // Errors thrown inside subscribe, such as from a cast or JSON parsing, reach Timber::e
            // rather than the caller.
            subscriptions.add(
                    Single.create(new SingleOnSubscribe<HashMap<Integer, BaseCardModel>>() {
                        @Override
                        public void subscribe(SingleEmitter<HashMap<Integer, BaseCardModel>> e){
                            // The value read here is the JSON that the like and bookmark handlers
                            // build with JsonUtil.toJson(feed), parsed back into a Feed to get its
                            // id and content.
                            final Feed feedItem = JsonUtil.fromJson(feedItemEvent.getFeedItemId(), Feed.class);
                            String feedItemId = feedItem.getId();
                            //find the item in the list
                            final int position = mArticleCardAction.getPositionForId(feedItemId);
                            // When the id is not found or the model is null, nothing is emitted,
                            // so the subscriber never runs and the list stays as it is.
                            if (position != -1) {
                                final BaseCardModel model = mArticleCardAction.getItem(position);
                                if (model != null) {
                                   String sourceLabel = mArticleCardAction.getSourceLabel();

                                    Feed updatedFeed = feedItem;
                                    Feed oldFeed = ((ArticleCardModel) model).getFeedItem();
                                    // A card is rebuilt for an EDIT event with notify set, or for
                                    // any event type whenever FeedModelDiffUtil reports that the
                                    // incoming feed differs from the card's current one.
                                    if (((feedItemEvent.getUpdateEventType() == ApplicationConstants.UpdateEventType.EDIT) && (feedItemEvent.isNotify()))
                                            || FeedModelDiffUtil.hasChanged(oldFeed, updatedFeed)) {
                                        //Rebuild the card from the updated feed
                                        final BaseCardModel newModel =
                                                model instanceof ArticleCardPortraitModel ?
                                                        ArticleCardModelInitializer.createPortraitArticleCard(updatedFeed,
                                                                String.valueOf(position), mArticleCardAction.getLocation(), mArticleCardAction.getSourceId(), sourceLabel) :
                                                        model instanceof VideoCardModel ?
                                                                ArticleCardModelInitializer.createVideoCard(updatedFeed, String.valueOf(position), mArticleCardAction.getLocation(), mArticleCardAction.getSourceId(), sourceLabel) :
                                                                model instanceof CarouselArticleCardModel ?
                                                                        ArticleCardModelInitializer.createCarouselArticleCard(updatedFeed,
                                                                                String.valueOf(position), mArticleCardAction.getLocation(), mArticleCardAction.getSourceId(), sourceLabel) :
                                                                        model instanceof ArticleCardSquareModel ?
                                                                                ArticleCardModelInitializer.createSquareArticleCard(updatedFeed,
                                                                                        String.valueOf(position), mArticleCardAction.getLocation(), mArticleCardAction.getSourceId(), sourceLabel) :
                                                                                (model instanceof ArticleMessageModel) ? ArticleCardModelInitializer.createArticleMessage(updatedFeed,
                                                                                        String.valueOf(position), mArticleCardAction.getLocation(), mArticleCardAction.getSourceId(), sourceLabel) :
                                                                                        (model instanceof NoteCardModel) ? ArticleCardModelInitializer.createNoteCard(updatedFeed, String.valueOf(position), mArticleCardAction.getLocation(), mArticleCardAction.getSourceId(), sourceLabel) :
                                                                                                ArticleCardModelInitializer.createArticleCard(updatedFeed, String.valueOf(position), mArticleCardAction.getLocation(), mArticleCardAction.getSourceId(), sourceLabel);
                                        // The single entry maps the list position to the new
                                        // model; the subscriber reads it back as the only key.
                                        e.onSuccess(new HashMap<Integer, BaseCardModel>() {{
                                            put(position, newModel);
                                        }});

                                    } else {
                                        //No edit event (can be bookmark or like event)
                                        if (feedItemEvent.getUpdateEventType() == ApplicationConstants.UpdateEventType.LIKE && feedItemEvent.isNotify()) {
                                            //refresh the like count shown on the card
                                            ArticleCardModel articleCardModel = (ArticleCardModel) model;
                                            articleCardModel.refreshCardState(
                                                    articleCardModel.mFeedItem.getAttributes()
                                                            .getReactionCounts().getLikes());
                                        }

                                        // A null value tells the subscriber to skip replacement
                                        // and only redraw, and only when notify is set.
                                        e.onSuccess(new HashMap<Integer, BaseCardModel>() {{
                                            put(position, null);
                                        }});
                                    }
                                }
                            }
                        }

                    })
                            .subscribeOn(AndroidSchedulers.mainThread())
                            .subscribe(
                                    (map) -> {
                                        // Both onSuccess calls put exactly one entry, so the first
                                        // key is the card's position.
                                        Integer key = map.keySet().iterator().next();
                                        if (map.get(key) != null) {
                                            replaceCardAt(key, map.get(key));
                                        } else if (feedItemEvent.isNotify()) {
                                            mArticleCardAction.notifyItemChanged(key);
                                        }
                                    },
                                    Timber::e
                            )
            );
        }
    }

    /**
     * Precondition: the callbacks must be an ActivityFeedAdapter, otherwise the cast throws
     * ClassCastException.
     */
    public void removeCardAt(int index) {
        ActivityFeedAdapter activityFeedAdapter = (ActivityFeedAdapter) mArticleCardAction;
        activityFeedAdapter.removeItem(index);
    }

    /**
     * Same cast precondition; onEventMainThread calls this only after its instanceof check has
     * passed.
     */
    public void replaceCardAt(int index, BaseCardModel baseCardModel) {
        ActivityFeedAdapter activityFeedAdapter = (ActivityFeedAdapter) mArticleCardAction;
        activityFeedAdapter.replaceItemAt(index, baseCardModel);
    }

    /**
     * Acts only on failed bookmark requests, flipping the bookmark flag back: a failed BOOKMARKED
     * action clears it, and any other type sets it. No count is changed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BookmarkContentEvent event) {
        if (mArticleCardAction == null) {
            return;
        }
        if (event.getStatus() == ApplicationConstants.Status.FAILURE) {
            String contentId = event.getContentId();
            //find the item in the list
            int position = mArticleCardAction.getPositionForId(contentId);
            if (position != -1) {
                BaseCardModel baseCardModel = mArticleCardAction.getItem(position);
                if (baseCardModel == null) {
                    return;
                }
                // Same assumption as the like handler: the model must be an ArticleCardModel, and
                // its feed is changed in place.
                Feed feed = ((ArticleCardModel) baseCardModel).getFeedItem();
                if (event.getBookmarkType() == ApplicationConstants.BookmarkType.BOOKMARKED) {
                    feed.getAttributes().setIsBookmarked(false);
                } else {
                    feed.getAttributes().setIsBookmarked(true);
                }

                //redraw the card
                mArticleCardAction.notifyItemChanged(position);

                //post the updated feed item to the other listeners
                UpdateFeedItemEvent updateEvent = new UpdateFeedItemEvent(ApplicationConstants.UpdateEventType.BOOKMARK, JsonUtil.toJson(feed), true);
                EventBus.getDefault().post(updateEvent);
            }
        }
    }

    /**
     * On a failed answer submission, marks the matching question card with the error and redraws
     * it; other card types are left untouched and not redrawn.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SubmitAnswerEvent event) {
        if (mArticleCardAction == null) {
            return;
        }

        if (event.getStatus() == ApplicationConstants.Status.FAILURE) {
            String contentId = event.getContentId();
            //find the item in the list
            int position = mArticleCardAction.getPositionForId(contentId);
            if (position != -1) {
                BaseCardModel baseCardModel = mArticleCardAction.getItem(position);
                // instanceof is false for null, so a missing model falls through both branches and
                // nothing happens.
                if (baseCardModel instanceof QuestionDropDownCardModel
                        || baseCardModel instanceof QuestionTextAnswerCardModel) {
                    BaseQuestionCardModel questionDropDownCardModel =
                            (BaseQuestionCardModel) baseCardModel;
                    // Clearing the in-process flag after setting the error lets the card show the
                    // failure and accept another attempt.
                    questionDropDownCardModel.setSubmissionError(true);
                    questionDropDownCardModel.setFailureText(event.getErrorMessage());
                    questionDropDownCardModel.setSubmissionInProcess(false);
                    mArticleCardAction.notifyItemChanged(position);
                } else if (baseCardModel instanceof OnboardingQuestionsCardDataModel) {
                    Map<String, String> errorMessageMap = event.getErrors();
                    // Expects getErrors() to be non-null; an empty map is passed on as null, so
                    // only the general error message is applied.
                    if (errorMessageMap.size() > 0) {
                        ((OnboardingQuestionsCardDataModel) baseCardModel).applyServerErrors(
                                errorMessageMap, event.getErrorMessage());
                    } else {
                        ((OnboardingQuestionsCardDataModel) baseCardModel).applyServerErrors(
                                null, event.getErrorMessage());
                    }
                    mArticleCardAction.notifyItemChanged(position);
                }
            }
        }
    }
}
