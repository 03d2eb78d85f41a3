/*
 * Binds one shortlist row (a root FrameLayout, two ImageViews, and title and description
 * TextViews) to a ShortListCardDataModel, a list position and a click handler, using the Android
 * data binding library. Setters and observer callbacks only set bits in mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits under the object lock and refreshes
 * only the views whose inputs changed. A click on the root view goes through mCallback17 to
 * onClick2, which reads the current fields and opens the card.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;

import com.weldatra.dh.android.googleplay.R;

/**
 * Implementing the callback Listener lets the shared OnClickListener object forward clicks into
 * onClick2 with its source id.
 */
public class ShortListRowBindingImpl extends ShortListRowBinding  implements com.weldatra.advodroid.generated.callback.OnClickListener.Listener {

    /**
     * Both are null, so mapBindings fills the five-slot array only from the layout's bound views,
     * with no included layouts and no views looked up by id alone.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds = null;

    /**
     * Bit layout: 0x1 is a new or wholly changed data model, 0x2 is position, 0x4 is button
     * handler, 0x8 is data field 153, 0x10 is data field 151 and 0x20 forces a full rebind. It
     * starts at -1 (every bit set) until the constructor's invalidateAll narrows it to 0x20. Every
     * access is guarded by synchronized(this).
     */
    public long mDirtyFlags = -1;
    public final android.widget.FrameLayout mboundView0;
    public final android.widget.TextView mboundView3;
    public final android.widget.TextView mboundView4;
    /**
     * A single listener with source id 1; it is attached to the root view only on a full rebind.
     */
    public final android.view.View.OnClickListener mCallback17;

    public ShortListRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The count of 5 makes mapBindings return one slot per bound view, indices 0 to 4, as the
        // other constructor reads them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ShortListRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves one observer slot, slot 0, which setData fills with
        // the data model through updateRegistration.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            );
        // mapBindings has already located every view, so their layout tags are cleared and left
        // free.
        this.background.setTag(null);
        this.lockedContent.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback17 = new com.weldatra.advodroid.generated.callback.OnClickListener(this, 1);
        // This makes the first executeBindings fill every view and attach the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The bit is assigned rather than ORed: 0x20 is part of every mask executeBindings
                // tests, so on its own it refreshes everything and makes other bits redundant.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the position and handler bits, which no
            // view reads.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Unknown ids fall to the else branch and return false. Each accepted id is the same one
        // its setter passes to notifyPropertyChanged.
        boolean variableSet = true;
        if (141 == variableId) {
            // The (int) cast unboxes an Integer. A null argument throws NullPointerException, and
            // a non-Integer throws ClassCastException.
            setPosition((int) variable);
        }
        else if (98 == variableId) {
            setButtonHandler((com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardClickHandler) variable);
        }
        else if (91 == variableId) {
            setData((com.weldatra.advodroid.userprofile.cards.ShortListCardDataModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            // Bit 0x2 is in none of the masks executeBindings tests, so a position change redraws
            // nothing. The value is read only when onClick2 runs.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(141);
        super.requestRebind();
    }
    public void setButtonHandler(com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardClickHandler ButtonHandler) {
        this.mButtonHandler = ButtonHandler;
        synchronized(this) {
            // As with position, bit 0x4 triggers no view update. The handler is read only at click
            // time.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }
    public void setData(com.weldatra.advodroid.userprofile.cards.ShortListCardDataModel Data) {
        // Moves observer slot 0 to the new model, so its property changes reach onFieldChange with
        // localFieldId 0. Any earlier model in that slot stops being observed.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
            // 0x1 appears in the masks 0x29, 0x21 and 0x31, so a new model refreshes the title,
            // description, background and lock overlay.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is ever registered, so every other slot id returns false and causes no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeData((com.weldatra.advodroid.userprofile.cards.ShortListCardDataModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeData(com.weldatra.advodroid.userprofile.cards.ShortListCardDataModel Data, int fieldId) {
        // fieldId 0 means every property changed, so it is treated like a new model. Example: a
        // change reported with id 153 sets 0x8; executeBindings finds 0x8 & 0x29 non-zero and
        // re-reads only getTitle, while 151 sets 0x10, which only the description mask 0x31
        // contains.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 153) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 151) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // Returning false for any other field id tells the caller that no rebind is needed.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setter running during this pass sets bits
        // for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataTitle = null;
        int dataFeedItemAttributesCanShareInt8Int0 = 0;
        java.lang.String dataDescription = null;
        // mData is read once into a local, so the whole pass works on one model even if setData
        // runs meanwhile.
        com.weldatra.advodroid.userprofile.cards.ShortListCardDataModel data = mData;

        // 0x39 is the union of the three model-reading masks, so a pass caused only by position or
        // handler bits skips every model read.
        if ((dirtyFlags & 0x39L) != 0) {

                if ((dirtyFlags & 0x29L) != 0) {
                    if (data != null) {
                        // read data.title
                        dataTitle = data.getTitle();
                    }
                }

                // Only a new model or a full rebind re-evaluates canShare. No field id maps to
                // 0x21, so changes to the feed item or its attributes inside the same model are
                // not picked up.
                if ((dirtyFlags & 0x21L) != 0) {
                    com.weldatra.advodroid.api.model.feed.Feed dataFeedItem = null;
                    // A null model, feed item or attributes all end with canShare false.
                    if (data != null) {
                        // read data.feedItem
                        dataFeedItem = data.mFeedItem;
                    }
                    // read data.feedItem.attributes
                    com.weldatra.advodroid.api.model.feed.Attributes dataFeedItemAttributes = (dataFeedItem != null) ? dataFeedItem.getAttributes() : null;
                    // read data.feedItem.attributes.canShare
                    boolean dataFeedItemAttributesCanShare = (dataFeedItemAttributes != null) ? dataFeedItemAttributes.getCanShare() : false;
                    if (dataFeedItemAttributesCanShare) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }

                    // shareable items hide the locked content overlay
                    dataFeedItemAttributesCanShareInt8Int0 = (dataFeedItemAttributesCanShare) ? (8) : (0);
                }

                if ((dirtyFlags & 0x31L) != 0) {
                    if (data != null) {
                        // read data.description
                        dataDescription = data.getDescription();
                    }
                }
        }
        if ((dirtyFlags & 0x21L) != 0) {
            // These adapters receive the whole model, which may be null. When 0x21 and 0x31 are
            // both set, the setText on mboundView4 further down runs after bindDescription in the
            // same pass.
            com.weldatra.advodroid.userprofile.cards.ShortListCardDataModel.bindBackground(this.background, data);
            this.lockedContent.setVisibility(dataFeedItemAttributesCanShareInt8Int0);
            com.weldatra.advodroid.userprofile.cards.ShortListCardDataModel.bindDescription(this.mboundView4, data);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // This block depends on no variable: the ripple built from the black_10_fade color and
            // the root click listener are set only on a full rebind and persist across later
            // passes.
            com.weldatra.advodroid.customviews.datamodels.ScBottomActionBar.bindRippleForeground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(androidx.databinding.ViewDataBinding.getColorFromResource(this.mboundView0, R.color.black_10_fade)));
            this.mboundView0.setOnClickListener(mCallback17);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            // dataTitle stays null when there is no model, and null is what gets passed.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, dataTitle);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, dataDescription);
        }
    }

    @Override
    public final void onClick2(int sourceId , android.view.View callbackArg_0) {
        // Fields are read at click time, so the latest position and handler apply even though
        // changing them triggers no view update.
        int positionInt = mPosition;
        com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardClickHandler buttonHandler = mButtonHandler;
        com.weldatra.advodroid.userprofile.cards.ShortListCardDataModel data = mData;
        // buttonHandler != null
        boolean buttonHandlerJavaLangObjectNull = false;
        // data != null
        boolean dataJavaLangObjectNull = false;

        buttonHandlerJavaLangObjectNull = (buttonHandler) != (null);
        dataJavaLangObjectNull = (data) != (null);
        // Nothing happens unless both handler and model are non-null. The feed item itself may
        // still be null and is passed as is. The clicked view and sourceId are ignored, and the
        // background view is handed to openCard.
        if (buttonHandlerJavaLangObjectNull) {
            if (dataJavaLangObjectNull) {
                // data.feedItem
                com.weldatra.advodroid.api.model.feed.Feed dataFeedItem = data.mFeedItem;
                buttonHandler.openCard(this.background, dataFeedItem, positionInt);
            }
        }
    }
}
