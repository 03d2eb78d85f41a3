/*
 * Binds an ArticleCardModel and a click handler to a text section: source, time with its dot,
 * title, description with a read-more option, a lock icon and a divider. The model is observed in
 * slot 0. Its property changes, like the two setters, OR bits into mDirtyFlags and request a
 * rebind. executeBindings takes and clears those bits under the lock, computes each value only
 * when a mask that uses it is dirty, and updates only the views in those masks. Viewed cards
 * switch the title and description colors.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.weldatra.advodroid.activityfeed.cards.datamodels.ArticleCardModel;
import com.weldatra.advodroid.api.model.feed.Attributes;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardClickHandler;
import com.weldatra.dh.android.googleplay.R;

import org.apache.commons.lang3.StringUtils;

public class ArticleTextSectionBindingImpl extends ArticleTextSectionBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts and no id-only views, so mapBindings fills its 8 slots
        // from tagged views alone.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // one bit per variable or observed field; 0x40 marks a full rebind
    public long mDirtyFlags = -1L;
    // views
    public final android.view.View cardDivider;

    public ArticleTextSectionBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ArticleTextSectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one observable slot, the data model, which setData registers.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            );
        this.articleSource.setTag(null);
        this.articleTitle.setTag(null);
        this.cardsection.setTag(null);
        this.descriptionText.setTag(null);
        this.feedTime.setTag(null);
        this.lockedContent.setTag(null);
        this.cardDivider = (android.view.View) bindings[7];
        this.cardDivider.setTag(null);
        this.sourceDot.setTag(null);
        setRootTag(root);
        // The constructor ends with a full invalidate, so the first pass binds every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                this.mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeData((com.weldatra.advodroid.activityfeed.cards.datamodels.ArticleCardModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps property ids to bits. Id 0 sets 0x1 (everything model-driven). Id 59 sets 0x4 (colors,
     * mask 0x45). Id 19 sets 0x8 (title, 0x49). Id 68 sets 0x10 (lock and divider, 0x51). Id 150
     * sets 0x20 (time and dot, 0x61). Any other id returns false.
     */
    public final boolean onChangeData(com.weldatra.advodroid.activityfeed.cards.datamodels.ArticleCardModel Data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 59) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 19) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 68) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 150) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (98 == variableId) {
            setButtonHandler((com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardClickHandler) variable);
        }
        else if (91 == variableId) {
            setData((com.weldatra.advodroid.activityfeed.cards.datamodels.ArticleCardModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setButtonHandler(com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardClickHandler ButtonHandler) {
        this.mButtonHandler = ButtonHandler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }
    @Override
    public void setData(com.weldatra.advodroid.activityfeed.cards.datamodels.ArticleCardModel Data) {
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the flags under the lock lets a change made mid-pass schedule
        // another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BaseArticleCardClickHandler buttonHandler = mButtonHandler;
        ArticleCardModel data = mData;
        String description = null;
        boolean viewed = false;
        String source;
        int sourceVisibility;
        String title;
        int descriptionTextColor;
        int lockedContentVisibility;
        int dividerVisibility;
        int titleVisibility;
        int titleTextColor;
        int descriptionVisibility;
        String feedTimeText;
        int sourceDotVisibility;

        if ((dirtyFlags & 0x7fL) != 0) {
            // Starts at GONE so a blank description hides the view. It becomes VISIBLE only when
            // text is present.
            descriptionVisibility = View.GONE;
            long sourceDirty = dirtyFlags & 0x41L;
            if (sourceDirty != 0) {
                if (data != null) {
                    source = data.getFeedSource();
                } else {
                    source = null;
                }
                boolean hasSource = StringUtils.isNotBlank(source);
                if (sourceDirty != 0) {
                    dirtyFlags |= hasSource ? 0x40000L : 0x20000L;
                }
                sourceVisibility = hasSource ? View.VISIBLE : View.GONE;
            } else {
                source = null;
                sourceVisibility = 0;
            }

            long feedTimeDirty = dirtyFlags & 0x61L;
            if (feedTimeDirty != 0) {
                if (data != null) {
                    feedTimeText = data.getDisplayPublishedAt();
                } else {
                    feedTimeText = null;
                }
                boolean hasFeedTime = StringUtils.isNotBlank(feedTimeText);
                if (feedTimeDirty != 0) {
                    dirtyFlags |= hasFeedTime ? 0x100000L : 0x80000L;
                }
                sourceDotVisibility = hasFeedTime ? View.VISIBLE : View.GONE;
            } else {
                feedTimeText = null;
                sourceDotVisibility = 0;
            }

            long feedDirty = dirtyFlags & 0x51L;
            if (feedDirty != 0) {
                Feed feedItem;
                if (data != null) {
                    feedItem = data.mFeedItem;
                } else {
                    feedItem = null;
                }
                Attributes attributes;
                if (feedItem != null) {
                    attributes = feedItem.getAttributes();
                } else {
                    attributes = null;
                }
                String publicationState;
                boolean canShare;
                if (attributes != null) {
                    publicationState = attributes.getPublicationState();
                    canShare = attributes.getCanShare();
                } else {
                    publicationState = null;
                    canShare = false;
                }
                if (feedDirty != 0) {
                    dirtyFlags |= canShare ? 0x100L : 0x80L;
                }
                // StringUtils.equals is an exact, case-sensitive comparison that tolerates null,
                // so a null or different state counts as unpublished and leaves the divider
                // visible.
                boolean published = StringUtils.equals("published", publicationState);
                // Example: with attributes missing, canShare is false and publicationState is
                // null, so both the lock icon and the divider are shown.
                lockedContentVisibility = canShare ? View.GONE : View.VISIBLE;
                if ((dirtyFlags & 0x51L) != 0) {
                    dirtyFlags |= published ? 0x400L : 0x200L;
                }
                dividerVisibility = published ? View.GONE : View.VISIBLE;
            } else {
                lockedContentVisibility = 0;
                dividerVisibility = 0;
            }

            long titleDirty = dirtyFlags & 0x49L;
            if (titleDirty != 0) {
                if (data != null) {
                    title = data.getTitleText();
                } else {
                    title = null;
                }
                boolean hasTitle = StringUtils.isNotBlank(title);
                if (titleDirty != 0) {
                    dirtyFlags |= hasTitle ? 0x1000L : 0x800L;
                }
                titleVisibility = hasTitle ? View.VISIBLE : View.GONE;
            } else {
                title = null;
                titleVisibility = 0;
            }

            // A handler-only change (0x2) refetches the description for the read-more binding
            // without touching its visibility.
            if ((dirtyFlags & 0x43L) != 0) {
                if (data != null) {
                    description = data.fetchDescription();
                }
                long descriptionDirty = dirtyFlags & 0x41L;
                if (descriptionDirty != 0) {
                    boolean hasDescription = StringUtils.isNotBlank(description);
                    if (descriptionDirty != 0) {
                        dirtyFlags |= hasDescription ? 0x400000L : 0x200000L;
                    }
                    if (hasDescription) {
                        descriptionVisibility = View.VISIBLE;
                    }
                } else {
                    descriptionVisibility = 0;
                }
            } else {
                descriptionVisibility = 0;
            }

            // Dirty on a data change or a property 59 change. A null model keeps viewed false, so
            // the card uses the unread colors.
            long viewedDirty = dirtyFlags & 0x45L;
            if (viewedDirty != 0) {
                if (data != null) {
                    viewed = data.isViewed();
                }
                if (viewedDirty != 0) {
                    if (viewed) {
                        dirtyFlags |= 0x4000L | 0x10000L;
                    } else {
                        dirtyFlags |= 0x2000L | 0x8000L;
                    }
                }
                // viewed cards are shown faded
                descriptionTextColor = viewed ? getColorFromResource(descriptionText, R.color.black_50_fade)
                        : getColorFromResource(descriptionText, R.color.black_max_fade);
                // Unread titles use black while unread descriptions use black_max_fade; once the
                // card is viewed, both switch to black_50_fade.
                titleTextColor = viewed ? getColorFromResource(articleTitle, R.color.black_50_fade)
                        : getColorFromResource(articleTitle, R.color.black);
            } else {
                titleTextColor = 0;
                descriptionTextColor = 0;
            }
        } else {
            // Reached only when no bit is pending, and every view block below is then skipped.
            source = null;
            description = null;
            feedTimeText = null;
            title = null;
            sourceVisibility = 0;
            descriptionVisibility = 0;
            titleTextColor = 0;
            descriptionTextColor = 0;
            titleVisibility = 0;
            sourceDotVisibility = 0;
            lockedContentVisibility = 0;
            dividerVisibility = 0;
        }

        if ((dirtyFlags & 0x41L) != 0) {
            this.articleSource.setVisibility(sourceVisibility);
            TextViewBindingAdapter.setText(this.articleSource, source);
            this.descriptionText.setVisibility(descriptionVisibility);
        }
        if ((dirtyFlags & 0x45L) != 0) {
            this.articleTitle.setTextColor(titleTextColor);
            this.descriptionText.setTextColor(descriptionTextColor);
        }
        if ((dirtyFlags & 0x49L) != 0) {
            this.articleTitle.setVisibility(titleVisibility);
            TextViewBindingAdapter.setText(this.articleTitle, title);
        }
        if ((dirtyFlags & 0x43L) != 0) {
            // Runs after the colors and visibility are set. It receives both the model and the
            // prefetched description.
            ArticleCardModel.bindTextWithReadMore(this.descriptionText, data, description, buttonHandler);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            TextViewBindingAdapter.setText(this.feedTime, feedTimeText);
            this.sourceDot.setVisibility(sourceDotVisibility);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            this.lockedContent.setVisibility(lockedContentVisibility);
            this.cardDivider.setVisibility(dividerVisibility);
        }
    }
}
