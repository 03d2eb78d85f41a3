/*
 * Binds an ArticleMessageModel and bottom-bar settings to a message card layout that includes two
 * sub-layouts: the attribution section and the action bar. Setters and observable-field callbacks
 * only record dirty bits in mDirtyFlags and request a rebind. executeBindings later takes a
 * snapshot of those bits, clears them, computes texts and visibilities from the data, and writes
 * only the views whose mask matches. Access to the flags synchronizes on this, so a change can be
 * recorded while a binding pass runs. Clicks on the root and the avatar arrive through onClick2,
 * which reads the current data, position and handler at click time.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.weldatra.dh.android.googleplay.R;

import org.apache.commons.lang3.StringUtils;

/**
 * Implements the generated click listener interface so both card listeners route into onClick2.
 */
public class ArticleMessageCardViewModelImpl extends ArticleMessageCardViewModel implements com.weldatra.advodroid.generated.callback.OnClickListener.Listener {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Thirteen slots in all: the root is slot 0, and the two included layouts go into slots 9
        // and 10 of the array mapBindings returns.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, 
            new String[] {"article_attribution_section", "sc_action_layout"},
            new int[] {9, 10},
            new int[] {R.layout.article_attribution_section,
                R.layout.sc_action_layout});
        // Views with no binding expression that are still needed are found by id: topbar goes to
        // slot 11 and the user message container to slot 12.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.topbar, 11);
        sViewsWithIds.put(R.id.layout_user_message_card, 12);
    }
    // one bit per variable or observed property whose binding still has to run
    public long mDirtyFlags = -1L;
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    public final android.view.View.OnClickListener userAvatarClickListener;
    /**
     * Both listeners forward to onClick2 with a source id, 1 for the root and 2 for the avatar, so
     * one method serves both views.
     */
    public final android.view.View.OnClickListener rootClickListener;

    /**
     * Lets mapBindings locate the views and includes under root, then passes the resulting
     * 13-entry array to the other constructor.
     */
    public ArticleMessageCardViewModelImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, 
             ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public ArticleMessageCardViewModelImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The array indices here must match the slot mapping in the static block; the local field
        // count of 4 reserves observer slots 0 to 3, which onFieldChange handles.
        super(bindingComponent, root, 4
            , (android.widget.TextView) bindings[6]
            , (com.weldatra.advodroid.databinding.ArticleAttributionSectionBinding) bindings[9]
            , (com.weldatra.advodroid.databinding.ScActionLayoutBinding) bindings[10]
            , (com.daasuu.bl.BubbleLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.view.View) bindings[11]
            , (android.widget.ImageView) bindings[4]
            );
        // Clears the tags that mapBindings used to locate these views.
        this.articleSource.setTag(null);
        this.bubbleMessageCard.setTag(null);
        this.cardTitle.setTag(null);
        this.descriptionText.setTag(null);
        this.feedTime.setTag(null);
        this.lockedContent.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.sourceDot.setTag(null);
        this.userAvatar.setTag(null);
        // Records this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // listeners
        userAvatarClickListener = new com.weldatra.advodroid.generated.callback.OnClickListener(this, 2);
        rootClickListener = new com.weldatra.advodroid.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty so the first binding pass writes every view and both listeners.
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings(){
        // Own bits are checked under the lock, then each included binding is asked, so pending
        // work in either sub-layout also counts as pending.
        synchronized(this) {
            if (  mDirtyFlags != 0) {
                return true;
            }
        }
        if (attribution.hasPendingBindings() ) {
            return true;
        }
        if (bottomactionbar.hasPendingBindings() ) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs the all-bit 0x400; every mask tested in executeBindings
            // includes 0x400, so this one bit covers any narrower bits it overwrites.
            mDirtyFlags = 1024L;
        }
        // The included bindings keep their own flags, so they must be invalidated separately.
        this.attribution.invalidateAll();
        this.bottomactionbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the observer slot: 0 and 3 carry the included bindings, 1 the bottom-bar
        // data and 2 the card data; true means a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeBottomactionbar((com.weldatra.advodroid.databinding.ScActionLayoutBinding) object, fieldId);
            case 1 :
                return onChangeBottomBarData((com.weldatra.advodroid.customviews.datamodels.ScBottomActionBar) object, fieldId);
            case 2 :
                return onChangeData((com.weldatra.advodroid.activityfeed.cards.datamodels.ArticleMessageModel) object, fieldId);
            case 3 :
                return onChangeAttribution((com.weldatra.advodroid.databinding.ArticleAttributionSectionBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeBottomactionbar(com.weldatra.advodroid.databinding.ScActionLayoutBinding Bottomactionbar, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeBottomBarData(com.weldatra.advodroid.customviews.datamodels.ScBottomActionBar BottomBarData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeData(com.weldatra.advodroid.activityfeed.cards.datamodels.ArticleMessageModel Data, int fieldId) {
        // Field id 0 sets 0x4, the same bit setData sets, so every data-driven view rebinds; id 68
        // sets 0x100, which only the 0x504 mask contains, so only the lock icon and avatar image
        // are rebound.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 19) {
            synchronized (this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 68) {
            synchronized (this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 150) {
            synchronized (this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        // Any other field id of the data object causes no rebind.
        return false;
    }
    public final boolean onChangeAttribution(com.weldatra.advodroid.databinding.ArticleAttributionSectionBinding Attribution, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking a snapshot and clearing it under the lock means a change recorded during this
        // pass sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataFeedSource = null;
        java.lang.String dataSubtitle = null;
        java.lang.String dataTitle = null;
        java.lang.String dataWhenPublished = null;
        // Variables are read once into locals so the whole pass uses one consistent set of values.
        com.weldatra.advodroid.customviews.datamodels.ScBottomActionBar bottomBarData = mBottomBarData;
        com.weldatra.advodroid.activityfeed.cards.datamodels.ArticleMessageModel data = mData;
        com.weldatra.advodroid.customviews.SCActionClickHandler bottomBarButtonHandler = mBottomBarButtonHandler;
        int articleSourceVisible = 0;
        com.weldatra.advodroid.api.model.feed.Feed dataFeedItem = null;
        int descriptionTextVisible = 0;
        boolean dataCanShare = false;
        int lockedContentVisible = 0;
        int sourceDotVisible = 0;
        int cardTitleVisible = 0;
        com.weldatra.advodroid.api.model.feed.Attributes dataFeedItemAttributes = null;

        // Example: after setData the flags hold 0x4; 0x4 & 0x404 is non-zero, so source and
        // subtitle are recomputed. A full invalidation (0x400) matches too.
        long sourceDirtyFlags = dirtyFlags & 0x404L;
        if (sourceDirtyFlags != 0) {
            // read data != null ? data.feedSource : null
            dataFeedSource = ((data) != (null)) ? data.getFeedSource() : null;
            // read data != null ? data.subtitle : null
            dataSubtitle = ((data) != (null)) ? data.getSubtitleText() : null;

            // read StringUtils.isNotBlank(dataFeedSource)
            boolean dataFeedSourceStringUtilsIsNotBlankDataFeedSource = StringUtils.isNotBlank(dataFeedSource);
            // read StringUtils.isNotBlank(dataSubtitle)
            boolean dataSubtitleStringUtilsIsNotBlankDataSubtitle = StringUtils.isNotBlank(dataSubtitle);
            if (sourceDirtyFlags != 0) {
                // isNotBlank is false for null, empty or whitespace-only text, so a null data
                // object also hides the source.
                if (dataFeedSourceStringUtilsIsNotBlankDataFeedSource) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
            if ((dirtyFlags & 0x404L) != 0) {
                if (dataSubtitleStringUtilsIsNotBlankDataSubtitle) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
            // read StringUtils.isNotBlank(dataFeedSource) ? View.VISIBLE : View.GONE
            articleSourceVisible = dataFeedSourceStringUtilsIsNotBlankDataFeedSource ? View.VISIBLE : View.GONE;
            // read StringUtils.isNotBlank(dataSubtitle) ? View.VISIBLE : View.GONE
            descriptionTextVisible = dataSubtitleStringUtilsIsNotBlankDataSubtitle ? View.VISIBLE : View.GONE;
        }
        // The mask 0x604 adds 0x200, the observed publish-time field, to the data bit and the
        // all-bit.
        long publishedDirtyFlags = dirtyFlags & 0x604L;
        if (publishedDirtyFlags != 0) {
            // read data != null ? data.whenPublished : null
            dataWhenPublished = ((data) != (null)) ? data.getDisplayPublishedAt() : null;

            // read StringUtils.isNotBlank(dataWhenPublished)
            boolean dataWhenPublishedStringUtilsIsNotBlankDataWhenPublished = StringUtils.isNotBlank(dataWhenPublished);
            if (publishedDirtyFlags != 0) {
                if (dataWhenPublishedStringUtilsIsNotBlankDataWhenPublished) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
            // read StringUtils.isNotBlank(dataWhenPublished) ? View.VISIBLE : View.GONE
            sourceDotVisible = dataWhenPublishedStringUtilsIsNotBlankDataWhenPublished ? View.VISIBLE : View.GONE;
        }
        // A null data object, feed item or attributes each give canShare false, which shows the
        // lock icon; the lock is hidden only when sharing is allowed.
        long feedItemDirtyFlags = dirtyFlags & 0x504L;
        if (feedItemDirtyFlags != 0) {
            // read data != null ? data.feedItem : null
            dataFeedItem = ((data) != (null)) ? data.mFeedItem : null;

            // read data.feedItem != null ? data.feedItem.attributes : null
            dataFeedItemAttributes = ((dataFeedItem) != (null)) ? dataFeedItem.getAttributes() : null;

            // read data.feedItem.attributes != null ? data.feedItem.attributes.canShare : false
            dataCanShare = ((dataFeedItemAttributes) != (null)) ? dataFeedItemAttributes.getCanShare() : false;
            if (feedItemDirtyFlags != 0) {
                if (dataCanShare) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            // read data.feedItem.attributes.canShare ? View.GONE : View.VISIBLE
            lockedContentVisible = dataCanShare ? View.GONE : View.VISIBLE;
        }
        // The mask 0x484 adds 0x80, the observed title field, to the data bit and the all-bit.
        long titleDirtyFlags = dirtyFlags & 0x484L;
        if (titleDirtyFlags != 0) {
            // read data != null ? data.title : null
            dataTitle = ((data) != (null)) ? data.getTitleText() : null;

            // read StringUtils.isNotBlank(dataTitle)
            boolean dataTitleStringUtilsIsNotBlankDataTitle = StringUtils.isNotBlank(dataTitle);
            if (titleDirtyFlags != 0) {
                if (dataTitleStringUtilsIsNotBlankDataTitle) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            // read StringUtils.isNotBlank(dataTitle) ? View.VISIBLE : View.GONE
            cardTitleVisible = dataTitleStringUtilsIsNotBlankDataTitle ? View.VISIBLE : View.GONE;
        }
        // Each view group is written only when its mask matches; a group whose computation block
        // was skipped is skipped here as well, so default locals are never written.
        if ((dirtyFlags & 0x404L) != 0) {
            this.articleSource.setVisibility(articleSourceVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.articleSource, dataFeedSource);
            this.attribution.setData(data);
            com.weldatra.advodroid.activityfeed.cards.datamodels.ArticleMessageModel.applyBorderColor(this.bubbleMessageCard, data, topbar );
            this.descriptionText.setVisibility(descriptionTextVisible);
            com.weldatra.advodroid.activityfeed.cards.datamodels.ArticleCardModel.bindTextWithReadMore(this.descriptionText, data, dataSubtitle, null);
        }
        // Bottom-bar data and handler are handed to the action bar include, which binds them in
        // its own pass.
        if ((dirtyFlags & 0x402L) != 0) {
            this.bottomactionbar.setBottomBarData(bottomBarData);
        }
        if ((dirtyFlags & 0x440L) != 0) {
            this.bottomactionbar.setBottomBarButtonHandler(bottomBarButtonHandler);
        }
        if ((dirtyFlags & 0x484L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cardTitle, dataTitle);
            this.cardTitle.setVisibility(cardTitleVisible);
            // setContentDescription needs API level 4, so the call is guarded by the build SDK
            // level.
            if(androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 4) {
                 this.rootLayout.setContentDescription(dataTitle);
            }
        }
        if ((dirtyFlags & 0x604L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.feedTime, dataWhenPublished);
            this.sourceDot.setVisibility(sourceDotVisible);
        }
        if ((dirtyFlags & 0x504L) != 0) {
            this.lockedContent.setVisibility(lockedContentVisible);
            com.weldatra.advodroid.activityfeed.cards.datamodels.ArticleCardSquareModel.loadSquareImage(this.userAvatar, dataFeedItem);
        }
        // Listeners are attached only on a full invalidation, since the listener objects never
        // change after construction.
        if ((dirtyFlags & 0x400L) != 0) {
            this.rootLayout.setOnClickListener(rootClickListener);
            this.userAvatar.setOnClickListener(userAvatarClickListener);
        }
        // Included bindings run after this one, so they see the data and handlers just passed to
        // them.
        executeBindingsOn(attribution);
        executeBindingsOn(bottomactionbar);
    }
    /**
     * updateRegistration moves the slot 1 observer to the new object, so its later property
     * changes reach onChangeBottomBarData; 67 is the id setVariable maps here.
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
     * Re-registers slot 2 on the new model, so field changes on it arrive through onChangeData.
     */
    public void setData(com.weldatra.advodroid.activityfeed.cards.datamodels.ArticleMessageModel Data) {
        updateRegistration(2, Data);
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }
    /**
     * Position and button handler set bits 0x10 and 0x20, which no mask in executeBindings
     * contains; onClick2 reads them directly when a click happens.
     */
    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(141);
        super.requestRebind();
    }
    public void setButtonHandler(com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardClickHandler ButtonHandler) {
        this.mButtonHandler = ButtonHandler;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }
    public void setBottomBarButtonHandler(com.weldatra.advodroid.customviews.SCActionClickHandler BottomBarButtonHandler) {
        this.mBottomBarButtonHandler = BottomBarButtonHandler;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }

	@Override
    public boolean setVariable(int variableId, Object variable)  {
        // Unknown ids return false so the caller can tell the variable is not part of this layout;
        // id 141 unboxes its value, so passing null there throws NullPointerException.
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
            setData((com.weldatra.advodroid.activityfeed.cards.datamodels.ArticleMessageModel) variable);
        }
        else if (51 == variableId) {
            setBottomBarButtonHandler((com.weldatra.advodroid.customviews.SCActionClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void onClick2(int sourceId, android.view.View callbackArg_0) {
        switch(sourceId) {
            case 2: {
                // data
                com.weldatra.advodroid.activityfeed.cards.datamodels.ArticleMessageModel data = mData;
                // buttonHandler
                com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardClickHandler buttonHandler = mButtonHandler;
                // data != null
                boolean dataJavaLangObjectNull = false;

                // The avatar click needs both a data object and a handler; it passes the model's
                // own card position, not mPosition.
                dataJavaLangObjectNull = (data) != (null);
                if (dataJavaLangObjectNull) {
                    if (buttonHandler != null) {
                        // callback
                        buttonHandler.openSubmitterProfile(callbackArg_0, data.mFeedItem, data.getCardPosition());
                    }
                }
                break;
            }
            case 1: {
                // position
                int position = mPosition;
                // buttonHandler
                com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardClickHandler buttonHandler = mButtonHandler;
                // data
                com.weldatra.advodroid.activityfeed.cards.datamodels.ArticleCardModel data = mData;
                // buttonHandler != null
                boolean buttonHandlerJavaLangObjectNull = false;
                // data != null
                boolean dataJavaLangObjectNull = false;



                // The root click passes the cardTitle view rather than the clicked view, along
                // with the bound mPosition; nothing happens if data or handler is null.
                buttonHandlerJavaLangObjectNull = (buttonHandler) != (null);
                dataJavaLangObjectNull = (data) != (null);
                if (dataJavaLangObjectNull) {
                    if (buttonHandlerJavaLangObjectNull) {
                        com.weldatra.advodroid.api.model.feed.Feed dataFeedItem = data.mFeedItem;



                        // callback
                        buttonHandler.openCard(cardTitle, dataFeedItem, position);
                    }
                }
                break;
            }
        }
    }
}
