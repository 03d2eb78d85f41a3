/*
 * Binds a bottom action bar data object and a click handler to the bar's views, and routes taps on
 * its eight controls back to that handler. The setters and the property-change callback only set
 * bits in mDirtyFlags and ask for a rebind. executeBindings later takes and clears those bits,
 * works out colors, texts and visibilities for just the dirty groups, and then writes them to the
 * views. Taps arrive through OnClickListener objects numbered 1 to 8 and reach onClick2, which
 * reads the data and handler current at tap time.
 */
package com.weldatra.advodroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.percentlayout.widget.PercentRelativeLayout;

import com.weldatra.advodroid.api.model.feed.Attributes;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.customviews.LikeButton;
import com.weldatra.advodroid.customviews.SCActionClickHandler;
import com.weldatra.advodroid.customviews.datamodels.ScBottomActionBar;
import com.weldatra.advodroid.generated.callback.OnClickListener;
import com.weldatra.advodroid.util.BindingAdapters;
import com.weldatra.dh.android.googleplay.R;

import org.apache.commons.lang3.StringUtils;

public class ScActionLayoutBindingImpl extends ScActionLayoutBinding implements OnClickListener.Listener {

    /**
     * Stays null because the layout has no included layouts.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The only id lookup puts R.id.like_counter into slot 13 of the bindings array, which the
        // constructor casts to LinearLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.like_counter, 13);
    }
    /**
     * Bits 0x1 to 0x400 mark pending work from the setters, onChangeBarData and invalidateAll.
     * Bits above 0x400 are only set in the local copy inside executeBindings. Every access holds
     * the lock on this.
     */
    public long mDirtyFlags = -1L;
    // views
    public final ConstraintLayout mRootLayout;
    public final TextView mPublicationStatus;
    public final LinearLayout mCommentContainer;
    // listeners
    public final View.OnClickListener mShareCallback;
    public final View.OnClickListener mTranslateCallback;
    public final View.OnClickListener mAcknowledgeCallback;
    public final View.OnClickListener mBookmarkCallback;
    public final View.OnClickListener mLikeCallback;
    public final View.OnClickListener mOverflowCallback;
    public final View.OnClickListener mLikeCountCallback;
    public final View.OnClickListener mCommentCallback;

    public ScActionLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills 14 slots, indices 0 to 13, with views found under root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    public ScActionLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: one observed object, the bar data, registered as local
        // field 0.
        super(bindingComponent, root, 1
            , (AppCompatButton) bindings[1]
            , (ImageView) bindings[11]
            , (PercentRelativeLayout) bindings[3]
            , (TextView) bindings[8]
            , (ImageView) bindings[7]
            , (TextView) bindings[5]
            , (LinearLayout) bindings[13]
            , (LikeButton) bindings[4]
            , (ImageView) bindings[12]
            , (ImageView) bindings[10]
            , (ImageView) bindings[9]
            );
        // Clears the tags left on the mapped views so they hold no stale values once this binding
        // owns them.
        this.acknowledgeButton.setTag(null);
        this.bookmarkIcon.setTag(null);
        this.bottom.setTag(null);
        this.commentCount.setTag(null);
        this.commentIcon.setTag(null);
        this.likeCount.setTag(null);
        this.likeIcon.setTag(null);
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mPublicationStatus = (TextView) bindings[2];
        this.mPublicationStatus.setTag(null);
        this.mCommentContainer = (LinearLayout) bindings[6];
        this.mCommentContainer.setTag(null);
        this.overflowIcon.setTag(null);
        this.shareIcon.setTag(null);
        this.translate.setTag(null);
        setRootTag(root);
        // listeners
        mShareCallback = new OnClickListener(this, 6);
        mTranslateCallback = new OnClickListener(this, 5);
        mAcknowledgeCallback = new OnClickListener(this, 1);
        mBookmarkCallback = new OnClickListener(this, 7);
        mLikeCallback = new OnClickListener(this, 2);
        mOverflowCallback = new OnClickListener(this, 8);
        mLikeCountCallback = new OnClickListener(this, 3);
        mCommentCallback = new OnClickListener(this, 4);
        // Runs last so the first binding pass attaches every listener and fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x400 forces every binding to run again
                mDirtyFlags = 0x400L;
        }
        // requestRebind schedules executeBindings for a later pass instead of running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit counts as pending, including the handler-only bit 0x2, even though that bit
            // changes no view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 67 and 51 are the same ids the setters pass to notifyPropertyChanged. Any other id
        // returns false, so the caller knows this layout has no such variable.
        if (67 == variableId) {
            setBottomBarData((ScBottomActionBar) variable);
        }
        else if (51 == variableId) {
            setBottomBarButtonHandler((SCActionClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBottomBarData(ScBottomActionBar BottomBarData) {
        // Watching the new object as local field 0 makes its property changes arrive in
        // onFieldChange with localFieldId 0.
        updateRegistration(0, BottomBarData);
        this.mBottomBarData = BottomBarData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }

    @Override
    public void setBottomBarButtonHandler(SCActionClickHandler BottomBarButtonHandler) {
        // The handler is not observed, and bit 0x2 is in none of the masks in executeBindings, so
        // a new handler updates no view. onClick2 reads it at tap time instead.
        this.mBottomBarButtonHandler = BottomBarButtonHandler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Only local field 0 is registered, so any other localFieldId falls through to false.
            case 0 :
                return onChangeBarData((ScBottomActionBar) object, fieldId);
        }
        return false;
    }

    // Maps a changed property id of the bottom bar data to its dirty flag bits
    public final boolean onChangeBarData(ScBottomActionBar BarData, int fieldId) {
        // Field id 0 stands for a change to the whole object, so it sets 0x1, the same bit as a
        // new object, which every group mask contains.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 71) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 68) {
            synchronized(this) {
                    mDirtyFlags |= 0x48L;
            }
            return true;
        }
        else if (fieldId == 99) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 188) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 7) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 135) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 75) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        // An unknown property id sets nothing and returns false, so no rebind follows.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared together under the lock. A change that comes in during
        // the pass sets fresh bits and schedules another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ScBottomActionBar bottomBarData = mBottomBarData;
        int backgroundColor;
        int iconColor;
        boolean hasFeedItem;
        boolean published;
        int bottomVisibility;
        Feed mFeedItem;
        boolean translateAllowed;
        boolean acknowledgeEnabled;
        int likeCountVisibility;
        String likeCountText;
        String likeCountDescription;
        int commentVisibility;
        Feed feed;
        int secondaryColor;

        // 0x7fd covers every recorded bit except 0x2, so a change of handler alone computes and
        // writes nothing.
        if ((dirtyFlags & 0x7fdL) != 0L) {
            backgroundColor = (dirtyFlags & 0x405L) != 0L && bottomBarData != null ? bottomBarData.getBackgroundColor() : 0;
            if ((dirtyFlags & 0x661L) != 0L) {
                int iconColorRes;
                int secondaryColorRes;
                if (bottomBarData != null) {
                    iconColorRes = bottomBarData.getIconColor();
                    mFeedItem = bottomBarData.mFeedItem;
                    secondaryColorRes = bottomBarData.getIconMuteColor();
                } else {
                    iconColorRes = 0;
                    secondaryColorRes = 0;
                    mFeedItem = null;
                }
                // Both color resource ids become ARGB ints through the root view's context.
                iconColor = ContextCompat.getColor(getRoot().getContext(), iconColorRes);
                secondaryColor = ContextCompat.getColor(getRoot().getContext(), secondaryColorRes);
                if ((dirtyFlags & 0x441L) != 0L) {
                    hasFeedItem = mFeedItem != null;
                    if (hasFeedItem) {
                        // Bits from 0x800 upward only carry derived booleans to later steps of
                        // this call. 0x40000 permits the unpublished check further down.
                        dirtyFlags |= 0x40000L;
                    } else {
                        dirtyFlags |= 0x20000L;
                    }
                    Attributes mFeedItemAttributes;
                    boolean commentable;
                    if (mFeedItem != null) {
                        mFeedItemAttributes = mFeedItem.getAttributes();
                        commentable = mFeedItem.getCommentable();
                    } else {
                        mFeedItemAttributes = null;
                        commentable = false;
                    }
                    dirtyFlags |= commentable ? 0x4000000L : 0x2000000L;
                    String publicationState = mFeedItemAttributes != null ? mFeedItemAttributes.getPublicationState() : null;
                    commentVisibility = commentable ? View.VISIBLE : View.GONE;
                    // StringUtils.equals accepts null, so a missing attributes object or state
                    // gives false, the same as any other state string.
                    published = StringUtils.equals("published", publicationState);
                    dirtyFlags |= published ? 0x1000L : 0x800L;
                    // Shows the bottom row only for a published item. A feed item that is null or
                    // not published hides it with GONE.
                    bottomVisibility = published ? View.VISIBLE : View.GONE;
                } else {
                    hasFeedItem = false;
                    published = false;
                    bottomVisibility = 0;
                    commentVisibility = 0;
                }
            } else {
                iconColor = 0;
                mFeedItem = null;
                hasFeedItem = false;
                published = false;
                bottomVisibility = 0;
                secondaryColor = 0;
                commentVisibility = 0;
            }
            if ((dirtyFlags & 0x481L) != 0L) {
                int likes;
                if (bottomBarData != null) {
                    likes = bottomBarData.getReactionCounts();
                } else {
                    likes = 0;
                }
                likeCount.getResources().getQuantityString(R.plurals.like_text, likes, likes);
                // getQuantityString uses likes both to pick the plural form and as its format
                // argument.
                likeCountDescription = likeCount.getResources().getQuantityString(R.plurals.like_text, likes, likes);
                boolean hasLikes = likes != 0;
                likeCountText = Integer.toString(likes);
                dirtyFlags |= hasLikes ? 0x100000L : 0x80000L;
                // For example, 0 likes gives text "0" and GONE, while 3 likes gives "3" and
                // VISIBLE.
                likeCountVisibility = hasLikes ? View.VISIBLE : View.GONE;
            } else {
                likeCountDescription = null;
                likeCountText = null;
                likeCountVisibility = 0;
            }
            if ((dirtyFlags & 0x541L) != 0L) {
                // If the data is null, hideTranslate counts as false, so translation is allowed.
                // The translatable check below still yields false without a feed item.
                translateAllowed = !(bottomBarData != null ? bottomBarData.getHideTranslate() : false);
                if (translateAllowed) {
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x8000L;
                }
            } else {
                translateAllowed = false;
            }
            if ((dirtyFlags & 0x419L) != 0L) {
                if (bottomBarData != null) {
                    // This bar-level flag is only half of the rule; the feed item's own
                    // showAcknowledgeButton must also be true.
                    acknowledgeEnabled = bottomBarData.getShowAcknowledgeButton();
                } else {
                    acknowledgeEnabled = false;
                }
                if (acknowledgeEnabled) {
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
            } else {
                acknowledgeEnabled = false;
            }
            if ((dirtyFlags & 0x409L) != 0L && bottomBarData != null) {
                feed = bottomBarData.getFeedItem();
            } else {
                feed = null;
            }
        } else {
            commentVisibility = 0;
            likeCountDescription = null;
            backgroundColor = 0;
            iconColor = 0;
            likeCountText = null;
            likeCountVisibility = 0;
            mFeedItem = null;
            hasFeedItem = false;
            published = false;
            bottomVisibility = 0;
            secondaryColor = 0;
            feed = null;
            translateAllowed = false;
            acknowledgeEnabled = false;
        }
        boolean unpublished;
        // Only runs when a feed item was found, so an item that is not published gives unpublished
        // true.
        if ((dirtyFlags & 0x40000L) != 0L) {
            unpublished = !published;
        } else {
            unpublished = false;
        }
        boolean translatable;
        if ((dirtyFlags & 0x10000L) != 0L) {
            if (bottomBarData != null) {
                // Reads the feed item again because the 0x661 block may not have run. For example,
                // if only 0x100 is dirty, mFeedItem is still null from the defaults.
                mFeedItem = bottomBarData.mFeedItem;
            }
            if (mFeedItem != null) {
                translatable = mFeedItem.isTranslatable();
            } else {
                translatable = false;
            }
        } else {
            translatable = false;
        }
        boolean showAcknowledgeButton;
        if ((dirtyFlags & 0x4000L) != 0L) {
            if (bottomBarData != null) {
                // Reads the feed again because the 0x409 block skips it when only 0x10 is dirty.
                feed = bottomBarData.getFeedItem();
            }
            if (feed != null) {
                showAcknowledgeButton = feed.showAcknowledgeButton();
            } else {
                showAcknowledgeButton = false;
            }
        } else {
            showAcknowledgeButton = false;
        }
        int acknowledgeVisibility;
        if ((dirtyFlags & 0x419L) != 0L) {
            // The button shows only when both the bar flag and the feed's showAcknowledgeButton
            // are true; otherwise it is GONE.
            if (!acknowledgeEnabled) {
                showAcknowledgeButton = false;
            }
            dirtyFlags |= showAcknowledgeButton ? 0x1000000L : 0x800000L;
            acknowledgeVisibility = showAcknowledgeButton ? View.VISIBLE : View.GONE;
        } else {
            acknowledgeVisibility = 0;
        }
        // Translate stays visible only if its group is dirty, translation is allowed and the item
        // is translatable.
        if ((dirtyFlags & 0x541L) == 0L || !translateAllowed) {
            translatable = false;
        }
        int publicationStatusVisibility;
        if ((dirtyFlags & 0x441L) != 0L) {
            // With no feed item the status stays GONE. With an unpublished item it is VISIBLE,
            // while the bottom row above is GONE.
            if (!hasFeedItem) {
                unpublished = false;
            }
            dirtyFlags |= unpublished ? 0x400000L : 0x200000L;
            publicationStatusVisibility = !unpublished ? View.GONE : View.VISIBLE;
        } else {
            publicationStatusVisibility = 0;
        }

        // Only a full invalidation sets 0x400, and the constructor performs one, so listeners are
        // attached on the first pass. They read fresh data on each tap, so they never need
        // rebinding.
        if ((dirtyFlags & 0x400L) != 0L) {
            this.acknowledgeButton.setOnClickListener(mAcknowledgeCallback);
            this.bookmarkIcon.setOnClickListener(mBookmarkCallback);
            this.commentIcon.setOnClickListener(mCommentCallback);
            this.likeCount.setOnClickListener(mLikeCountCallback);
            this.likeIcon.setOnClickListener(mLikeCallback);
            this.overflowIcon.setOnClickListener(mOverflowCallback);
            this.shareIcon.setOnClickListener(mShareCallback);
            this.translate.setOnClickListener(mTranslateCallback);
        }
        if ((dirtyFlags & 0x409L) != 0L) {
            BindingAdapters.setAcknowledgeLabel(this.acknowledgeButton, feed);
        }
        if ((dirtyFlags & 0x419L) != 0L) {
            this.acknowledgeButton.setVisibility(acknowledgeVisibility);
        }
        if ((dirtyFlags & 0x461L) != 0L) {
            // Each of these binders takes the feed item and the icon color, so they rerun when
            // either changes.
            ScBottomActionBar.bindBookmarkIcon(this.bookmarkIcon, mFeedItem, iconColor);
            ScBottomActionBar.bindCommentCount(this.commentCount, mFeedItem, iconColor);
            ScBottomActionBar.bindTextColor(this.likeCount, mFeedItem, iconColor);
            ScBottomActionBar.bindMoreIcon(this.overflowIcon, mFeedItem, iconColor);
            ScBottomActionBar.bindTranslateIcon(this.translate, mFeedItem, iconColor);
        }
        if ((dirtyFlags & 0x441L) != 0L) {
            this.bottom.setVisibility(bottomVisibility);
            ScBottomActionBar.bindLikeButton(this.likeIcon, mFeedItem);
            this.mPublicationStatus.setVisibility(publicationStatusVisibility);
            ScBottomActionBar.bindPublicationState(this.mPublicationStatus, mFeedItem);
            this.mCommentContainer.setVisibility(commentVisibility);
        }
        if ((dirtyFlags & 0x421L) != 0L) {
            // These tint with the icon color alone and do not read the feed item.
            ScBottomActionBar.bindCommentsIcon(this.commentIcon, iconColor);
            this.likeIcon.setLikeResourceColor(iconColor);
            ScBottomActionBar.bindTextTint(this.mPublicationStatus, iconColor);
        }
        if ((dirtyFlags & 0x481L) != 0L) {
            // setContentDescription needs API level 4 or higher.
            if (getBuildSdkInt() >= 4) {
                    this.likeCount.setContentDescription(likeCountDescription);
            }
            TextViewBindingAdapter.setText(this.likeCount, likeCountText);
            ScBottomActionBar.animateVisibility(this.likeCount, likeCountVisibility);
        }
        if ((dirtyFlags & 0x405L) != 0L) {
            this.mRootLayout.setBackgroundColor(backgroundColor);
        }
        if ((dirtyFlags & 0x661L) != 0L) {
            // The share icon is the only view given both the icon color and the secondary color.
            ScBottomActionBar.bindShareIcon(this.shareIcon, mFeedItem, iconColor, secondaryColor);
        }
        if ((dirtyFlags & 0x541L) != 0L) {
            // translatable is already false unless translation is allowed and the item supports
            // it.
            BindingAdapters.setVisible(this.translate, translatable);
        }
    }

    @Override
    public final void onClick2(int sourceId, View view) {
        // sourceId is the number given to each OnClickListener in the constructor: 1 acknowledge,
        // 2 like, 3 like count, 4 comment, 5 translate, 6 share, 7 bookmark, 8 overflow. Each case
        // does nothing if the data or handler is null.
        switch(sourceId) {
            case 1: {
                ScBottomActionBar bottomBarData = mBottomBarData;
                SCActionClickHandler bottomBarButtonHandler = mBottomBarButtonHandler;
                if (bottomBarButtonHandler != null && bottomBarData != null) {
                    Feed mFeedItem = bottomBarData.mFeedItem;
                    bottomBarButtonHandler.handleAcknowledgeClick((AppCompatButton) view, mFeedItem);
                }
                break;
            }
            case 2: {
                ScBottomActionBar bottomBarData = mBottomBarData;
                SCActionClickHandler bottomBarButtonHandler = mBottomBarButtonHandler;
                if (bottomBarButtonHandler != null && bottomBarData != null) {
                    // Passes the whole bar data, not just its feed item, together with its list
                    // position.
                    bottomBarButtonHandler.handleLikeClick(view, bottomBarData, bottomBarData.getPosition());
                }
                break;
            }
            case 3: {
                ScBottomActionBar bottomBarData = mBottomBarData;
                SCActionClickHandler bottomBarButtonHandler = mBottomBarButtonHandler;
                if (bottomBarButtonHandler != null && bottomBarData != null) {
                    bottomBarButtonHandler.handleLikesListClick(view, bottomBarData.mFeedItem);
                }
                break;
            }
            case 4: {
                ScBottomActionBar bottomBarData = mBottomBarData;
                SCActionClickHandler bottomBarButtonHandler = mBottomBarButtonHandler;
                if (bottomBarButtonHandler != null && bottomBarData != null) {
                    bottomBarButtonHandler.handleCommentsClick(view, bottomBarData.mFeedItem, bottomBarData.getPosition());
                }
                break;
            }
            case 5: {
                ScBottomActionBar bottomBarData = mBottomBarData;
                SCActionClickHandler bottomBarButtonHandler = mBottomBarButtonHandler;
                if (bottomBarButtonHandler != null && bottomBarData != null) {
                    Feed mFeedItem = bottomBarData.mFeedItem;
                    int iconColorRes = bottomBarData.getIconColor();
                    // Resolves the icon color again at tap time instead of using a value kept from
                    // the last binding pass.
                    int iconColor = ContextCompat.getColor(getRoot().getContext(), iconColorRes);
                    bottomBarButtonHandler.handleTranslateClick((ImageView) view, mFeedItem, iconColor);
                }
                break;
            }
            case 6: {
                ScBottomActionBar bottomBarData = mBottomBarData;
                SCActionClickHandler bottomBarButtonHandler = mBottomBarButtonHandler;
                if (bottomBarButtonHandler != null && bottomBarData != null) {
                    Feed mFeedItem = bottomBarData.mFeedItem;
                    int position = bottomBarData.getPosition();
                    // Share and overflow also pass the bottom row view besides the tapped view.
                    bottomBarButtonHandler.handleShareClick(view, mFeedItem, bottom, position);
                }
                break;
            }
            case 7: {
                ScBottomActionBar bottomBarData = mBottomBarData;
                SCActionClickHandler bottomBarButtonHandler = mBottomBarButtonHandler;
                if (bottomBarButtonHandler != null && bottomBarData != null) {
                    Feed mFeedItem = bottomBarData.mFeedItem;
                    int iconColorRes = bottomBarData.getIconColor();
                    bottomBarButtonHandler.handleBookmarkClick(view, mFeedItem, ContextCompat.getColor(getRoot().getContext(), iconColorRes),
                            bottomBarData.getPosition());
                }
                break;
            }
            case 8: {
                ScBottomActionBar bottomBarData = mBottomBarData;
                SCActionClickHandler bottomBarButtonHandler = mBottomBarButtonHandler;
                if (bottomBarButtonHandler != null && bottomBarData != null) {
                    Feed mFeedItem = bottomBarData.mFeedItem;
                    int position = bottomBarData.getPosition();
                    bottomBarButtonHandler.handleOverflowClick(view, mFeedItem, bottom, position);
                }
                break;
            }
            default:
                break;
        }
    }
}
