/*
 * Binds a NoteCardModel, a bottom-bar model, a position and two click handlers to a note card
 * layout that embeds an attribution section and an action-bar section. Each setter and each
 * observed-object callback ORs one bit into mDirtyFlags and asks for a rebind. executeBindings
 * later takes and clears those bits under the object lock, derives texts and visibilities from the
 * model, and updates only the views whose mask overlaps the bits it took. It then pushes models
 * into both embedded bindings and flushes them in the same pass. Clicks on the root and on the
 * avatar return through onClick2 with source ids 1 and 2.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.weldatra.advodroid.activityfeed.cards.datamodels.ArticleCardSquareModel;
import com.weldatra.advodroid.activityfeed.cards.datamodels.NoteCardModel;
import com.weldatra.advodroid.api.model.feed.Attributes;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.customviews.SCActionClickHandler;
import com.weldatra.advodroid.customviews.datamodels.ScBottomActionBar;
import com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardClickHandler;
import com.weldatra.dh.android.googleplay.R;

import org.apache.commons.lang3.StringUtils;

public class ArticleNoteCardViewModelImpl extends ArticleNoteCardViewModel implements com.weldatra.advodroid.generated.callback.OnClickListener.Listener {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(1, new String[]{"article_attribution_section"},
                new int[]{11}, new int[]{R.layout.article_attribution_section});
        sIncludes.setIncludes(2, new String[]{"sc_action_layout"},
                new int[]{12}, new int[]{R.layout.sc_action_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_note_inbubble, 13);
        sViewsWithIds.put(R.id.topbar, 14);
    }
    // one bit per variable or observed field; 0x400 marks a full rebind
    public long mDirtyFlags = -1L;
    // views
    public final android.widget.FrameLayout rootLayout;
    public final android.widget.LinearLayout cardLayout;
    public final com.daasuu.bl.BubbleLayout bubbleLayout;
    /**
     * These listeners forward clicks to onClick2 with source id 2 for the avatar and 1 for the
     * root layout. Both are attached only on a full rebind.
     */
    public final android.view.View.OnClickListener mCallback2;
    public final android.view.View.OnClickListener mCallback1;

    /**
     * Maps the root's tagged views into a 15-slot array, then delegates to the array constructor.
     */
    public ArticleNoteCardViewModelImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    public ArticleNoteCardViewModelImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable slots that onFieldChange routes: 0 action layout, 1 bottom
        // bar data, 2 data, 3 attribution.
        super(bindingComponent, root, 4
            , (android.widget.TextView) bindings[8]
            , (com.weldatra.advodroid.databinding.ArticleAttributionSectionBinding) bindings[11]
            , (com.weldatra.advodroid.databinding.ScActionLayoutBinding) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ImageView) bindings[9]
            , (android.view.View) bindings[14]
            , (android.widget.ImageView) bindings[6]
            );
        // Clears the tags that mapBindings used to locate these views, so the views no longer
        // carry them.
        this.articleSource.setTag(null);
        this.cardTitle.setTag(null);
        this.descriptionText.setTag(null);
        this.feedTime.setTag(null);
        this.lockedContent.setTag(null);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.cardLayout = (android.widget.LinearLayout) bindings[1];
        this.cardLayout.setTag(null);
        this.bubbleLayout = (com.daasuu.bl.BubbleLayout) bindings[3];
        this.bubbleLayout.setTag(null);
        this.noteBubble.setTag(null);
        this.sourceDot.setTag(null);
        this.userAvatar.setTag(null);
        // Links the root view to this binding so the library can find the binding from the view.
        setRootTag(root);
        // listeners
        this.mCallback2 = new com.weldatra.advodroid.generated.callback.OnClickListener(this, 2);
        this.mCallback1 = new com.weldatra.advodroid.generated.callback.OnClickListener(this, 1);
        // Schedules the first pass, which binds every view, including the ripple and the click
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                this.mDirtyFlags = 1024;
        }
        attribution.invalidateAll();
        bottomactionbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (attribution.hasPendingBindings()) {
            return true;
        }
        if (bottomactionbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeActionLayout((com.weldatra.advodroid.databinding.ScActionLayoutBinding) object, fieldId);
            case 1 :
                return onChangeBottomBarData((com.weldatra.advodroid.customviews.datamodels.ScBottomActionBar) object, fieldId);
            case 2 :
                return onChangeData((com.weldatra.advodroid.activityfeed.cards.datamodels.NoteCardModel) object, fieldId);
            case 3 :
                return onChangeAttribution((com.weldatra.advodroid.databinding.ArticleAttributionSectionBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 means the whole included binding changed. Any other id is ignored and returns
     * false.
     */
    public final boolean onChangeActionLayout(com.weldatra.advodroid.databinding.ScActionLayoutBinding ActionLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeBottomBarData(com.weldatra.advodroid.customviews.datamodels.ScBottomActionBar BottomBarData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Maps property ids to bits. Id 0 (whole model) sets 0x4 and refreshes every data-driven view.
     * Id 19 sets 0x80, caught by the title mask 0x484. Id 68 sets 0x100, caught by the lock-icon
     * and avatar mask 0x504. Id 150 sets 0x200, caught by the time and dot mask 0x604. Any other
     * id returns false and leaves the card unchanged.
     */
    public final boolean onChangeData(com.weldatra.advodroid.activityfeed.cards.datamodels.NoteCardModel Data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 19) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 68) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 150) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeAttribution(com.weldatra.advodroid.databinding.ArticleAttributionSectionBinding Attribution, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (141 == variableId) {
            setPosition((int) variable);
        }
        else if (98 == variableId) {
            setButtonHandler((com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardClickHandler) variable);
        }
        else if (67 == variableId) {
            setBottomBarData((com.weldatra.advodroid.customviews.datamodels.ScBottomActionBar) variable);
        }
        else if (91 == variableId) {
            setData((com.weldatra.advodroid.activityfeed.cards.datamodels.NoteCardModel) variable);
        }
        else if (51 == variableId) {
            setBottomBarButtonHandler((com.weldatra.advodroid.customviews.SCActionClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter stores its value, sets its bit under the lock, notifies listeners with the same
     * id that setVariable used, and requests a rebind. Position drives no view; it is read only
     * when the root is clicked.
     */
    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(141);
        super.requestRebind();
    }
    /**
     * Bit 0x20 reruns only the read-more binding of the description (mask 0x424). The handler is
     * also read at click time.
     */
    public void setButtonHandler(com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardClickHandler ButtonHandler) {
        this.mButtonHandler = ButtonHandler;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }
    /**
     * updateRegistration runs first so the new object's change events arrive in onFieldChange as
     * slot 1, replacing the listener on any earlier object.
     */
    public void setBottomBarData(com.weldatra.advodroid.customviews.datamodels.ScBottomActionBar BottomBarData) {
        updateRegistration(1, BottomBarData);
        this.mBottomBarData = BottomBarData;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }
    /**
     * Registers the new model as slot 2 before storing it, so its property changes reach
     * onChangeData. Bit 0x4 lies in every data-driven mask.
     */
    public void setData(com.weldatra.advodroid.activityfeed.cards.datamodels.NoteCardModel Data) {
        updateRegistration(2, Data);
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }
    /**
     * Bit 0x40 only pushes the handler into the included action bar.
     */
    public void setBottomBarButtonHandler(com.weldatra.advodroid.customviews.SCActionClickHandler BottomBarButtonHandler) {
        this.mBottomBarButtonHandler = BottomBarButtonHandler;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Taking and zeroing the flags under the lock means a change that arrives mid-pass sets
        // fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied to locals so that a setter running meanwhile cannot change values
        // partway through the pass.
        BaseArticleCardClickHandler buttonHandler = mButtonHandler;
        ScBottomActionBar bottomBarData = mBottomBarData;
        NoteCardModel data = mData;
        SCActionClickHandler bottomBarButtonHandler = mBottomBarButtonHandler;
        String description = null;
        String source;
        int sourceVisibility;
        Feed feedItem;
        int lockedContentVisibility;
        int descriptionVisibility;
        String feedTimeText;
        int sourceDotVisibility;
        String title;
        int titleVisibility;

        // 0x7a4 is the union of every data-derived mask. Example: if only setData ran, the flags
        // are 0x4, every block below reads the model, and the bottom-bar and full-rebind blocks
        // are skipped.
        if ((dirtyFlags & 0x7a4L) != 0) {
            long sourceDirty = dirtyFlags & 0x404L;
            if (sourceDirty != 0) {
                if (data != null) {
                    source = data.getFeedSource();
                } else {
                    source = null;
                }
                // isNotBlank treats null, empty and whitespace-only strings alike, so a source of
                // " " hides the view with GONE.
                boolean hasSource = StringUtils.isNotBlank(source);
                if (sourceDirty != 0) {
                    dirtyFlags |= hasSource ? 0x10000L : 0x8000L;
                }
                sourceVisibility = hasSource ? View.VISIBLE : View.GONE;
            } else {
                source = null;
                sourceVisibility = 0;
            }

            long feedTimeDirty = dirtyFlags & 0x604L;
            if (feedTimeDirty != 0) {
                if (data != null) {
                    feedTimeText = data.getDisplayPublishedAt();
                } else {
                    feedTimeText = null;
                }
                boolean hasFeedTime = StringUtils.isNotBlank(feedTimeText);
                if (feedTimeDirty != 0) {
                    dirtyFlags |= hasFeedTime ? 0x40000L : 0x20000L;
                }
                sourceDotVisibility = hasFeedTime ? View.VISIBLE : View.GONE;
            } else {
                feedTimeText = null;
                sourceDotVisibility = 0;
            }

            long feedDirty = dirtyFlags & 0x504L;
            if (feedDirty != 0) {
                if (data != null) {
                    // A null model, feed item or attributes object each fall back to canShare
                    // false.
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
                boolean canShare;
                if (attributes != null) {
                    canShare = attributes.getCanShare();
                } else {
                    canShare = false;
                }
                if (feedDirty != 0) {
                    dirtyFlags |= canShare ? 0x1000L : 0x800L;
                }
                // The logic is inverted: shareable content hides the lock icon, and anything else,
                // including missing attributes, shows it.
                lockedContentVisibility = canShare ? View.GONE : View.VISIBLE;
            } else {
                feedItem = null;
                lockedContentVisibility = 0;
            }

            long titleDirty = dirtyFlags & 0x484L;
            if (titleDirty != 0) {
                if (data != null) {
                    title = data.getTitleText();
                } else {
                    title = null;
                }
                boolean hasTitle = StringUtils.isNotBlank(title);
                if (titleDirty != 0) {
                    dirtyFlags |= hasTitle ? 0x4000L : 0x2000L;
                }
                titleVisibility = hasTitle ? View.VISIBLE : View.GONE;
            } else {
                title = null;
                titleVisibility = 0;
            }

            // This block is entered on a data change or a button-handler change. When only the
            // handler changed (0x20), the description is refetched for the read-more binding but
            // its visibility is left untouched.
            if ((dirtyFlags & 0x424L) != 0) {
                if (data != null) {
                    description = data.fetchDescription();
                }
                long descriptionDirty = dirtyFlags & 0x404L;
                if (descriptionDirty != 0) {
                    boolean hasDescription = StringUtils.isNotBlank(description);
                    if (descriptionDirty != 0) {
                        dirtyFlags |= hasDescription ? 0x100000L : 0x80000L;
                    }
                    descriptionVisibility = hasDescription ? View.VISIBLE : View.GONE;
                } else {
                    descriptionVisibility = 0;
                }
            } else {
                descriptionVisibility = 0;
            }
        } else {
            // This branch means no data-driven bit is pending, for example when only the bottom
            // bar changed. Every value here is a placeholder that no later block applies.
            source = null;
            title = null;
            description = null;
            feedTimeText = null;
            feedItem = null;
            sourceVisibility = 0;
            titleVisibility = 0;
            descriptionVisibility = 0;
            sourceDotVisibility = 0;
            lockedContentVisibility = 0;
        }

        if ((dirtyFlags & 0x404L) != 0) {
            articleSource.setVisibility(sourceVisibility);
            TextViewBindingAdapter.setText(articleSource, source);
            // The included attribution section receives the same model, and it is flushed at the
            // end of this pass.
            attribution.setData(data);
            descriptionText.setVisibility(descriptionVisibility);
            NoteCardModel.applyBubbleColors(bubbleLayout, data, topbar);
        }
        if ((dirtyFlags & 0x402L) != 0) {
            bottomactionbar.setBottomBarData(bottomBarData);
        }
        if ((dirtyFlags & 0x440L) != 0) {
            bottomactionbar.setBottomBarButtonHandler(bottomBarButtonHandler);
        }
        if ((dirtyFlags & 0x484L) != 0) {
            TextViewBindingAdapter.setText(cardTitle, title);
            cardTitle.setVisibility(titleVisibility);
            // setContentDescription is called only when the build SDK level is at least 4. The
            // title also serves as the root's accessibility text.
            if (getBuildSdkInt() >= 4) {
                rootLayout.setContentDescription(title);
            }
        }
        if ((dirtyFlags & 0x424L) != 0) {
            // Receives both the raw model and the prefetched description, which may be null when
            // the model is null.
            NoteCardModel.initializeReadMoreOption(descriptionText, data, description, buttonHandler);
        }
        if ((dirtyFlags & 0x604L) != 0) {
            TextViewBindingAdapter.setText(feedTime, feedTimeText);
            sourceDot.setVisibility(sourceDotVisibility);
        }
        if ((dirtyFlags & 0x504L) != 0) {
            lockedContent.setVisibility(lockedContentVisibility);
            // The avatar loader gets the feed item, which is null when the model is null.
            ArticleCardSquareModel.loadAvatar(userAvatar, feedItem);
        }
        // static parts, bound only on a full rebind
        if ((dirtyFlags & 0x400L) != 0) {
            // The ripple foreground comes from the black_10_fade color resource, converted to a
            // drawable.
            ScBottomActionBar.bindRippleForeground(rootLayout, Converters.convertColorToDrawable(getColorFromResource(rootLayout, R.color.black_10_fade)));
            rootLayout.setOnClickListener(mCallback1);
            userAvatar.setOnClickListener(mCallback2);
        }
        // Included bindings run last so they see the data and bottom-bar values pushed earlier in
        // the same pass.
        executeBindingsOn(attribution);
        executeBindingsOn(bottomactionbar);
    }

    @Override
    public final void onClick2(int sourceId, android.view.View callbackArg_0) {
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardClickHandler buttonHandler = mButtonHandler;
                com.weldatra.advodroid.activityfeed.cards.datamodels.NoteCardModel data = mData;
                // buttonHandler != null
                boolean buttonHandlerJavaLangObjectNull = false;
                // buttonHandler != null
                buttonHandlerJavaLangObjectNull = (buttonHandler) != (null);
                // data != null
                boolean dataJavaLangObjectNull = false;
                // data != null
                dataJavaLangObjectNull = (data) != (null);
                // buttonHandler != null && data != null
                boolean buttonHandlerJavaLangObjectNullDataJavaLangObjectNull = false;
                // buttonHandler != null && data != null
                buttonHandlerJavaLangObjectNullDataJavaLangObjectNull = (buttonHandlerJavaLangObjectNull) && (dataJavaLangObjectNull);
                if (buttonHandlerJavaLangObjectNullDataJavaLangObjectNull) {

                    // getCardPosition is parsed as a decimal int. A non-numeric or null string
                    // makes Integer.parseInt throw NumberFormatException.
                    buttonHandler.onCardClicked(callbackArg_0, data.mFeedItem, Integer.parseInt(data.getCardPosition()));
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                int position = mPosition;
                com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardClickHandler buttonHandler = mButtonHandler;
                com.weldatra.advodroid.customviews.datamodels.ScBottomActionBar feed = mBottomBarData;
                // buttonHandler != null
                boolean buttonHandlerJavaLangObjectNull = false;
                // buttonHandler != null
                buttonHandlerJavaLangObjectNull = (buttonHandler) != (null);
                // feed != null
                boolean feedJavaLangObjectNull = false;
                // feed != null
                feedJavaLangObjectNull = (feed) != (null);
                // buttonHandler != null && feed != null
                boolean buttonHandlerJavaLangObjectNullFeedJavaLangObjectNull = false;
                // buttonHandler != null && feed != null
                buttonHandlerJavaLangObjectNullFeedJavaLangObjectNull = (buttonHandlerJavaLangObjectNull) && (feedJavaLangObjectNull);
                if (buttonHandlerJavaLangObjectNullFeedJavaLangObjectNull) {


                    // Root clicks report the note bubble view, the bottom-bar model's feed item
                    // and the stored position, not the card model.
                    buttonHandler.onCardClicked(noteBubble, feed.mFeedItem, position);
                }
                break;
            }
        }
    }
}
