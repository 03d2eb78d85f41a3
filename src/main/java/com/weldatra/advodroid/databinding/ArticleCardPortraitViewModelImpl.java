/*
 * Binds an ArticleCardPortraitModel, bottom-bar data, two click handlers and a list position onto
 * the views of a portrait article card and its two nested layouts, the attribution section and the
 * action bar. Setters and the change callbacks from observed objects only record what changed as
 * bits in dirtyFlags and request a rebind. executeBindings later takes and clears those bits under
 * the lock, recomputes only the texts, colors and visibilities whose masks match, writes them to
 * the views and then runs the nested bindings. Bit 0x800, set by invalidateAll, is part of every
 * mask, so the first pass writes every view. A click on the root layout reaches onClick2 through
 * mCallback1.
 */
package com.weldatra.advodroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.percentlayout.widget.PercentRelativeLayout;

import com.weldatra.advodroid.activityfeed.cards.datamodels.ArticleCardModel;
import com.weldatra.advodroid.activityfeed.cards.datamodels.ArticleCardPortraitModel;
import com.weldatra.advodroid.api.model.feed.Attributes;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.customviews.SCActionClickHandler;
import com.weldatra.advodroid.customviews.datamodels.ScBottomActionBar;
import com.weldatra.advodroid.generated.callback.OnClickListener;
import com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardClickHandler;
import com.weldatra.dh.android.googleplay.R;

import org.apache.commons.lang3.StringUtils;

/**
 * Each bit of dirtyFlags belongs to one source: 0x1 bottom bar data, 0x2 the data object, 0x4 and
 * 0x8 the nested action bar and attribution bindings, 0x10 bottom bar handler, 0x20 position, 0x40
 * button handler, 0x80 to 0x400 single fields of the data object, and 0x800 a full rebind.
 */
public class ArticleCardPortraitViewModelImpl extends ArticleCardPortraitViewModel implements OnClickListener.Listener {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // The 15 slots match the count passed to mapBindings. The two layouts included under the
        // root (slot 0) land in slots 9 and 10, which the constructor casts to the nested binding
        // types.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0, new String[] {"article_attribution_section", "sc_action_layout"},
                new int[] {9, 10},
                new int[] {R.layout.article_attribution_section, R.layout.sc_action_layout});
        // Views that carry an id but no binding expression get the remaining slots 11 to 14, again
        // matching the casts in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.loading, 11);
        sViewsWithIds.put(R.id.layout_description_text, 12);
        sViewsWithIds.put(R.id.bottom_barrier, 13);
        sViewsWithIds.put(R.id.guideline_65, 14);
    }
    // one bit per binding expression that still has to be re-evaluated
    public long dirtyFlags = -1L;
    public final ConstraintLayout rootLayout;
    /**
     * Routes clicks on the root layout to onClick2 with source id 1. It is built once in the
     * constructor and attached only during a full rebind.
     */
    public final View.OnClickListener mCallback1;

    public ArticleCardPortraitViewModelImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated view tree once and returns the views and nested bindings
        // by slot index for the constructor below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    public ArticleCardPortraitViewModelImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of locally observed slots, the same four cases handled in
        // onFieldChange.
        super(bindingComponent, root, 4
                , (TextView) bindings[4]
                , (TextView) bindings[1]
                , (ArticleAttributionSectionBinding) bindings[9]
                , (ImageView) bindings[2]
                , (Barrier) bindings[13]
                , (ScActionLayoutBinding) bindings[10]
                , (TextView) bindings[7]
                , (TextView) bindings[6]
                , (Guideline) bindings[14]
                , (PercentRelativeLayout) bindings[12]
                , (ProgressBar) bindings[11]
                , (ImageView) bindings[3]
                , (ImageView) bindings[5]
                , (View) bindings[8]
        );
        // Clears the layout tags that mapBindings used to find these views; the root is then
        // tagged for this binding by setRootTag.
        this.articleSource.setTag(null);
        this.articleTitle.setTag(null);
        this.backgroundCardPortrait.setTag(null);
        this.descriptionText.setTag(null);
        this.feedTime.setTag(null);
        this.lockedContent.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.sourceDot.setTag(null);
        this.spacer.setTag(null);
        setRootTag(root);
        mCallback1 = new OnClickListener(this, 1);
        // Starting fully dirty makes the first executeBindings write every view and attach the
        // click listener.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than ORing discards any earlier bits, since 0x800 alone already
                // selects every update. This also replaces the -1 the field starts with.
                dirtyFlags = 0x800L;
        }
        // The nested bindings are invalidated too, so the following pass redraws them along with
        // this card.
        attribution.invalidateAll();
        bottomactionbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means the views are behind the state. The nested bindings are then asked
            // in turn, so one pending include makes the whole card report pending work.
            if (dirtyFlags != 0) {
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
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // Slots 0 and 1 are the ones setBottomBarData and setData register with
        // updateRegistration. Returning false for anything unhandled tells the caller no rebind is
        // needed.
        switch (localFieldId) {
            case 0 :
                return onChangeBottomBarData((ScBottomActionBar) variable, fieldId);
            case 1 :
                return onChangeData((ArticleCardPortraitModel) variable, fieldId);
            case 2 :
                return onChangeBottomactionbar((ScActionLayoutBinding) variable, fieldId);
            case 3 :
                return onChangeAttribution((ArticleAttributionSectionBinding) variable, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (field id 0) of the bottom bar data marks bit 0x1; other field
     * ids of it are ignored here.
     */
    public final boolean onChangeBottomBarData(ScBottomActionBar BottomBarData, int fieldId) {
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
    public final boolean onChangeData(ArticleCardPortraitModel Data, int fieldId) {
        // A whole-object change (id 0) sets the same bit as replacing the data, which selects
        // every data-derived view. Each of the four listed field ids sets its own bit, so only the
        // views depending on that field are redone. For example, id 150 sets 0x400, and of the
        // update masks only 0xc02 (feed time and source dot) contains that bit.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
            case 19: {
                synchronized(this) {
                    dirtyFlags |= 0x80L;
                }
                return true;
            }
            case 59: {
                synchronized(this) {
                    dirtyFlags |= 0x100L;
                }
                return true;
            }
            case 68: {
                synchronized(this) {
                    dirtyFlags |= 0x200L;
                }
                return true;
            }
            case 150: {
                synchronized(this) {
                    dirtyFlags |= 0x400L;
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
    public final boolean onChangeAttribution(ArticleAttributionSectionBinding attribution, int fieldId) {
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

    @Override
    public void executeBindings() {
        // Reading and clearing under the lock means a change that arrives while the views are
        // being written sets a fresh bit and causes another pass rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The variables are copied into locals once so the whole pass works from one set of
        // values.
        ScBottomActionBar bottomBarData = this.mBottomBarData;
        ArticleCardModel data = this.mData;
        SCActionClickHandler bottomBarButtonHandler = this.mBottomBarButtonHandler;
        BaseArticleCardClickHandler buttonHandler = this.mButtonHandler;
        String dataDescription = null;
        String dataSource;
        int sourceVisibility;
        boolean dataFaded;
        int titleColor;
        String dataTitle;
        int titleVisibility;
        String dataFeedTime;
        int sourceDotVisibility;
        int lockedContentVisibility;
        int spacerVisibility;
        int descriptionColor;
        int descriptionVisibility;

        // 0xfc2 is the union of the bits any data-derived value depends on: data replaced, fields
        // 0x80 to 0x400, button handler and full rebind. When none is set, the else branch fills
        // defaults that no later block writes, because each block using them has a mask within
        // 0xfc2.
        if ((dirtyFlags & 0xfc2L) != 0) {
            // Null data yields a null source. A null, empty or whitespace-only source hides the
            // source text with GONE instead of leaving an empty gap.
            if ((dirtyFlags & 0x802L) != 0) {
                if (data != null) {
                    dataSource = data.getFeedSource();
                } else {
                    dataSource = null;
                }
                boolean sourceNotBlank = StringUtils.isNotBlank(dataSource);
                dirtyFlags |= sourceNotBlank ? 0x800000L : 0x400000L;
                sourceVisibility = sourceNotBlank ? View.VISIBLE : View.GONE;
            } else {
                dataSource = null;
                sourceVisibility = 0;
            }
            // Besides data replacement, the 0x400 field bit also triggers this. The source dot
            // shows only when the feed time is not blank, so a time of "  " hides it.
            if ((dirtyFlags & 0xc02L) != 0) {
                if (data != null) {
                    dataFeedTime = data.getDisplayPublishedAt();
                } else {
                    dataFeedTime = null;
                }
                boolean feedTimeNotBlank = StringUtils.isNotBlank(dataFeedTime);
                dirtyFlags |= feedTimeNotBlank ? 0x2000000L : 0x1000000L;
                sourceDotVisibility = feedTimeNotBlank ? View.VISIBLE : View.GONE;
            } else {
                dataFeedTime = null;
                sourceDotVisibility = 0;
            }
            // Missing data, feed item or attributes all fall back to a null state and canShare
            // false, so the locked-content marker shows whenever sharing is not positively
            // allowed.
            if ((dirtyFlags & 0xa02L) != 0) {
                Feed dataFeedItem = data != null ? data.mFeedItem : null;
                Attributes dataFeedItemAttributes = dataFeedItem != null ? dataFeedItem.getAttributes() : null;
                String publicationState;
                boolean canShare;
                if (dataFeedItemAttributes != null) {
                    publicationState = dataFeedItemAttributes.getPublicationState();
                    canShare = dataFeedItemAttributes.getCanShare();
                } else {
                    publicationState = null;
                    canShare = false;
                }
                dirtyFlags |= canShare ? 0x2000L : 0x1000L;
                // StringUtils.equals is null-safe and case-sensitive, so only the exact state
                // "published" hides the spacer; null or "Published" keeps it visible.
                boolean isPublished = StringUtils.equals("published", publicationState);
                lockedContentVisibility = canShare ? View.GONE : View.VISIBLE;
                if ((dirtyFlags & 0xa02L) != 0) {
                    dirtyFlags |= isPublished ? 0x80000L : 0x40000L;
                }
                spacerVisibility = isPublished ? View.GONE : View.VISIBLE;
            } else {
                spacerVisibility = 0;
                lockedContentVisibility = 0;
            }
            // Faded data uses black_50_fade for both title and description. Otherwise the title is
            // black and the description black_max_fade. Null data counts as not faded.
            if ((dirtyFlags & 0x902L) != 0) {
                if (data != null) {
                    dataFaded = data.isFaded();
                } else {
                    dataFaded = false;
                }
                if (dataFaded) {
                    dirtyFlags |= 0x20000L | 0x200000L;
                } else {
                    dirtyFlags |= 0x10000L | 0x100000L;
                }
                titleColor = dataFaded ? getColorFromResource(articleTitle, R.color.black_50_fade) : getColorFromResource(articleTitle, R.color.black);
                descriptionColor = dataFaded ? getColorFromResource(descriptionText, R.color.black_50_fade) : getColorFromResource(descriptionText, R.color.black_max_fade);
            } else {
                descriptionColor = 0;
                titleColor = 0;
                dataFaded = false;
            }
            // Field bit 0x80 re-reads only the title, and a blank title is hidden with GONE.
            if ((dirtyFlags & 0x882L) != 0) {
                if (data != null) {
                    dataTitle = data.getTitleText();
                } else {
                    dataTitle = null;
                }
                boolean titleNotBlank = StringUtils.isNotBlank(dataTitle);
                dirtyFlags |= titleNotBlank ? 0x8000L : 0x4000L;
                titleVisibility = titleNotBlank ? View.VISIBLE : View.GONE;
            } else {
                dataTitle = null;
                titleVisibility = 0;
            }
            // The button-handler bit 0x40 is in this mask because the read-more binding below
            // needs the handler. The description visibility is recomputed only on 0x802, matching
            // the block that applies it.
            if ((dirtyFlags & 0x842L) != 0) {
                if (data != null) {
                    dataDescription = data.getDescription();
                }
                if ((dirtyFlags & 0x802L) != 0) {
                    boolean descriptionNotBlank = StringUtils.isNotBlank(dataDescription);
                    dirtyFlags |= descriptionNotBlank ? 0x8000000L : 0x4000000L;
                    descriptionVisibility = descriptionNotBlank ? View.VISIBLE : View.GONE;
                } else {
                    descriptionVisibility = 0;
                }
            } else {
                descriptionVisibility = 0;
            }
        } else {
            dataSource = null;
            dataTitle = null;
            dataDescription = null;
            dataFeedTime = null;
            descriptionVisibility = 0;
            titleVisibility = 0;
            sourceVisibility = 0;
            titleColor = 0;
            descriptionColor = 0;
            dataFaded = false;
            sourceDotVisibility = 0;
            lockedContentVisibility = 0;
            spacerVisibility = 0;
        }
        // A new data object also goes to the attribution binding here; that binding's own update
        // runs at the end of this method.
        if ((dirtyFlags & 0x802L) != 0) {
            TextViewBindingAdapter.setText(this.articleSource, dataSource);
            this.articleSource.setVisibility(sourceVisibility);
            this.attribution.setData(data);
            this.descriptionText.setVisibility(descriptionVisibility);
        }
        if ((dirtyFlags & 0x882L) != 0) {
            TextViewBindingAdapter.setText(this.articleTitle, dataTitle);
            this.articleTitle.setVisibility(titleVisibility);
        }
        if ((dirtyFlags & 0x902L) != 0) {
            this.articleTitle.setTextColor(titleColor);
            // The image loader receives the progress bar and the faded flag, so it is re-run
            // whenever fading changes as well as when the data changes.
            ArticleCardPortraitModel.loadPortraitImage(this.backgroundCardPortrait, this.loading, data, dataFaded);
            this.descriptionText.setTextColor(descriptionColor);
        }
        if ((dirtyFlags & 0x810L) != 0) {
            // Handlers are plain fields and not observed, so only their setter marks them dirty.
            this.bottomactionbar.setBottomBarButtonHandler(bottomBarButtonHandler);
        }
        if ((dirtyFlags & 0x801L) != 0) {
            this.bottomactionbar.setBottomBarData(bottomBarData);
        }
        if ((dirtyFlags & 0x842L) != 0) {
            // The description text is set through bindTextWithReadMore rather than setText, so it
            // reruns when either the data or the button handler changes.
            ArticleCardModel.bindTextWithReadMore(this.descriptionText, data, dataDescription, buttonHandler);
        }
        if ((dirtyFlags & 0xc02L) != 0) {
            TextViewBindingAdapter.setText(this.feedTime, dataFeedTime);
            this.sourceDot.setVisibility(sourceDotVisibility);
        }
        if ((dirtyFlags & 0xa02L) != 0) {
            this.lockedContent.setVisibility(lockedContentVisibility);
            this.spacer.setVisibility(spacerVisibility);
        }
        if ((dirtyFlags & 0x800L) != 0) {
            // mCallback1 never changes, so attaching it once per full rebind is enough.
            this.rootLayout.setOnClickListener(mCallback1);
        }
        // The nested bindings run after their variables were set above, so they show the new
        // values in this same pass.
        ViewDataBinding.executeBindingsOn(this.attribution);
        ViewDataBinding.executeBindingsOn(this.bottomactionbar);
    }

    /**
     * updateRegistration(0, ...) observes the new object under slot 0 so its later changes come
     * back through onFieldChange. Then the bit is set, listeners of this binding are told, and a
     * rebind is scheduled.
     */
    public void setBottomBarData(ScBottomActionBar BottomBarData) {
        updateRegistration(0, BottomBarData);
        this.mBottomBarData = BottomBarData;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }
    /**
     * Registered under slot 1, so whole-object and field changes of the model arrive at
     * onChangeData.
     */
    public void setData(ArticleCardPortraitModel Data) {
        updateRegistration(1, Data);
        this.mData = Data;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }
    public void setBottomBarButtonHandler(SCActionClickHandler BottomBarButtonHandler) {
        this.mBottomBarButtonHandler = BottomBarButtonHandler;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }
    /**
     * Only the field is stored and bit 0x20 set. onClick2 reads mPosition at click time, so the
     * latest value is used.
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
        // Each id maps to one setter and returns true. An unknown id returns false and nothing
        // changes. The int cast unboxes, so a null position would throw NullPointerException.
        switch(variableId) {
            case 67 :
                setBottomBarData((ScBottomActionBar) variable);
                return true;
            case 91 :
                setData((ArticleCardPortraitModel) variable);
                return true;
            case 51 :
                setBottomBarButtonHandler((SCActionClickHandler) variable);
                return true;
            case 141 :
                setPosition((int) variable);
                return true;
            case 98 :
                setButtonHandler((BaseArticleCardClickHandler) variable);
                return true;
        }
        return false;
    }

    @Override
    public final void onClick2(int sourceId, View callbackView) {
        int position = this.mPosition;
        BaseArticleCardClickHandler buttonHandler = this.mButtonHandler;
        ScBottomActionBar bottomBarData = this.mBottomBarData;
        // The click does nothing until both a handler and bottom bar data are set. The feed item
        // comes from the bottom bar data, not from mData, and the background image view is passed
        // as the clicked view.
        if (buttonHandler != null && bottomBarData != null) {
            Feed feedItem = bottomBarData.mFeedItem;
            buttonHandler.openCard(backgroundCardPortrait, feedItem, position);
        }
    }

}
