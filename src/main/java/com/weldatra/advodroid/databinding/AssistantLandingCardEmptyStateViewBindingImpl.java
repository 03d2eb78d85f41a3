/*
 * Binds a landing-card empty-state layout: a title text, an icon, and a see-all icon whose image
 * comes from the model and whose visibility comes from showSeeAll, plus a root click that opens
 * the card. Setters and observable callbacks only OR bits into mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the lock, re-reads only the model fields
 * whose bits are set, re-registers the observables it read, and writes just the affected views.
 * The click path reads the handler and model when the click happens.
 */
package com.weldatra.advodroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.weldatra.advodroid.assistantredux.AssistantUserActionsHandler;
import com.weldatra.advodroid.assistantredux.models.BaseAssistantLandingCardModel;
import com.weldatra.advodroid.generated.callback.OnClickListener;
import com.weldatra.advodroid.util.BindingAdapters;
import com.weldatra.dh.android.googleplay.R;

public class AssistantLandingCardEmptyStateViewBindingImpl extends AssistantLandingCardEmptyStateViewBinding implements OnClickListener.Listener {

    /**
     * No layouts are included here; sViewsWithIds holds the one view that is located only by its
     * id.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The attribution view has no bound expression, so it is found by its id and placed in
        // slot 4 of the bindings array.
        sViewsWithIds.put(R.id.attribution, 4);
    }
    // views
    public final ConstraintLayout mboundView0;
    // listeners
    public final View.OnClickListener mCallback1;

    /**
     * mapBindings walks root and fills a 5-slot array: 0 root, 1 icon, 2 title, 3 see-all icon, 4
     * attribution.
     */
    public AssistantLandingCardEmptyStateViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public AssistantLandingCardEmptyStateViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable slots used by updateRegistration and onFieldChange: 0
        // seeAllResId, 1 title, 2 iconResId.
        super(bindingComponent, root, 3
            , (TextView) bindings[4]
            , (ImageView) bindings[1]
            , (ImageView) bindings[3]
            , (TextView) bindings[2]
            );
        // Each bound view's tag is reset to null once mapBindings has located it.
        this.icon.setTag(null);
        this.iconSeeAll.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Sets only the 0x40 bit, which every write mask in executeBindings includes, so the first
        // pass binds every view.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, final java.lang.Object variable)  {
        boolean variableSet = true;
        if (83 == variableId) {
            setShowSeeAll((boolean) variable);
        }
        else if (44 == variableId) {
            setActionHandler((com.weldatra.advodroid.assistantredux.AssistantUserActionsHandler) variable);
        }
        else if (91 == variableId) {
            setData((com.weldatra.advodroid.assistantredux.models.BaseAssistantLandingCardModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The value is stored before its bit is set under the lock, so a pass that sees the bit also
     * sees the new value; the rebind is only scheduled here, not run.
     */
    public void setShowSeeAll(boolean ShowSeeAll) {
        this.mShowSeeAll = ShowSeeAll;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }
    public void setActionHandler(com.weldatra.advodroid.assistantredux.AssistantUserActionsHandler ActionHandler) {
        this.mActionHandler = ActionHandler;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }
    /**
     * 0x20 is in every model-derived mask, so a new model makes the next pass re-read and
     * re-register all three observables against it.
     */
    public void setData(com.weldatra.advodroid.assistantredux.models.BaseAssistantLandingCardModel Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSeeAllResId((ObservableInt) object, fieldId);
            case 1 :
                return onChangeTitle((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeIconResId((ObservableInt) object, fieldId);
        }
        return false;
    }
    /**
     * Only a change reported with field id 0 marks the bit; any other id returns false, so no
     * rebind follows.
     */
    public final boolean onChangeSeeAllResId(ObservableInt SeeAllResId, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeTitle(ObservableField<String> Title, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeIconResId(ObservableInt IconResId, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Taking the flags and zeroing them in one locked step means a setter running during this
        // pass sets a fresh bit and gets its own later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        boolean showSeeAll = mShowSeeAll;
        BaseAssistantLandingCardModel data = mData;
        ObservableInt iconResId = null;
        int seeAllResIdValue;
        String titleValue;
        int iconResIdValue;
        // 0x67 is the union of the three model reads below, so a pass caused only by 0x8 or 0x10
        // skips every model read. Example: a title change sets 0x2, so only the 0x62 block runs
        // and only the title text is written.
        if ((dirtyFlags & 0x67L) != 0) {
            if ((dirtyFlags & 0x61L) != 0) {
                ObservableInt seeAllResId;
                if (data != null) {
                    seeAllResId = data.seeAllResId;
                } else {
                    seeAllResId = null;
                }
                // Re-registering on each read moves the listener from an old model's field to the
                // new one; passing null when the model is null drops it.
                updateRegistration(0, seeAllResId);
                if (seeAllResId != null) {
                    seeAllResIdValue = seeAllResId.get();
                } else {
                    // A null model or null field yields resource id 0, which is what
                    // setImageResource then receives.
                    seeAllResIdValue = 0;
                }
            } else {
                seeAllResIdValue = 0;
            }
            if ((dirtyFlags & 0x62L) != 0) {
                ObservableField<String> dataTitle;
                if (data != null) {
                    dataTitle = data.title;
                } else {
                    dataTitle = null;
                }
                updateRegistration(1, dataTitle);
                if (dataTitle != null) {
                    titleValue = dataTitle.get();
                } else {
                    titleValue = null;
                }
            } else {
                titleValue = null;
            }
            if ((dirtyFlags & 0x64L) != 0) {
                if (data != null) {
                    iconResId = data.iconResId;
                }
                updateRegistration(2, iconResId);
                if (iconResId != null) {
                    iconResIdValue = iconResId.get();
                } else {
                    iconResIdValue = 0;
                }
            } else {
                iconResIdValue = 0;
            }
        } else {
            titleValue = null;
            seeAllResIdValue = 0;
            iconResIdValue = 0;
        }
        // Each view write is guarded by the same mask as the read that fed it, so values left at
        // their defaults are never written.
        if ((dirtyFlags & 0x64L) != 0) {
            this.icon.setImageResource(iconResIdValue);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            this.iconSeeAll.setImageResource(seeAllResIdValue);
        }
        // Visibility depends only on showSeeAll (0x8) or a full pass (0x40), never on the model.
        if ((dirtyFlags & 0x48L) != 0) {
            BindingAdapters.setVisible(this.iconSeeAll, showSeeAll);
        }
        // The click listener is attached only on a full pass, because mCallback1 never changes
        // after construction.
        if ((dirtyFlags & 0x40L) != 0) {
            this.mboundView0.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            TextViewBindingAdapter.setText(this.title, titleValue);
        }
    }
    // callback impls
    @Override
    public final void onClick2(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        com.weldatra.advodroid.assistantredux.AssistantUserActionsHandler actionHandler = mActionHandler;
        // The handler and model are read at click time, so a new handler needs no rebind; a null
        // handler ignores the click, while a null model is still passed to openLandingCard.
        com.weldatra.advodroid.assistantredux.models.BaseAssistantLandingCardModel data = mData;
        // actionHandler != null
        boolean actionHandlerJavaLangObjectNull = false;

        actionHandlerJavaLangObjectNull = (actionHandler) != (null);
        if (actionHandlerJavaLangObjectNull) {
            actionHandler.openLandingCard(data);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, including the all-ones starting value of mDirtyFlags, counts as pending
        // work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns instead of ORing because the 0x40 bit alone already rewrites every view, so
            // any other pending bits add nothing.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }
    /* flag mapping
        flag 0 (0x1L): seeAllResId
        flag 1 (0x2L): title
        flag 2 (0x4L): iconResId
        flag 3 (0x8L): showSeeAll
        flag 4 (0x10L): actionHandler
        flag 5 (0x20L): data
        flag 6 (0x40L): null
    flag mapping end*/
}
