/*
 * Backs a profile card that lists the first few items of a feed list under a title, with a "see
 * all" link. setFeedItems copies the list, records its size and rebuilds mShortlistCardModels,
 * capped at MAX_SHORTLIST_ITEMS rows. The static binding adapters then read the model to fill the
 * title and icon, inflate one short_list_row per entry, switch the empty state, and show "see all"
 * only for a non-private list that has items. The empty-state view is built once per model and
 * kept in the inherited mCommonEmptyViewBinder, so later binds reuse it.
 */
package com.weldatra.advodroid.userprofile.cards;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.BindingAdapter;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.ApplicationConstants;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.customviews.SCMultiStateView;
import com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardClickHandler;
import com.weldatra.advodroid.userprofile.cards.datamodels.base.BaseUserProfileCardModel;
import com.weldatra.advodroid.util.UserUtils;
import com.weldatra.dh.android.googleplay.R;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/*
    A profile / submission shortlist: a titled card with the first few items of a content list
    (recent activity, bookmarks, drafts, published, ...) and a "see all" link to the full ContentListActivity.
 */
public class ShortListCardModel extends BaseUserProfileCardModel {
    /**
     * Upper bound on the rows built by initializeShortListCardData; with five feed items only the
     * first three become rows.
     */
    public static final int MAX_SHORTLIST_ITEMS = 3;

    /**
     * Handed to every inflated row as its button handler in setEntries.
     */
    public final BaseArticleCardClickHandler mArticleCardClickHandler;
    public final String mShortListTitle;
    public final ObservableArrayList<ShortListCardDataModel> mShortlistCardModels;
    /**
     * Always a list owned by this model, because setFeedItems copies its argument instead of
     * keeping the caller's list.
     */
    public List<Feed> mFeedItems;
    /**
     * Size of the whole of mFeedItems, not of the capped rows: five feed items give 5 here but
     * only 3 rows.
     */
    public int mFeedItemCount;

    public ShortListCardModel(ApplicationConstants.ShortListType shortLisType, BaseArticleCardClickHandler
            articleCardClickHandler, String userId, String shortListTitle) {
        // mShortLisType and mProfileId are inherited fields; the type decides the title, icon,
        // empty state and see-all visibility below.
        mShortLisType = shortLisType;
        mArticleCardClickHandler = articleCardClickHandler;
        mProfileId = userId;
        mShortListTitle = shortListTitle;
        mShortlistCardModels = new ObservableArrayList<>();
        mFeedItems = new ArrayList<>();
    }

    @Override
    public String getCardType() {
        // The card type is the display title passed in, so two cards with the same title report
        // the same type.
        return mShortListTitle;
    }

    @Bindable
    public int getFeedItemCount() {
        return mFeedItemCount;
    }

    public List<Feed> getFeedItems() {
        return mFeedItems;
    }

    public void setFeedItems(List<Feed> feedItems) {
        // A null argument becomes an empty list and a non-null one is copied, so later edits to
        // the caller's list do not change the card.
        mFeedItems = feedItems == null ? new ArrayList<Feed>() : new ArrayList<>(feedItems);
        mFeedItemCount = mFeedItems.size();
        // The count is stored before observers are notified, so the value they re-read is already
        // current; the rows are rebuilt only after that.
        notifyPropertyChanged(146);
        initializeShortListCardData();
    }

    /**
     * Rebuilds the rows shown on the card from the first {@link #MAX_SHORTLIST_ITEMS} feed items.
     */
    public void initializeShortListCardData() {
        // Clearing first makes this a full rebuild, so calling it twice does not duplicate rows,
        // and an empty feed list leaves no rows.
        mShortlistCardModels.clear();
        for (int i = 0; i < mFeedItems.size() && i < MAX_SHORTLIST_ITEMS; i++) {
            mShortlistCardModels.add(new ShortListCardDataModel(mFeedItems.get(i)));
        }
    }

    public int getTitleResource() {
        // Returns 0 for a missing type or one with no mapping; shortlistTitleInit then falls back
        // to mShortListTitle.
        if (mShortLisType == null) {
            return 0;
        }
        switch (mShortLisType) {
            case RECENT:
                return R.string.shortlist_title_recent_activity;
            case BOOKMARK:
                return R.string.shortlist_title_bookmarks;
            case DRAFT:
                return R.string.shortlist_title_drafts;
            case PUBLISHED:
                return R.string.shortlist_title_published;
            case PENDING:
                return R.string.shortlist_title_pending;
            case SCHEDULED:
                return R.string.shortlist_title_scheduled;
            case ARCHIVED:
                return R.string.shortlist_title_archived;
            case PRIVATE_PROFILE:
                return R.string.shortlist_title_private_profile;
            default:
                return 0;
        }
    }

    public int getIconResource() {
        // Only a missing type yields 0; every type other than bookmark and private profile shares
        // the recent-activity image.
        if (mShortLisType == null) {
            return 0;
        }
        switch (mShortLisType) {
            case BOOKMARK:
                return R.drawable.bookmark;
            case PRIVATE_PROFILE:
                return R.drawable.ic_vector_profile_guest;
            default:
                return R.drawable.empty_state_recent_activity;
        }
    }

    @BindingAdapter({"shortListEmptyState", "shortListCardModel"})
    public static void shortListEmptyState(SCMultiStateView view, boolean showEmptyState, ShortListCardModel model) {
        // Without a model nothing is known about the card, so the view is left as it is.
        if (model == null) {
            return;
        }
        if (showEmptyState) {
            // Built on first use only and cached on the model, so switching to the empty state
            // again reuses one view instead of inflating a new one.
            if (model.mCommonEmptyViewBinder == null) {
                // Private profiles get the guest image and the private-profile message; every
                // other type gets the no-recent-activity texts.
                boolean privateProfile = model.mShortLisType == ApplicationConstants.ShortListType.PRIVATE_PROFILE;
                Context context = view.getContext();
                model.mCommonEmptyViewBinder = UserUtils.createSimpleEmptyView(context,
                        privateProfile ? R.drawable.ic_vector_profile_guest : R.drawable.empty_state_recent_activity,
                        context.getString(privateProfile ? R.string.shortlist_title_private_profile : R.string.no_recent_activity),
                        context.getString(privateProfile ? R.string.shortlist_private_profile_message : R.string.no_recent_activity_secondary),
                        model.getIsCurrentUser());
            }
            // The view is registered for the state before that state is selected; the other branch
            // goes back to state 0.
            view.setViewForState(model.mCommonEmptyViewBinder.getRoot(), 2, false);
            view.setViewState(2);
        } else {
            view.setViewState(0);
        }
    }

    @BindingAdapter({"shortListTitle", "shortListSeeAll", "shortListCardModel"})
    public static void shortlistTitleInit(TextView title, TextView seeAll, ImageView icon, ShortListCardModel model) {
        if (model == null) {
            return;
        }
        // A non-zero resource wins; otherwise the raw title string given at construction is shown.
        int titleRes = model.getTitleResource();
        if (titleRes != 0) {
            title.setText(titleRes);
        } else {
            title.setText(model.mShortListTitle);
        }
        int iconRes = model.getIconResource();
        // With icon 0 the image view keeps whatever it showed before.
        if (iconRes != 0) {
            icon.setImageResource(iconRes);
        }
        seeAll.setText(R.string.shortlist_see_all);
    }

    @BindingAdapter({"entries", "shortListCardModel"})
    public static void setEntries(SCMultiStateView view, ObservableArrayList<ShortListCardDataModel> oldEntries,
                                  ShortListCardModel oldModel, ObservableArrayList<ShortListCardDataModel> entries,
                                  ShortListCardModel model) {
        // Rows go into the dataList child of the multi-state view; without that child nothing is
        // drawn.
        ViewGroup target = (ViewGroup) view.findViewById(R.id.dataList);
        if (target == null) {
            return;
        }
        // Old rows are removed before the null checks, so a null list or model leaves the
        // container empty rather than showing stale rows.
        target.removeAllViews();
        if (entries == null || model == null) {
            return;
        }
        LayoutInflater inflater = (LayoutInflater) target.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        for (int i = 0; i < entries.size(); i++) {
            // attachToRoot is false, so the row gets the parent's layout params but is added
            // explicitly below, once its variables are set.
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.short_list_row, target, false);
            // numeric ids are the generated data binding variable ids: data, position, button handler
            if (!binding.setVariable(91, entries.get(i))) {
                Timber.e("There is no variable 'data' in layout short_list_row");
            }
            binding.setVariable(141, i);
            binding.setVariable(98, model.mArticleCardClickHandler);
            // Runs the pending bindings now, so the row already shows its data and position when
            // it is added.
            binding.executePendingBindings();
            target.addView(binding.getRoot());
        }
    }

    @BindingAdapter({"seeAllState", "feedItemCount"})
    public static void initSeeAllState(TextView seeAll, ShortListCardModel model, int feedItemCount) {
        // Example: a bookmark list with 0 items hides the link and with 4 items shows it; a
        // private-profile list hides it at any count.
        boolean visible = model != null
                && model.mShortLisType != ApplicationConstants.ShortListType.PRIVATE_PROFILE
                && feedItemCount > 0;
        seeAll.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
