/*
 * Holds the data an overflow bottom sheet shows for one feed item and supplies static binding
 * helpers that fill its views. The initializer fills the header, date, feed and flags. Setters
 * raise data-binding change notifications by numeric property id so bound layouts refresh. The
 * static helpers take views plus the model or feed. They load the feed image, pick a source name,
 * build stats rows, build channel chips whose taps go through the bottom sheet fragment, and
 * shorten the publisher host.
 */
package com.weldatra.advodroid.ui.common.overflowmenu.datamodels;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.activityfeed.cards.datamodels.ArticleCardModel;
import com.weldatra.advodroid.activityfeed.stats.model.Stats;
import com.weldatra.advodroid.api.model.feed.ContentChannelInfo;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.chips.Chip;
import com.weldatra.advodroid.chips.ChipGroup;
import com.weldatra.advodroid.databinding.StatsItemViewModel;
import com.weldatra.advodroid.imageloading.GlideLoader;
import com.weldatra.advodroid.ui.common.overflowmenu.fragments.BottomSheetOverFlowMenu;
import com.weldatra.advodroid.userprofile.SessionManager;
import com.weldatra.advodroid.util.feed.FeedImagesUtil;
import com.weldatra.dh.android.googleplay.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class OverFlowMenuDataModel extends ArticleCardModel{

    public List<Stats> getStats() {
        return mStats;
    }

    /**
     * Returns false when the feed has no attributes; mFeedItem itself must already be set.
     */
    public boolean hasEditPermission() {
        return ( mFeedItem.getAttributes() != null && mFeedItem.getAttributes().isEditable());
    }


    public void setStats(List<Stats> stats) {
        this.mStats = stats;
        // Notifies data-binding observers of the property with this numeric id so views bound to
        // it refresh.
        notifyPropertyChanged(17);
    }

    public void setBookmarked(boolean bookmarked) {
        notifyPropertyChanged(90);
    }

    public void setLiked(boolean liked) {
        notifyPropertyChanged(123);
    }

    public Feed mFeedItem;
    public List<Stats> mStats;

    public String headerText;

    public String getHeaderText() {
        return headerText;
    }

    public void setHeaderText(String headerText) {
        this.headerText = headerText;
        notifyPropertyChanged(152);
    }

    public String dateText;

    public String getDateText() {
        return dateText;
    }

    public void setDateText(String dateText) {
        this.dateText = dateText;
        notifyPropertyChanged(86);
    }

    @Override
    public Feed getFeedItem() {
        return mFeedItem;
    }


    /**
     * Null and empty lists both count as having no stats.
     */
    public static boolean hasStats(List<Stats> stats) {
        return stats!=null && !stats.isEmpty();
    }

    public static void loadFeedImage(CircleImageView view,Feed feed) {
        // Clears any earlier load on this view first, so a reused view neither keeps nor later
        // receives another feed's image. A blank URL gets the feed's fallback image instead.
        Glide.with(view).clear(view);
        final String feedImageurl = FeedImagesUtil.getFeedImageUrl(feed);
        if(StringUtils.isNotBlank(feedImageurl)){
            GlideLoader.loadDrawable(view.getContext(),feedImageurl)
                    .centerInside()
                    .transition(new DrawableTransitionOptions()
                            .crossFade())
                    .into(view);
        }else{
            FeedImagesUtil.setFallbackImage(feed,view);
        }
    }

    /**
     * Falls back to the program's display name when the feed has no non-blank source name.
     */
    public static void bindSourceName(TextView textView, Feed feed) {
        //channel name on feed
        if(StringUtils.isNotBlank(feed.getSourceName()))
            textView.setText(feed.getSourceName());
        else
            textView.setText(StateManager.getProgramDisplayName(textView.getContext()));
    }

    /**
     * Hides the container when the list is null or empty. Otherwise it inflates one stats_item row
     * per entry, in list order, and appends each row after whatever children the layout already
     * has.
     */
    public static void bindStats(LinearLayout linearLayout, List<Stats> statsList, Feed feed, ConstraintLayout statsContainer) {
        boolean hasStats = hasStats(statsList);
        statsContainer.setVisibility(hasStats?View.VISIBLE:View.GONE);
        if(hasStats) {
            for (Stats statsItem : statsList) {
                // attachToRoot is false so the row takes the parent's layout params and is added
                // exactly once, by addView below.
                StatsItemViewModel mBinding = DataBindingUtil.inflate(LayoutInflater.from(linearLayout.getContext()),
                        R.layout.stats_item, linearLayout, false);
                mBinding.setData(statsItem);
                View view = mBinding.getRoot();
                linearLayout.addView(view);
            }
        }
    }

    /**
     * Guest and registering users see a header message with a lock icon at its start and no chips.
     * Other users get the header hidden and, when the model has header text, one chip per channel
     * of the feed, tagged with the channel id; tapping a chip opens that channel through the
     * fragment. Chips are appended, and the chip group and scroll view become visible only in that
     * last case.
     */
    public static void bindChannels(ChipGroup chipGroup, OverFlowMenuDataModel model, TextView tvHeader, HorizontalScrollView v, BottomSheetOverFlowMenu fragment) {
        Drawable icon = ContextCompat.getDrawable(tvHeader.getContext(), R.drawable.lock);
        // getDimension returns pixels as a float and the cast truncates, so 6.75 px becomes 6.
        int offSet = (int) tvHeader.getContext().getResources().getDimension(R.dimen.mini_half_padding);
        if (SessionManager.isGuest(tvHeader.getContext())) {
            tvHeader.setText(R.string.guest_mode_channels_list);
            tvHeader.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
            tvHeader.setCompoundDrawablePadding(offSet);
        } else if (SessionManager.isRegistering(tvHeader.getContext())) {
            tvHeader.setText(R.string.registering_mode_channels_list);
            tvHeader.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
            tvHeader.setCompoundDrawablePadding(offSet);
        } else {
            tvHeader.setVisibility(View.GONE);

            if (StringUtils.isNotBlank(model.getHeaderText())) {
                chipGroup.setVisibility(View.VISIBLE);
                v.setVisibility(View.VISIBLE);
                LayoutInflater inflater = (LayoutInflater) chipGroup.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // The chip group and scroll view were already made visible above, so without an
                // inflater they stay visible but empty.
                if (inflater == null) return;
                List<ContentChannelInfo> channels = model.mFeedItem.getAttributes().getContentChannelInfo();
                int colorId = ContextCompat.getColor(chipGroup.getContext(), R.color.user_profile_see_all);
                for (final ContentChannelInfo channel : channels) {
                    final Chip chip = (Chip) inflater.inflate(R.layout.cat_chip_group_item_filter, chipGroup, false);
                    chip.setText(channel.getName());
                    chip.setTextColor(colorId);
                    chip.setTag(channel.getId());
                    chip.setOnClickListener(v1 -> {
                        //open Channel detail activity
                        fragment.openChannel(chipGroup.getContext(), channel);
                    });
                    chipGroup.addView(chip);
                }
            }
        }

    }

    /**
     * Shortens a host longer than the integer resource so the result, dots included, is exactly
     * that many characters: with a max of 20 and a 25-character host, the first 17 characters are
     * kept and "..." is appended. Blank or null hosts are set as they are, and the decrement of
     * maxSize affects only this local copy.
     */
    public static void bindPublisher(TextView tv, Feed feed) {
        int maxSize = tv.getContext().getResources().getInteger(R.integer.max_publisher_size_overflow);
        String contentHost = feed.getContentHost();
        if(StringUtils.isNotBlank(contentHost))
            if(contentHost.length() > maxSize){
                contentHost = StringUtils.substring(contentHost,0, maxSize-=3);
                contentHost =  new StringBuilder(contentHost).append("...").toString();
            }

        tv.setText(contentHost);

    }
}
