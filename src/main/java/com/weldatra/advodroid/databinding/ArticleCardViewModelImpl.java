/*
 * Binds an article card's data and handlers onto its views and four included section layouts, and
 * routes taps on the card root to a click handler. Each setter stores its value, ORs a bit into
 * mDirtyFlags and requests a rebind. Observed objects report changes through onFieldChange, which
 * sets further bits. executeBindings takes and clears those bits under the object lock, runs only
 * the update blocks whose masks intersect them, then runs the nested bindings. Bit 0x800 means
 * rebind everything and is in every mask, so the constructor's invalidateAll call makes the first
 * pass apply all values.
 */
package com.weldatra.advodroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.activityfeed.cards.datamodels.ArticleCardModel;
import com.weldatra.advodroid.activityfeed.cards.datamodels.ArticleCardSquareModel;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.customviews.AspectRatioImageView;
import com.weldatra.advodroid.customviews.SCActionClickHandler;
import com.weldatra.advodroid.customviews.datamodels.ScBottomActionBar;
import com.weldatra.advodroid.generated.callback.OnClickListener;
import com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardClickHandler;
import com.weldatra.dh.android.googleplay.R;

import org.apache.commons.lang3.StringUtils;

/**
 * Implementing the listener interface lets the click callback created in the constructor report
 * back into onClick2.
 */
public class ArticleCardViewModelImpl extends ArticleCardViewModel implements OnClickListener.Listener {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Eight binding slots in total: slot 0 is the root, whose includes fill slots 2 to 5, and
        // the two id-mapped views fill slots 6 and 7; the count must match the 8 passed to
        // mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, new String[] { "article_attribution_section", "article_bubble_text_section", "article_text_section", "sc_action_layout" }, new int[] { 2, 3, 4, 5 }, new int[] { R.layout.article_attribution_section, R.layout.article_bubble_text_section, R.layout.article_text_section, R.layout.sc_action_layout });
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_bg_image_card, 6);
        sViewsWithIds.put(R.id.loading, 7);
    }

    /**
     * Single click listener, created with id 1 and attached to cardBase only on a full rebind.
     */
    public final View.OnClickListener mCallback2;
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    public ArticleCardViewModelImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public ArticleCardViewModelImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 6 matches the localFieldId cases 0 to 5 handled in
        // onFieldChange.
        super(bindingComponent, root, 6
                , (ArticleAttributionSectionBinding) bindings[2]
                , (AspectRatioImageView) bindings[1]
                , (ScActionLayoutBinding) bindings[5]
                , (ArticleBubbleTextSectionBinding) bindings[3]
                , (LinearLayout) bindings[0]
                , (ArticleTextSectionBinding) bindings[4]
                , (RelativeLayout) bindings[6]
                , (ProgressBar) bindings[7]
                );
        // Clears the binding tags that mapBindings used to locate these views.
        this.backgroundCard.setTag(null);
        this.cardBase.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so earlier bits are dropped; 0x800 alone is enough
                // because every mask tested in executeBindings includes it.
                mDirtyFlags = 0x800L;
        }
        // Included sections are invalidated too, so a full rebind also refreshes what they show.
        attribution.invalidateAll();
        bubbletextlayout.invalidateAll();
        cardtextsection.invalidateAll();
        bottomactionbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if this card has dirty bits or any included section still has pending bindings
        // of its own.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (attribution.hasPendingBindings()) {
            return true;
        }
        if (bubbletextlayout.hasPendingBindings()) {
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

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Dispatches a variable id to its typed setter; an unknown id returns false, a value of
        // the wrong type fails at the cast, and a null position fails when unboxed.
        boolean variableSet = true;
            if (141 == variableId) {
                setPosition((int) variable);
            }
            else if (98 == variableId) {
                setButtonHandler((BaseArticleCardClickHandler) variable);
            }
            else if (67 == variableId) {
                setBottomBarData((ScBottomActionBar) variable);
            }
            else if (91 == variableId) {
                setData((ArticleCardModel) variable);
            }
            else if (51 == variableId) {
                setBottomBarButtonHandler((SCActionClickHandler) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            // Bit 0x40 is set, but no block in executeBindings tests it; the position is read only
            // when the card is clicked.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(141);
        super.requestRebind();
    }

    public void setButtonHandler(BaseArticleCardClickHandler ButtonHandler) {
        this.mButtonHandler = ButtonHandler;
        synchronized(this) {
            // 0x80 is in mask 0x880, which pushes the handler into the bubble and text sections.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }

    public void setBottomBarData(ScBottomActionBar BottomBarData) {
        // Registering as local field 3 makes later changes on this object arrive through
        // onFieldChange case 3, which sets the same 0x8 bit.
        updateRegistration(3, BottomBarData);
        this.mBottomBarData = BottomBarData;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }

    public void setData(ArticleCardModel Data) {
        // Local field 4: whole-object changes set 0x10, while the two property ids handled in
        // onChangeData set 0x200 and 0x400.
        updateRegistration(4, Data);
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }

    public void setBottomBarButtonHandler(SCActionClickHandler BottomBarButtonHandler) {
        this.mBottomBarButtonHandler = BottomBarButtonHandler;
        synchronized(this) {
            // 0x100 is in mask 0x900, which hands this handler to the bottom action bar binding.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration slot; cases 0 to 2 and 5 are the included section
        // bindings, 3 and 4 the observed bottom bar data and card data.
        switch (localFieldId) {
            case 0 :
                return onChangeCardtextsection((ArticleTextSectionBinding) object, fieldId);
            case 1 :
                return onChangeBubbletextlayout((ArticleBubbleTextSectionBinding) object, fieldId);
            case 2 :
                return onChangeBottomactionbar((ScActionLayoutBinding) object, fieldId);
            case 3 :
                return onChangeBottomBarData((ScBottomActionBar) object, fieldId);
            case 4 :
                return onChangeData((ArticleCardModel) object, fieldId);
            case 5 :
                return onChangeAttribution((ArticleAttributionSectionBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeCardtextsection(ArticleTextSectionBinding Cardtextsection, int fieldId) {
        // Only field id 0 marks bit 0x1; any other id returns false, so no rebind is triggered for
        // it.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeBubbletextlayout(ArticleBubbleTextSectionBinding Bubbletextlayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeBottomactionbar(ScActionLayoutBinding Bottomactionbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeBottomBarData(ScBottomActionBar BottomBarData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeData(ArticleCardModel Data, int fieldId) {
        // Example: fieldId 19 sets 0x200, which is in masks 0xe10 and 0xa10, so only the title
        // used as content description is recomputed; fieldId 68 sets 0x400, in 0xe10 and 0xc10, so
        // only the section visibilities are recomputed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 19) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 68) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeAttribution(ArticleAttributionSectionBinding Attribution, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setter running during this pass leaves fresh
        // bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int androidxDatabindingViewDataBindingSafeUnboxMDataVisibilityPrimitive1 = 0;
        int androidxDatabindingViewDataBindingSafeUnboxMDataVisibilityPrimitive = 0;

        // Variables are read once into locals so every block in this pass uses the same values.
        BaseArticleCardClickHandler buttonHandler = mButtonHandler;
        ScBottomActionBar bottomBarData = mBottomBarData;
        ArticleCardModel data = mData;
        String androidxDatabindingViewDataBindingSafeUnboxMDataCardCta = null;
        SCActionClickHandler bottomBarButtonHandler = mBottomBarButtonHandler;

        // Outer mask 0xe10 covers whole data changes, the two data properties and the full-rebind
        // bit; the inner masks narrow it for visibility and title.
        if ((dirtyFlags & 0xe10L) != 0) {
            if ((dirtyFlags & 0xc10L) != 0) {
                // read data.feedItem.type .equals("content_image")
                boolean androidxDatabindingViewDataBindingSafeUnboxMDataImageUrlJavaLangCharSequenceEqualsContentImage = StringUtils.equals("content_image", (((data != null) ? data.mFeedItem : null) != null) ? data.mFeedItem.getType() : null);
                // StringUtils.equals is null-safe, so a null data or feed item compares as not
                // equal. Example: type content_image makes the bubble section VISIBLE and the text
                // section GONE; any other type, or null, gives the reverse.
                if(androidxDatabindingViewDataBindingSafeUnboxMDataImageUrlJavaLangCharSequenceEqualsContentImage) {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x4000L;
                }
                    androidxDatabindingViewDataBindingSafeUnboxMDataVisibilityPrimitive = androidxDatabindingViewDataBindingSafeUnboxMDataImageUrlJavaLangCharSequenceEqualsContentImage ? View.GONE : View.VISIBLE;
                    androidxDatabindingViewDataBindingSafeUnboxMDataVisibilityPrimitive1 = androidxDatabindingViewDataBindingSafeUnboxMDataImageUrlJavaLangCharSequenceEqualsContentImage ? View.VISIBLE : View.GONE;
            }
            // With data null the title stays null, so the content description set below is
            // cleared.
            if ((dirtyFlags & 0xa10L) != 0 && data != null) {
                    androidxDatabindingViewDataBindingSafeUnboxMDataCardCta = data.getTitleText();
            }
        }
        if ((dirtyFlags & 0x810L) != 0) {
            this.attribution.setData(data);
            // Called with data as it is, null included, whenever data or the full-rebind bit is
            // dirty.
            ArticleCardSquareModel.loadSquareBackground(this.backgroundCard, this.loading, data);
            this.bubbletextlayout.setData(data);
            this.cardtextsection.setData(data);
        }
        if ((dirtyFlags & 0x900L) != 0) {
            this.bottomactionbar.setBottomBarButtonHandler(bottomBarButtonHandler);
        }
        if ((dirtyFlags & 0x808L) != 0) {
            this.bottomactionbar.setBottomBarData(bottomBarData);
        }
        if ((dirtyFlags & 0xc10L) != 0) {
            this.bubbletextlayout.getRoot().setVisibility(androidxDatabindingViewDataBindingSafeUnboxMDataVisibilityPrimitive1);
            this.cardtextsection.getRoot().setVisibility(androidxDatabindingViewDataBindingSafeUnboxMDataVisibilityPrimitive);
        }
        if ((dirtyFlags & 0x880L) != 0) {
            this.bubbletextlayout.setButtonHandler(buttonHandler);
            this.cardtextsection.setButtonHandler(buttonHandler);
        }
        if ((dirtyFlags & 0xa10L) != 0) {
            // Content description is set only when the reported build SDK level is at least 4.
            if(getBuildSdkInt() >= 4) {

                this.cardBase.setContentDescription(androidxDatabindingViewDataBindingSafeUnboxMDataCardCta);
            }
        }
        if ((dirtyFlags & 0x800L) != 0) {
            // Attached only on a full rebind, since the listener object never changes after
            // construction.
            this.cardBase.setOnClickListener(mCallback2);
        }
        // Nested bindings run after their variables and visibility were set above, so they bind
        // the new values in this same pass.
        ViewDataBinding.executeBindingsOn(attribution);
        ViewDataBinding.executeBindingsOn(bubbletextlayout);
        ViewDataBinding.executeBindingsOn(cardtextsection);
        ViewDataBinding.executeBindingsOn(bottomactionbar);
    }

    /**
     * Reads the fields into locals, then fires the card click only when both the button handler
     * and the bottom bar data are set. It passes the background image view, the feed item from the
     * bottom bar data rather than from the card data, and the stored position; the clicked view
     * argument is not used.
     */
    @Override
    public final void onClick2(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        // buttonHandler
        BaseArticleCardClickHandler buttonHandler = mButtonHandler;
        // bottomBarData
        ScBottomActionBar bottomBarData = mBottomBarData;
        // position
        int position = mPosition;
        // buttonHandler != null
        boolean buttonHandler2 = false;
        // bottomBarData != null
        boolean bottomBarData2 = false;
        // bottomBarData.feedItem
        Feed bottomBarDataFeedItem = null;



        buttonHandler2 = (buttonHandler) != (null);
        bottomBarData2 = (bottomBarData) != (null);

        if ((buttonHandler2)&&(bottomBarData2)) {
            bottomBarDataFeedItem = bottomBarData.mFeedItem;
            buttonHandler.onCardClicked(backgroundCard, bottomBarDataFeedItem, position);
        }
    }
}
