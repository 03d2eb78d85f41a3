/*
 * Binds a video feed card. The card has a root LinearLayout, three included sub-layouts
 * (attribution, text section and action bar), a thumbnail area with loading bar, play icon and
 * overlay, and a duration label. Each setter stores its variable, ORs a bit into mDirtyFlags,
 * reports its property id and requests a rebind; onFieldChange sets bits the same way for changes
 * reported by observed models and included bindings. executeBindings takes and clears the flags
 * under the lock, pushes only the values whose masks meet them, then runs the included bindings.
 * Root clicks go through mCallback1 to onClick2, which forwards them to the card click handler.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.apache.commons.lang3.StringUtils;

public class VideoCardViewModelImpl extends VideoCardViewModel  implements com.weldatra.advodroid.generated.callback.OnClickListener.Listener {

    /**
     * Nine binding slots. Slot 0 (the root) includes three layouts, whose bindings land in slots
     * 3, 4 and 5 in the same order as the name array.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, new String[] {"article_attribution_section", "article_text_section", "sc_action_layout"},
            new int[] {3, 4, 5}, new int[] {com.weldatra.dh.android.googleplay.R.layout.article_attribution_section,
                    com.weldatra.dh.android.googleplay.R.layout.article_text_section,
                    com.weldatra.dh.android.googleplay.R.layout.sc_action_layout});
        // Views found by id: card background image in slot 6, overlay in slot 7 and play icon in
        // slot 8. Slots 1 and 2 are filled by mapBindings without an id entry here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.weldatra.dh.android.googleplay.R.id.backgroundVideoCard, 6);
        sViewsWithIds.put(com.weldatra.dh.android.googleplay.R.id.imageoverlay, 7);
        sViewsWithIds.put(com.weldatra.dh.android.googleplay.R.id.play, 8);
    }
    // dirty flags
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    // listeners
    public final android.view.View.OnClickListener mCallback1;

    /**
     * Maps the root into a nine-element array; the count must match the nine slots declared in
     * sIncludes.
     */
    public VideoCardViewModelImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to its view type, so slot order must stay in step with sIncludes and
     * sViewsWithIds or inflation fails with a ClassCastException. The local field count 5 matches
     * the ids 0 to 4 dispatched in onFieldChange.
     */
    public VideoCardViewModelImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 5
            , (com.weldatra.advodroid.databinding.ArticleAttributionSectionBinding) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (com.weldatra.advodroid.databinding.ScActionLayoutBinding) bindings[5]
            , (com.weldatra.advodroid.databinding.ArticleTextSectionBinding) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ProgressBar) bindings[1]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[2]
            );
        // Bound views have their tags reset once they have been captured into fields.
        this.loading.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.weldatra.advodroid.generated.callback.OnClickListener(this, 1);
        // Runs last so the first pass sees every field assigned and wires the root listener.
        invalidateAll();
    }

    /**
     * Sets only 0x400, which every mask in executeBindings includes, so the next pass pushes
     * everything; the three included bindings are invalidated as well so they rebind in the same
     * pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x400L;
        }
        attribution.invalidateAll();
        cardtextsection.invalidateAll();
        bottomactionbar.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding's own flags are non-zero or any included binding has
     * pending work, checked in that order with early return.
     */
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
        if (cardtextsection.hasPendingBindings()) {
            return true;
        }
        if (bottomactionbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Each id is the same one its setter passes to notifyPropertyChanged. An unknown id returns
     * false. A value of the wrong type throws ClassCastException, and a null for id 141 throws
     * NullPointerException when unboxed to int.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
            setData((com.weldatra.advodroid.activityfeed.cards.datamodels.VideoCardModel) variable);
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
     * Bit 0x20 is in none of the executeBindings masks; the position is only read by onClick2 at
     * click time.
     */
    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(141);
        super.requestRebind();
    }
    /**
     * Bit 0x40 feeds only the 0x440 mask, which passes the handler to the text section; onClick2
     * reads mButtonHandler directly.
     */
    public void setButtonHandler(@Nullable com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardClickHandler ButtonHandler) {
        this.mButtonHandler = ButtonHandler;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }
    /**
     * Registers the model as local field 2 so its change events reach onFieldChange case 2. Bit
     * 0x4 is picked up by the 0x404 mask, which hands the model to the bottom action bar binding.
     */
    public void setBottomBarData(@Nullable com.weldatra.advodroid.customviews.datamodels.ScBottomActionBar BottomBarData) {
        updateRegistration(2, BottomBarData);
        this.mBottomBarData = BottomBarData;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }
    /**
     * Registers the model as local field 3 and sets 0x8, which masks 0x708, 0x608, 0x508 and 0x408
     * all include. A new model therefore re-reads duration and viewed state and rebinds the
     * thumbnail, the label and both included sections.
     */
    public void setData(@Nullable com.weldatra.advodroid.activityfeed.cards.datamodels.VideoCardModel Data) {
        updateRegistration(3, Data);
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }
    /**
     * Bit 0x80 drives only the 0x480 mask, which passes this handler to the bottom action bar
     * binding.
     */
    public void setBottomBarButtonHandler(@Nullable com.weldatra.advodroid.customviews.SCActionClickHandler BottomBarButtonHandler) {
        this.mBottomBarButtonHandler = BottomBarButtonHandler;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }

    /**
     * Ids 2 and 3 are the models registered by setBottomBarData and setData; ids 0, 1 and 4 come
     * from the included bindings. Any other id returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeArticleTextSection((com.weldatra.advodroid.databinding.ArticleTextSectionBinding) object, fieldId);
            case 1 :
                return onChangeScActionLayout((com.weldatra.advodroid.databinding.ScActionLayoutBinding) object, fieldId);
            case 2 :
                return onChangeBottomBarData((com.weldatra.advodroid.customviews.datamodels.ScBottomActionBar) object, fieldId);
            case 3 :
                return onChangeData((com.weldatra.advodroid.activityfeed.cards.datamodels.VideoCardModel) object, fieldId);
            case 4 :
                return onChangeArticleAttribution((com.weldatra.advodroid.databinding.ArticleAttributionSectionBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (field 0) is flagged. Bit 0x1 is in no mask of executeBindings,
     * but the included sections are executed on every pass anyway.
     */
    public final boolean onChangeArticleTextSection(com.weldatra.advodroid.databinding.ArticleTextSectionBinding ArticleTextSection, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern as the text section, using bit 0x2.
     */
    public final boolean onChangeScActionLayout(com.weldatra.advodroid.databinding.ScActionLayoutBinding ScActionLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeBottomBarData(com.weldatra.advodroid.customviews.datamodels.ScBottomActionBar BottomBarData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 0 reuses the setData bit. Field 59 sets 0x100, which only masks 0x708 and 0x508
     * include, so it re-reads isViewed and rebinds the thumbnail. Field 74 sets 0x200, covered by
     * 0x608, so it re-reads the duration text and updates the label.
     */
    public final boolean onChangeData(com.weldatra.advodroid.activityfeed.cards.datamodels.VideoCardModel Data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 59) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 74) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern as the other included sections, using bit 0x10.
     */
    public final boolean onChangeArticleAttribution(com.weldatra.advodroid.databinding.ArticleAttributionSectionBinding ArticleAttribution, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock, so a change arriving during the pass
        // sets fresh bits and leads to another pass. Example: after only setBottomBarButtonHandler
        // the flags are 0x80, so besides the included bindings only the 0x480 block runs.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataVideoDurationText = null;
        int dataVideoDurationTextVisibility = 0;
        com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardClickHandler buttonHandler = mButtonHandler;
        com.weldatra.advodroid.customviews.datamodels.ScBottomActionBar bottomBarData = mBottomBarData;
        com.weldatra.advodroid.activityfeed.cards.datamodels.VideoCardModel data = mData;
        boolean dataViewed = false;
        com.weldatra.advodroid.customviews.SCActionClickHandler bottomBarButtonHandler = mBottomBarButtonHandler;

        // 0x708 is the union of the two inner masks. When no bit of it is set, the model is not
        // read at all, and the blocks below that use these locals share the same masks and are
        // skipped too.
        if ((dirtyFlags & 0x708L) != 0) {
            if ((dirtyFlags & 0x608L) != 0) {

                    // A null model leaves the text null; StringUtils.isNotBlank returns false for
                    // null, empty or whitespace-only text.
                    if (data != null) {
                        // read data.videoDurationText
                        dataVideoDurationText = data.getVideoDurationText();
                    }
                // a blank duration text hides the label
                boolean dataVideoDurationTextNotBlank = StringUtils.isNotBlank(dataVideoDurationText);
                if (dataVideoDurationTextNotBlank) {
                    dirtyFlags |= 0x1000L;
                }
                else {
                    dirtyFlags |= 0x800L;
                }
                // GONE rather than INVISIBLE, so a hidden label takes no layout space.
                dataVideoDurationTextVisibility = dataVideoDurationTextNotBlank ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            if ((dirtyFlags & 0x508L) != 0) {


                    if (data != null) {
                        // read data.viewed
                        dataViewed = data.isViewed();
                    }
            }
        }
        // Both sections receive the same model, including null when no data is set.
        if ((dirtyFlags & 0x408L) != 0) {

            this.attribution.setData(data);
            this.cardtextsection.setData(data);
        }
        if ((dirtyFlags & 0x404L) != 0) {

            this.bottomactionbar.setBottomBarData(bottomBarData);
        }
        if ((dirtyFlags & 0x480L) != 0) {

            this.bottomactionbar.setBottomBarButtonHandler(bottomBarButtonHandler);
        }
        if ((dirtyFlags & 0x440L) != 0) {

            this.cardtextsection.setButtonHandler(buttonHandler);
        }
        if ((dirtyFlags & 0x508L) != 0) {

            // Receives the loading bar, card image, play icon, model and viewed flag together
            // whenever the model or its viewed field changes.
            com.weldatra.advodroid.activityfeed.cards.datamodels.VideoCardModel.bindThumbnail(this.loading, this.backgroundVideoCard, this.play, data, dataViewed);
        }
        // Bit 0x400 comes only from invalidateAll, so the listener is attached once per full
        // invalidation. It never needs swapping because onClick2 reads its inputs at click time.
        if ((dirtyFlags & 0x400L) != 0) {

            this.mboundView0.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x608L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, dataVideoDurationText);
            this.textView.setVisibility(dataVideoDurationTextVisibility);
        }
        // Included bindings run after this binding's own views, on every pass, whether or not any
        // of their bits were set here.
        executeBindingsOn(attribution);
        executeBindingsOn(cardtextsection);
        executeBindingsOn(bottomactionbar);
    }
    // callback impls
    @Override
    public final void onClick2(int sourceId, android.view.View callbackArg_0) {
        // Position, handler and bottom bar data are read from the fields at click time, so values
        // set after binding are used. The handler is called only when both it and the bottom bar
        // data are non-null. The feed item comes from the bottom bar data, and the card image view
        // is passed rather than the clicked root.
        int position = mPosition;
        // buttonHandler != null
        boolean buttonHandlerJavaLangObjectNull = false;
        // bottomBarData != null
        boolean bottomBarDataJavaLangObjectNull = false;
        // buttonHandler
        com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardClickHandler buttonHandler = mButtonHandler;
        // bottomBarData
        com.weldatra.advodroid.customviews.datamodels.ScBottomActionBar bottomBarData = mBottomBarData;
        // bottomBarData.feedItem
        com.weldatra.advodroid.api.model.feed.Feed dataFeedItem = null;



        buttonHandlerJavaLangObjectNull = (buttonHandler) != (null);
        bottomBarDataJavaLangObjectNull = (bottomBarData) != (null);
        if (buttonHandlerJavaLangObjectNull) {
            if(bottomBarDataJavaLangObjectNull) {


                dataFeedItem = bottomBarData.mFeedItem;
            }
        }
        if (buttonHandlerJavaLangObjectNull) {
            if (bottomBarDataJavaLangObjectNull) {

                buttonHandler.onCardClicked(this.backgroundVideoCard, dataFeedItem, position);
            }
        }
    }
}
