/*
 * Binds a card whose only bound content is an included short list card: the model and the click
 * handler given here are passed down to the included ShortlistCardBinding. Setters and change
 * callbacks set bits in mDirtyFlags, and executeBindings forwards only the changed values and then
 * always runs the child's own pending bindings. Invalidating, or checking for pending work, also
 * reaches the child, so the two bindings refresh together.
 */
package com.weldatra.advodroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.userprofile.UserProfileClickHandler;
import com.weldatra.advodroid.userprofile.cards.ShortListCardModel;
import com.weldatra.dh.android.googleplay.R;

public class ProfileShortlistCardViewModelImpl extends ProfileShortlistCardViewModel  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // The root at index 0 includes the short_list_card layout, whose binding goes into slot 1;
        // the table is sized for the two slots that mapBindings fills.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0
            , new String[] {"short_list_card"}
            , new int[] {1}
            , new int[] {R.layout.short_list_card});
        sViewsWithIds = null;
    }

    public ProfileShortlistCardViewModelImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings returns two slots: the root LinearLayout at 0 and the included card's
        // binding at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public ProfileShortlistCardViewModelImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (LinearLayout) bindings[0]
            , (ShortlistCardBinding) bindings[1]
        );
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is in both masks that executeBindings checks, so a full pass pushes both the
                // model and the handler. The child is invalidated as well, because its bits are
                // kept separately.
                mDirtyFlags = 0x8L;
        }
        shortListCardItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending only in the included card still counts, because this binding's
        // executeBindings is what runs it.
        if (shortListCardItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (91 == variableId) {
            setData((ShortListCardModel) variable);
        }
        else if (62 == variableId) {
            setProfileClickHandler((UserProfileClickHandler) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setData(ShortListCardModel Data) {
        // The model is observed at local field 1; local field 0 is the included card binding, as
        // onFieldChange shows.
        updateRegistration(1, Data);
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeShortListCardItem((ShortlistCardBinding) object, fieldId);
            case 1 :
                return onChangeData((ShortListCardModel) object, fieldId);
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
        ShortListCardModel data = mData;
        UserProfileClickHandler profileClickHandler = mProfileClickHandler;

        // 0xa is the model bit 0x2 plus the full-rebind bit 0x8, and 0xc is the handler bit 0x4
        // plus 0x8. Bit 0x1, from a change in the child, triggers neither and leads only to the
        // executeBindingsOn call below.
        if ((dirtyFlags & 0xaL) != 0) {
            this.shortListCardItem.setData(data);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.shortListCardItem.setCardClickHandler(profileClickHandler);
        }
        // Runs the included card's pending bindings, including any just queued by the setters
        // above.
        executeBindingsOn(shortListCardItem);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Unlike setData, the handler is not registered for change callbacks: only bit 0x4 is set and
     * a rebind is requested.
     */
    public void setProfileClickHandler(UserProfileClickHandler profileClickHandler) {
        this.mProfileClickHandler = profileClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }
    public final boolean onChangeShortListCardItem(ShortlistCardBinding ShortListCardItem, int fieldId) {
        // Field 0 on either observable means any property may have changed. Other ids are ignored
        // and return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeData(ShortListCardModel Data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
}
