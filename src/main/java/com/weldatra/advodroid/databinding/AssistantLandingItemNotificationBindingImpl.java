/*
 * Binds a notification card model to a swipeable row. It fills the title and attribution text, and
 * shows an icon only when the image URL is not blank, drawing it with the model's background
 * value. The model is registered as an observable: a whole-object change redraws everything, while
 * a change to property 187 redraws only the attribution. An action handler is accepted through
 * setVariable but dropped, and no click listeners are set. Setters and change callbacks set bits
 * in mDirtyFlags under a lock, and executeBindings takes a snapshot of them and clears them.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;

import com.weldatra.dh.android.googleplay.R;

public class AssistantLandingItemNotificationBindingImpl extends AssistantLandingItemNotificationBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The barrier has an id but no binding expression. It is listed here so mapBindings finds it
     * and places it at index 4.
     */
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.bottom_barrier, 4);
    }
    // views
    public final com.weldatra.advodroid.customviews.SwipeLayout mboundView2;

    public AssistantLandingItemNotificationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Five slots: 0 is the swipe layout root, 1 the attribution, 2 the title, 3 the icon and 4
        // the barrier found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public AssistantLandingItemNotificationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is a single observable slot, slot 0, which holds the model registered in setData.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.Barrier) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.attribution.setTag(null);
        this.icon.setTag(null);
        this.mboundView2 = (com.weldatra.advodroid.customviews.SwipeLayout) bindings[0];
        this.mboundView2.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Both masks tested in executeBindings contain 0x8, so the first pass reads and
                // shows every field.
                mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 44 is still accepted and routed to a setter that ignores it, so setting a handler on
        // this layout returns true.
        if (44 == variableId) {
            setActionHandler((com.weldatra.advodroid.assistantredux.AssistantUserActionsHandler) variable);
        }
        else if (91 == variableId) {
            setData((com.weldatra.advodroid.assistantredux.models.NotificationCardItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(com.weldatra.advodroid.assistantredux.models.NotificationCardItemModel Data) {
        // Registering the model in slot 0 routes its property changes to onFieldChange.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }
    public void setActionHandler(com.weldatra.advodroid.assistantredux.AssistantUserActionsHandler actionHandler) {
        // ignored: this layout binds no action handler
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeData((com.weldatra.advodroid.assistantredux.models.NotificationCardItemModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeData(com.weldatra.advodroid.assistantredux.models.NotificationCardItemModel Data, int fieldId) {
        // Field id 0 marks the whole model dirty (0x1). Property id 187 sets 0x4, which
        // executeBindings uses only for the attribution text. Any other id returns false.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 187: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.weldatra.advodroid.assistantredux.models.NotificationCardItemModel data = mData;
        java.lang.String dataAttribution = null;
        java.lang.String dataTitle = null;
        boolean dataImageUrlIsNotBlank = false;
        java.lang.String dataImageBackground = null;
        java.lang.String dataImageUrl = null;

        // 0xd means data, property 187 or initial bind. The inner 0x9 check excludes the
        // property-only case, so a 187 change skips the title and image reads.
        if ((dirtyFlags & 0xdL) != 0) {

            if ((dirtyFlags & 0x9L) != 0) {

                    // Inside a 0x9 pass the title, background and URL are read and the URL is
                    // checked with isNotBlank. A null, empty or whitespace-only URL gives false,
                    // which hides the icon below.
                    if (data != null) {
                        // read data.title
                        dataTitle = data.title;
                        // read data.imageBackground
                        dataImageBackground = data.imageBackground;
                        // read data.imageUrl
                        dataImageUrl = data.imageUrl;
                    }


                    // read data.imageUrl.isNotBlank()
                    dataImageUrlIsNotBlank = org.apache.commons.lang3.StringUtils.isNotBlank(dataImageUrl);
            }

            // The attribution is read on every 0xd pass because a property 187 change needs it. A
            // null model leaves it null.
            if (data != null) {
                // read data.attribution
                dataAttribution = data.attribution;
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.attribution, dataAttribution);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // Both calls run on each 0x9 pass. For a blank URL the icon is hidden, but
            // loadImageWithBackground is still called with that URL.
            com.weldatra.advodroid.util.BindingAdapters.setVisible(this.icon, dataImageUrlIsNotBlank);
            com.weldatra.advodroid.assistantredux.adapter.AssistantBinderAdapters.loadImageWithBackground(this.icon, dataImageUrl, dataImageBackground);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, dataTitle);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 2 (0x4L): data property 187
        flag 3 (0x8L): null
    flag mapping end*/
}
