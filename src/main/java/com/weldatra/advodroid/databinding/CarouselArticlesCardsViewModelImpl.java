/*
 * Binds a carousel article card: a pager of images with a tab slider, a "current/total" counter,
 * the card's title used as its content description, and three included sub-layouts for
 * attribution, bubble text and the bottom action bar. Setters store a variable, set a dirty bit
 * and request a rebind. Changes from observed objects (the data model, its currentPage and the
 * included bindings) come in through onFieldChange, which sets bits in the same way.
 * executeBindings takes and clears the bits under the lock and recomputes only the values whose
 * masks are hit. It then passes data and handlers to the included bindings and runs their pending
 * work. invalidateAll sets 0x400, which every mask in executeBindings contains, so after it the
 * next pass refreshes every view.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.activityfeed.cards.datamodels.CarouselArticleCardModel;
import com.weldatra.advodroid.customviews.SCActionClickHandler;
import com.weldatra.advodroid.customviews.datamodels.ScBottomActionBar;
import com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardClickHandler;
import com.weldatra.dh.android.googleplay.R;

public class CarouselArticlesCardsViewModelImpl extends com.weldatra.advodroid.databinding.CarouselArticlesCardsViewModel  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eleven binding slots in all: slot 0 is the root card, slots 1 to 7 are views in the
        // layout, and slots 8 to 10 hold the included sub-bindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // The view in slot 1 hosts the attribution section, whose binding is stored in slot 8; the
        // next two calls place the action bar in slot 10 under slot 2 and the bubble text in slot
        // 9 under slot 7.
        sIncludes.setIncludes(1, 
            new String[] {"article_attribution_section"},
            new int[] {8},
            new int[] {com.weldatra.dh.android.googleplay.R.layout.article_attribution_section});
        sIncludes.setIncludes(2, 
            new String[] {"sc_action_layout"},
            new int[] {10},
            new int[] {com.weldatra.dh.android.googleplay.R.layout.sc_action_layout});
        sIncludes.setIncludes(7, 
            new String[] {"article_bubble_text_section"},
            new int[] {9},
            new int[] {com.weldatra.dh.android.googleplay.R.layout.article_bubble_text_section});
        // Null because every view needed here carries a binding tag, so none has to be found by
        // id.
        sViewsWithIds = null;
    }
    // views
    public final android.widget.LinearLayout mboundView1;
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView2;
    public final android.widget.LinearLayout mboundView5;

    public CarouselArticlesCardsViewModelImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree once and fills the 11 slots that the three-argument
        // constructor then casts to their view types.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public CarouselArticlesCardsViewModelImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observable slots and matches cases 0 to 5 in onFieldChange. The
        // cast order must match the parent constructor's parameters, so slots 8, 10 and 9 go first
        // for the included bindings.
        super(bindingComponent, root, 6
            , (com.weldatra.advodroid.databinding.ArticleAttributionSectionBinding) bindings[8]
            , (com.weldatra.advodroid.databinding.ScActionLayoutBinding) bindings[10]
            , (com.weldatra.advodroid.databinding.ArticleBubbleTextSectionBinding) bindings[9]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (com.google.android.material.tabs.TabLayout) bindings[4]
            , (com.weldatra.advodroid.customviews.MeasuredViewPager) bindings[3]
            );
        // Tags are cleared once the views are mapped so that the binding tags do not stay on the
        // views.
        this.cardBase.setTag(null);
        this.cardText.setTag(null);
        this.itemsCounter.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.sliderIndicator.setTag(null);
        this.viewPager.setTag(null);
        setRootTag(root);
        // Replaces the initial all-ones dirty value with the single full-refresh bit 0x400, so the
        // first pass binds everything.
        invalidateAll();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Each branch casts the value to the setter's type, so passing a value of the wrong type
        // for a known id throws ClassCastException.
        if (141 == variableId) {
            onUnusedChange(
                ((java.lang.Integer) variable).intValue());
        }
        else if (98 == variableId) {
            setButtonHandler((com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardClickHandler) variable);
        }
        else if (67 == variableId) {
            setBottomBarData((com.weldatra.advodroid.customviews.datamodels.ScBottomActionBar) variable);
        }
        else if (91 == variableId) {
            setData((com.weldatra.advodroid.activityfeed.cards.datamodels.CarouselArticleCardModel) variable);
        }
        else if (51 == variableId) {
            setBottomBarButtonHandler((com.weldatra.advodroid.customviews.SCActionClickHandler) variable);
        }
        else {
            // Unknown ids return false so the caller can tell that this layout has no such
            // variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 3 and 4 come from the setters, 2
        // from the currentPage registration in executeBindings, and 0, 1 and 5 are the included
        // bindings. Returning true asks for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeBubbleText((com.weldatra.advodroid.databinding.ArticleBubbleTextSectionBinding) object, fieldId);
            case 1 :
                return onChangeActionLayout((com.weldatra.advodroid.databinding.ScActionLayoutBinding) object, fieldId);
            case 0x2 /* 2 */ :
                return onChangeCurrentPage((androidx.databinding.ObservableInt) object, fieldId);
            case 0x3 /* 3 */ :
                return onChangeBottomBarData((com.weldatra.advodroid.customviews.datamodels.ScBottomActionBar) object, fieldId);
            case 0x4 /* 4 */ :
                return onChangeData((com.weldatra.advodroid.activityfeed.cards.datamodels.CarouselArticleCardModel) object, fieldId);
            case 5 :
                return onChangeAttribution((com.weldatra.advodroid.databinding.ArticleAttributionSectionBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        // The dirty flags are read under the same lock the setters use. The included bindings are
        // also asked, so pending work in a sub-layout counts as pending for the whole card.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.attribution.hasPendingBindings()) {
            return true;
        }
        if (this.bubbletextlayout.hasPendingBindings()) {
            return true;
        }
        if (this.bottomactionbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // A plain assignment rather than an OR, because 0x400 alone already triggers every
            // mask below.
            mDirtyFlags = 0x400L;
        }
        // Included bindings are invalidated as well, since their own flags are separate from this
        // card's.
        this.attribution.invalidateAll();
        this.bubbletextlayout.invalidateAll();
        this.bottomactionbar.invalidateAll();
        requestRebind();
    }

    public void setButtonHandler(BaseArticleCardClickHandler ButtonHandler) {
        this.mButtonHandler = ButtonHandler;
        synchronized(this) {
            // 0x80 reaches the masks 0x480 (the bubble-text handler) and 0x498 (the pager
            // binding).
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }
    public void setBottomBarData(ScBottomActionBar BottomBarData) {
        // Slot 3 stops observing the previous bottom-bar object and observes the new one, so later
        // changes come through onChangeBottomBarData.
        updateRegistration(3, BottomBarData);
        this.mBottomBarData = BottomBarData;
        synchronized(this) {
            // 0x8 reaches 0x408 (the action bar's data) and 0x498 (the pager).
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }
    public void setData(CarouselArticleCardModel Data) {
        // Slot 4 observes the new model so that its field notifications reach onChangeData.
        updateRegistration(4, Data);
        this.mData = Data;
        synchronized(this) {
            // 0x10 is in every data-derived mask: visibility, the counter, the title, the included
            // sections and the pager.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }
    public void setBottomBarButtonHandler(SCActionClickHandler BottomBarButtonHandler) {
        this.mBottomBarButtonHandler = BottomBarButtonHandler;
        synchronized(this) {
            // 0x100 is tested only by the mask 0x500, which forwards the handler to the bottom
            // action bar.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }

    public final boolean onChangeBubbleText(com.weldatra.advodroid.databinding.ArticleBubbleTextSectionBinding ImplScBubbleTextsectionnew, int fieldId) {
        // Only field id 0 from the included binding sets a bit; any other id is ignored and
        // returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeActionLayout(com.weldatra.advodroid.databinding.ScActionLayoutBinding ImplScAction, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeCurrentPage(androidx.databinding.ObservableInt CurrentPage, int fieldId) {
        // Bit 0x4 reruns only the counter text (mask 0x414). A page turn therefore does not rebind
        // the pager.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeBottomBarData(com.weldatra.advodroid.customviews.datamodels.ScBottomActionBar BottomBarData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeData(com.weldatra.advodroid.activityfeed.cards.datamodels.CarouselArticleCardModel Data, int fieldId) {
        // The field id picks how much to redo. Id 0 sets 0x10 and redoes everything that depends
        // on the data. Id 19 sets 0x200, which refreshes only the title and content description
        // (mask 0x610). Id 87 sets 0x4, which refreshes only the counter.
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
        else if (fieldId == 87) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeAttribution(com.weldatra.advodroid.databinding.ArticleAttributionSectionBinding AttributionView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    public void onUnusedChange(int Unused) {
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under the lock means a setter that runs during this pass
        // sets bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataImageCountCurrentPageGetint = null;
        com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardClickHandler buttonHandler = mButtonHandler;
        com.weldatra.advodroid.customviews.datamodels.ScBottomActionBar bottomBarData = mBottomBarData;
        int dataImageCount = 0;
        com.weldatra.advodroid.activityfeed.cards.datamodels.CarouselArticleCardModel data = mData;
        java.lang.String dataGetTitleText = null;
        int dataGetImageCount = 0;
        androidx.databinding.ObservableInt CurrentPage = null;
        int CurrentPageGetint = 0;
        com.weldatra.advodroid.customviews.SCActionClickHandler bottomBarButtonHandler = mBottomBarButtonHandler;
        boolean visibleDataImageCount = false;

        // 0x69c is the union of the masks tested below, so the reads are skipped when only the
        // handler or included-binding bits are set.
        if ((dirtyFlags & 0x69cL) != 0) {


                if ((dirtyFlags & 0x410L) != 0) {

                        // read data.imageCount > 1
                        visibleDataImageCount = ((data != null) ? (data.getImageCount()) : (0)) > 1;
                    // The chosen branch is recorded in the local copy of the flags only.
                    if((dirtyFlags & 0x410L) != 0) {
                        if(visibleDataImageCount) {
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                        }
                    }


                        // read data.imageCount > 1 ? View.VISIBLE : View.GONE
                        dataImageCount = ((visibleDataImageCount) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                if ((dirtyFlags & 0x414L) != 0) {

                        if (data != null) {
                            // read data.currentPage
                            CurrentPage = data.currentPage;
                            // read data.imageCount
                            dataGetImageCount = data.getImageCount();
                        }
                    // The registration is refreshed on every counter pass, so a new model's
                    // ObservableInt replaces the old one in slot 2. With null data it registers
                    // null.
                    updateRegistration(0x2, CurrentPage);

                        if (CurrentPage != null) {
                            CurrentPageGetint = CurrentPage.get();
                        }

                        // read String.format("%d/%d", data.currentPage, data.imageCount)
                        dataImageCountCurrentPageGetint = java.lang.String.format("%d/%d", CurrentPageGetint, dataGetImageCount);
                }
                if ((dirtyFlags & 0x610L) != 0) {

                        if (data != null) {
                            // read data.getTitleText()
                            dataGetTitleText = data.getTitleText();
                        }
                }
        }

        // The counter container and the slider indicator use the same visibility value, so both
        // hide together when there is one image or none.
        if ((dirtyFlags & 0x410L) != 0) {
            this.attribution.setData(data);
            this.bubbletextlayout.setData(data);
            this.mboundView5.setVisibility(dataImageCount);
            this.sliderIndicator.setVisibility(dataImageCount);
        }
        if ((dirtyFlags & 0x408L) != 0) {
            // The action bar receives its data and handler separately (masks 0x408 and 0x500), so
            // changing one does not resend the other.
            this.bottomactionbar.setBottomBarData(bottomBarData);
        }
        if ((dirtyFlags & 0x500L) != 0) {
            this.bottomactionbar.setBottomBarButtonHandler(bottomBarButtonHandler);
        }
        if ((dirtyFlags & 0x480L) != 0) {
            this.bubbletextlayout.setButtonHandler(buttonHandler);
        }
        if ((dirtyFlags & 0x400L) != 0) {
                // The ripple depends only on a color resource, so it is applied only on a full
                // refresh.
                ScBottomActionBar.bindRippleForeground(this.cardBase, androidx.databinding.adapters.Converters.convertColorToDrawable(androidx.databinding.ViewDataBinding.getColorFromResource((View) this.cardBase, R.color.black_10_fade)));
        }
        if ((dirtyFlags & 0x610L) != 0) {
                // content descriptions need API level 4
                if (androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 0x4) {
                        this.cardBase.setContentDescription(dataGetTitleText);
                }
        }
        // 0x414 reruns the counter when the data, its page or everything is dirty.
        if ((dirtyFlags & 0x414L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemsCounter, dataImageCountCurrentPageGetint);
        }
        if ((dirtyFlags & 0x498L) != 0) {
                // The pager is rebound with the slider indicator and bottom-bar data. This happens
                // when the data, the button handler, the bottom-bar data or everything changes,
                // but not on page turns alone.
                com.weldatra.advodroid.activityfeed.cards.datamodels.CarouselArticleCardModel.bindCarouselPager(this.viewPager, data, buttonHandler, this.sliderIndicator, bottomBarData);
        }
        // The included bindings run last, after their variables were set above, so they pick up
        // the new values in this same pass.
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.attribution);
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.bubbletextlayout);
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.bottomactionbar);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
