/*
 * Keeps the submission stats cards from an API response, marked as user or program data, and
 * renders them as rows into a container. bindStatsList receives the previous and new card lists
 * and models, moves one per-container EntryChangeListener from the old observable list to the new
 * one, and calls populateStatsRows. That method rebuilds every row: a main row for the first card
 * and additional rows after it. bindStatsList then switches the enclosing SCMultiStateView to
 * state 0 for user data, or to state 2 otherwise, where it also publishes the first card's count
 * as displayedCount. setScaledText is a separate helper that resizes the first word of a
 * TextView's text.
 */
package com.weldatra.advodroid.submitcontent.model;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.databinding.BaseObservable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ListenerUtil;

import com.weldatra.advodroid.api.model.SubmissionStatsResponse;
import com.weldatra.advodroid.customviews.SCMultiStateView;
import com.weldatra.advodroid.databinding.StatsListMainRowBinding;
import com.weldatra.advodroid.submitcontent.cards.SubmissionStatsCardDataModel;
import com.weldatra.advodroid.ui.common.TitledTextView;
import com.weldatra.advodroid.util.text.RatioCharacterSpan;
import com.weldatra.advodroid.util.ui.UIUtil;
import com.weldatra.dh.android.googleplay.R;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

import timber.log.Timber;

public class SubmissionStatsDataModel extends BaseObservable {
    /**
     * Set only by bindStatsList for non-user data, from the first card's count.
     */
    public int displayedCount;
    /**
     * Kept as one instance that replaceCardModels refills, so callbacks added to it stay attached.
     */
    public ObservableArrayList<SubmissionStatsCardDataModel> mStatsListCardModels = new ObservableArrayList<SubmissionStatsCardDataModel>();
    /**
     * Null until applyResponse sees user or program data.
     */
    public SubmissionStatsDataType dataType;

    public int getDisplayedCount() {
        return displayedCount;
    }

    public void setDisplayedCount(int displayedCount) {
        this.displayedCount = displayedCount;
        // binding id of the displayedCount property
        notifyPropertyChanged(52);
    }

    /**
     * User data wins when both parts are present; when both are null, neither the type nor the
     * cards change.
     */
    public void applyResponse(SubmissionStatsResponse submissionStatsResponse) {
        if (submissionStatsResponse.getUser() != null) {
            this.dataType = SubmissionStatsDataType.USER;
            replaceCardModels(submissionStatsResponse.getUser());
        } else if (submissionStatsResponse.getProgram() != null) {
            this.dataType = SubmissionStatsDataType.PROGRAM;
            replaceCardModels(submissionStatsResponse.getProgram());
        }
    }

    public final void replaceCardModels(List<? extends SubmissionStatsCardDataModel> newModelList) {
        mStatsListCardModels.clear();
        mStatsListCardModels.addAll(newModelList);
    }

    public static void renderStats(SubmissionStatsDataModel model, ViewGroup container, List items) {
        model.populateStatsRows(container, items);
    }

    /**
     * Reads the first item only when a title view from an earlier render exists, so that case
     * needs a non-empty list whose first item is a SubmissionStatsCardDataModel.
     */
    public final void populateStatsRows(ViewGroup container, List items) {
        boolean titleTextHasBeenUpdated = false;
        // Looked up before the rows are removed, so the old title can be compared with the new
        // first count as text; "12" against a count of 13 differs, so the new main row animates.
        TitledTextView view = container.findViewById(R.id.submissin_stats_icon);
        if (view != null) {
            titleTextHasBeenUpdated = !StringUtils.equals(view.getTitleText(), String.valueOf(((SubmissionStatsCardDataModel) items.get(0)).getCount()));
        }
        // Every call rebuilds all rows from scratch.
        container.removeAllViews();
        LayoutInflater inflater = (LayoutInflater) container.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        for (int i = 0; i < items.size(); i++) {
            Object item = items.get(i);
            ViewDataBinding binding = bindLayout(inflater, container, (i > 0) ? R.layout.stats_list_additional_row : R.layout.stats_list_main_row, item, i);

            if (i == 0) {
                //resize icon to accommodate 1000+ posts
                if (item instanceof SubmissionStatsCardDataModel) {
                    // Counts of 1000 or more get the smaller text size; the cast holds because
                    // position 0 always uses the main row layout.
                    if (((SubmissionStatsCardDataModel) item).getCount() > 999) {
                        float dimSize = container.getContext().getResources().getDimension(R.dimen.submission_stats_info_text_posts_count_small_size);
                        ((StatsListMainRowBinding) binding).submissinStatsIcon.setTitleTextSize(dimSize);
                    }
                }
            }
            // Only the main row's binding matches, so only the first row animates.
            if (titleTextHasBeenUpdated && binding instanceof StatsListMainRowBinding) {//animate when value is updated
                Animation slideInTop = AnimationUtils.loadAnimation(container.getContext(), R.anim.slide_in_top);
                ((StatsListMainRowBinding) binding).submissinStatsIcon.startAnimation(slideInTop);
            }
            // Rows are inflated unattached, so they are added here in list order.
            container.addView(binding.getRoot());
        }
    }

    /**
     * Inflates the layout unattached and sets the item and its position as binding variables;
     * setVariable returns false when the layout lacks the variable, which is logged for the item
     * but not checked for the position.
     */
    public ViewDataBinding bindLayout(LayoutInflater inflater, ViewGroup container, int resId, Object data, int position) {
        ViewDataBinding viewDataBinding = DataBindingUtil.inflate(inflater, resId, container, false);
        // 91 is the binding id of the 'data' variable
        if (!viewDataBinding.setVariable(91, data)) {
            Timber.e("There is no variable 'data' in layout %s",
                    container.getResources().getResourceEntryName(resId));
        }
        viewDataBinding.setVariable(141, position);
        return viewDataBinding;
    }

    public static void bindStatsList(final ViewGroup statsRowsContainer,

                                     List<SubmissionStatsCardDataModel> oldCards, SubmissionStatsDataModel oldModel,
                                     List<SubmissionStatsCardDataModel> cards, SubmissionStatsDataModel newModel) {
        ViewGroup statsListContainer = statsRowsContainer.findViewById(R.id.statsDataList);
        // With no cards the rows are cleared and the container's view state is left as it was.
        if (cards == null || cards.isEmpty()) {
            statsListContainer.removeAllViews();

        } else {
            // At most one listener is stored per list container under R.id.entryListener, so later
            // calls find and reuse it.
            EntryChangeListener listener = (EntryChangeListener) ListenerUtil.getListener(statsListContainer, R.id.entryListener);
            // Detaches from a replaced observable list so that changes to it no longer redraw this
            // container.
            if (oldCards != cards && listener != null) {
                if (oldCards instanceof ObservableList) {
                    ObservableList oldNotifyList = (ObservableList) oldCards;
                    oldNotifyList.removeOnListChangedCallback(listener);
                }
            }
            if (cards instanceof ObservableList) {
                if (listener == null) {
                    // The listener keeps the model it was created with; later calls with another
                    // model reuse it without updating that field.
                    listener = new EntryChangeListener(statsListContainer, newModel);
                    ListenerUtil.trackListener(statsListContainer, listener, R.id.entryListener);
                }
                // Registers only when the list instance changed, so the same list never gets the
                // listener twice.
                if (cards != oldCards) {
                    ObservableList newNotifyList = (ObservableList) cards;
                    newNotifyList.addOnListChangedCallback(listener);
                }
            }
            // Renders now as well, since the listener reacts only to later changes.
            newModel.populateStatsRows(statsListContainer, cards);
            // Any type other than USER, including a null type, takes the program branch; the casts
            // require the outer view to be an SCMultiStateView.
            if (newModel.dataType == SubmissionStatsDataType.USER) {
                ((SCMultiStateView) statsRowsContainer).setViewState(0);
            } else {
                ((SCMultiStateView) statsRowsContainer).setViewState(2);
                newModel.setDisplayedCount(cards.get(0).getCount());
            }
        }
    }

    /**
     * Only a whole-list change redraws; the range callbacks leave the rows as they are.
     */
    public static class EntryChangeListener extends ObservableList.OnListChangedCallback {
        public final ViewGroup container;
        public SubmissionStatsDataModel model;

        public EntryChangeListener(ViewGroup container, SubmissionStatsDataModel model) {
            this.container = container;
            this.model = model;
        }

        @Override
        public void onChanged(ObservableList observableList) {
            // Redraws every row from the list's current contents.
            renderStats(this.model, this.container, observableList);
        }

        @Override
        public void onItemRangeChanged(ObservableList observableList, int i, int i1) {
        }

        @Override
        public void onItemRangeInserted(ObservableList observableList, int i, int i1) {

        }

        @Override
        public void onItemRangeMoved(ObservableList observableList, int i, int i1, int i2) {

        }

        @Override
        public void onItemRangeRemoved(ObservableList observableList, int i, int i1) {

        }
    }

    //Scales portion of string to a ratio
    public static void setScaledText(TextView textView, String text, int dimInDp) {
        Spannable spannable = new SpannableString(text);
        int size = (int) textView.getTextSize();
        int dimInPx = UIUtil.dpToPx(dimInDp, textView.getContext());
        // The text must contain a space, since the span covers the characters before the first one
        // and indexOf gives -1 without it.
        spannable.setSpan(new AbsoluteSizeSpan(dimInPx), 0, text.indexOf(" "), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // For a 30 px text size and a 40 px target, (40 - 30) / 40 / 2 gives 0.125.
        float ratio = ((float) dimInPx - (float) size) / (float) dimInPx / 2.0f;
        spannable.setSpan(new RatioCharacterSpan(ratio), 0, text.indexOf(" "), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannable);
    }

    public enum SubmissionStatsDataType {
        USER,
        PROGRAM
    }
}
