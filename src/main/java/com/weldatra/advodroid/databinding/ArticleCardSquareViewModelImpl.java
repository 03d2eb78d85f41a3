/*
 * Binds an ArticleCardSquareModel, bottom-bar data, two handlers and a position to a square
 * article card made of a root layout, an aspect-ratio image and three nested layouts. Setters and
 * change callbacks set bits in dirtyFlags and request a rebind. executeBindings takes and clears
 * the bits, forwards data and handlers to the nested bindings, loads the background, sets the
 * root's content description from the title and finally runs the nested bindings. Bit 0x200, set
 * by invalidateAll, is in every mask, and clicks on the root reach onClick2 through mCallback2.
 */
package com.weldatra.advodroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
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

/**
 * Bits of dirtyFlags: 0x1, 0x2 and 0x4 the nested attribution, bubble-text and action-bar
 * bindings, 0x8 bottom bar data, 0x10 the data object, 0x20 position, 0x40 button handler, 0x80
 * bottom bar handler, 0x100 one field of the data object, and 0x200 a full rebind.
 */
public class ArticleCardSquareViewModelImpl extends ArticleCardSquareViewModel implements OnClickListener.Listener {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Six slots: the root at 0, the image at 1, the three included layouts at 2 to 4, and at 5
        // the progress bar, which has an id but no expression.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[] {"article_attribution_section", "article_bubble_text_section", "sc_action_layout"},
                new int[] {2, 3, 4},
                new int[] {R.layout.article_attribution_section, R.layout.article_bubble_text_section, R.layout.sc_action_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.loading, 5);
    }
    // one bit per binding expression that still has to be re-evaluated
    public long dirtyFlags = -1L;
    public final View.OnClickListener mCallback2;

    public ArticleCardSquareViewModelImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ArticleCardSquareViewModelImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 locally observed slots, matching the five cases in onFieldChange.
        super(bindingComponent, root, 5
                , (ArticleAttributionSectionBinding) bindings[2]
                , (AspectRatioImageView) bindings[1]
                , (ScActionLayoutBinding) bindings[4]
                , (ArticleBubbleTextSectionBinding) bindings[3]
                , (ConstraintLayout) bindings[0]
                , (ProgressBar) bindings[5]
        );
        this.backgroundSquare.setTag(null);
        this.cardBase.setTag(null);
        setRootTag(root);
        mCallback2 = new OnClickListener(this, 1);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x200 is needed, since it is in every update mask; all three nested
                // bindings are invalidated as well.
                dirtyFlags = 0x200L;
        }
        attribution.invalidateAll();
        bubbletextlayout.invalidateAll();
        bottomactionbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (attribution.hasPendingBindings()) {
            return true;
        }
        if (bubbletextlayout.hasPendingBindings()) {
            return true;
        }
        if (bottomactionbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // Slots 3 and 4 come from updateRegistration in setBottomBarData and setData. Any other id
        // or field returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeAttribution((ArticleAttributionSectionBinding) variable, fieldId);
            case 1 :
                return onChangeBubbletextlayout((ArticleBubbleTextSectionBinding) variable, fieldId);
            case 2 :
                return onChangeBottomactionbar((ScActionLayoutBinding) variable, fieldId);
            case 3 :
                return onChangeBottomBarData((ScBottomActionBar) variable, fieldId);
            case 4 :
                return onChangeData((ArticleCardSquareModel) variable, fieldId);
        }
        return false;
    }
    public final boolean onChangeAttribution(ArticleAttributionSectionBinding attribution, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onChangeBubbletextlayout(ArticleBubbleTextSectionBinding Bubbletextlayout, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onChangeBottomactionbar(ScActionLayoutBinding Bottomactionbar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onChangeBottomBarData(ScBottomActionBar BottomBarData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onChangeData(ArticleCardSquareModel Data, int fieldId) {
        // Field id 19 sets 0x100, which only the 0x310 title mask contains, so such a change
        // updates just the content description, not the image or the nested data.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x10L;
                }
                return true;
            }
            case 19: {
                synchronized(this) {
                    dirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Bits are taken and cleared under the lock, so changes made during the pass schedule
        // another one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String dataTitle = null;
        BaseArticleCardClickHandler buttonHandler = this.mButtonHandler;
        ScBottomActionBar bottomBarData = this.mBottomBarData;
        ArticleCardModel data = this.mData;
        SCActionClickHandler bottomBarButtonHandler = this.mBottomBarButtonHandler;

        // The title is read only when data, field 19 or a full rebind is dirty; with null data it
        // stays null.
        if ((dirtyFlags & 0x310L) != 0) {

                if (data != null) {
                    dataTitle = data.getTitleText();
                }
        }
        if ((dirtyFlags & 0x210L) != 0) {
            // Data replacement forwards the model to both nested sections and reloads the
            // background with the progress bar. Field 19 alone does not reach here because 0x100
            // is not in 0x210.
            this.attribution.setData(data);
            ArticleCardSquareModel.loadSquareBackground(this.backgroundSquare, this.loading, data);
            this.bubbletextlayout.setData(data);
        }
        if ((dirtyFlags & 0x208L) != 0) {
            this.bottomactionbar.setBottomBarData(bottomBarData);
        }
        if ((dirtyFlags & 0x280L) != 0) {
            this.bottomactionbar.setBottomBarButtonHandler(bottomBarButtonHandler);
        }
        if ((dirtyFlags & 0x240L) != 0) {
            // The button handler goes to the bubble-text section, while this card's own onClick2
            // reads mButtonHandler directly.
            this.bubbletextlayout.setButtonHandler(buttonHandler);
        }
        if ((dirtyFlags & 0x310L) != 0) {
            // The title doubles as the root's content description, which accessibility services
            // read for the card.
            if(getBuildSdkInt() >= 4) {
                this.cardBase.setContentDescription(dataTitle);
            }
        }
        if ((dirtyFlags & 0x200L) != 0) {
            // mCallback2 is fixed after construction, so it is attached only on a full rebind.
            this.cardBase.setOnClickListener(mCallback2);
        }
        // Nested bindings run last so they see the values set above in this pass.
        ViewDataBinding.executeBindingsOn(this.attribution);
        ViewDataBinding.executeBindingsOn(this.bubbletextlayout);
        ViewDataBinding.executeBindingsOn(this.bottomactionbar);
    }

    /**
     * Observes the object under slot 3 so later changes reach onChangeBottomBarData.
     */
    public void setBottomBarData(ScBottomActionBar BottomBarData) {
        updateRegistration(3, BottomBarData);
        this.mBottomBarData = BottomBarData;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }
    public void setData(ArticleCardSquareModel Data) {
        updateRegistration(4, Data);
        this.mData = Data;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }
    public void setBottomBarButtonHandler(SCActionClickHandler BottomBarButtonHandler) {
        this.mBottomBarButtonHandler = BottomBarButtonHandler;
        synchronized(this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }
    /**
     * Position only sets 0x20; it is read from mPosition when the card is clicked.
     */
    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(141);
        super.requestRebind();
    }
    public void setButtonHandler(BaseArticleCardClickHandler ButtonHandler) {
        this.mButtonHandler = ButtonHandler;
        synchronized(this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Unknown ids return false without changing anything, and a null position would fail when
        // unboxed.
        switch(variableId) {
            case 141 :
                setPosition((int) variable);
                return true;
            case 98 :
                setButtonHandler((BaseArticleCardClickHandler) variable);
                return true;
            case 67 :
                setBottomBarData((ScBottomActionBar) variable);
                return true;
            case 91 :
                setData((ArticleCardSquareModel) variable);
                return true;
            case 51 :
                setBottomBarButtonHandler((SCActionClickHandler) variable);
                return true;
        }
        return false;
    }

    @Override
    public final void onClick2(int sourceId, View callbackView) {
        int position = this.mPosition;
        BaseArticleCardClickHandler buttonHandler = this.mButtonHandler;
        ScBottomActionBar bottomBarData = this.mBottomBarData;
        // Nothing happens unless both handler and bottom bar data are set. The opened feed item is
        // the bottom bar data's, and the square image is passed as the view.
        if (buttonHandler != null && bottomBarData != null) {
            Feed feedItem = bottomBarData.mFeedItem;
            buttonHandler.openCard(backgroundSquare, feedItem, position);
        }
    }

}
