/*
 * Binds a UserProfileCardModel to the profile screen's views and routes taps on the avatar, edit
 * button and register button to a UserProfileClickHandler. Setters and observable-field callbacks
 * set bits in mDirtyFlags under a lock and request a rebind. executeBindings then snapshots and
 * clears those bits, calls only the model getters that the set bits need, and updates only the
 * views that depend on them. The three click listeners forward to onClick2 with a source id, and
 * onClick2 reads the current handler and model at the moment of the tap.
 */
package com.weldatra.advodroid.databinding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.weldatra.advodroid.userprofile.ProfileData;
import com.weldatra.advodroid.userprofile.SessionManager;
import com.weldatra.advodroid.userprofile.UserProfileClickHandler;
import com.weldatra.advodroid.userprofile.cards.datamodels.UserProfileCardModel;
import com.weldatra.advodroid.util.BindingAdapters;
import com.weldatra.dh.android.googleplay.R;

import org.apache.commons.lang3.StringUtils;

public class UserProfileViewModelImpl extends UserProfileViewModel implements com.weldatra.advodroid.generated.callback.OnClickListener.Listener {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the layout ids of views found by id to their slots in the bindings array; slots 9
        // to 18 come from here, while slots 0 to 8 hold the views that the constructor later
        // untags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbar_stub, 9);
        sViewsWithIds.put(R.id.toolbar_profile, 10);
        sViewsWithIds.put(R.id.userMainInfo, 11);
        sViewsWithIds.put(R.id.root, 12);
        sViewsWithIds.put(R.id.userInfo, 13);
        sViewsWithIds.put(R.id.space_button, 14);
        sViewsWithIds.put(R.id.card_seperator, 15);
        sViewsWithIds.put(R.id.multistate_user_activity, 16);
        sViewsWithIds.put(R.id.swipe_container, 17);
        sViewsWithIds.put(R.id.userdata, 18);
    }
    // views
    public final android.widget.TextView mboundView5;
    /**
     * mboundView5 to mboundView7 have no public field: the first shows the subtitle, the second
     * the position text, the third the formatted organization line.
     */
    public final android.widget.TextView mboundView6;
    public final android.widget.TextView mboundView7;
    // listeners
    public final android.view.View.OnClickListener mCallback7;
    /**
     * Each listener carries the source id that onClick2 switches on: mCallback6 uses 1 (avatar),
     * mCallback8 uses 2 (register button) and mCallback7 uses 3 (edit button).
     */
    public final android.view.View.OnClickListener mCallback6;
    public final android.view.View.OnClickListener mCallback8;

    public UserProfileViewModelImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills an array of 19 slots, indices 0 to 18, which covers the highest slot
        // used in the table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    public UserProfileViewModelImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 allows one observed object, the card model registered as local
        // field 0 in setData. The casts fix which slot feeds each parameter, so moving a view to
        // another slot in the id table means changing the index here too.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[15]
            , (androidx.constraintlayout.motion.widget.MotionLayout) bindings[0]
            , (android.widget.Button) bindings[8]
            , (com.weldatra.advodroid.customviews.SCMultiStateView) bindings[16]
            , (com.weldatra.advodroid.customviews.SCMultiStateView) bindings[4]
            , (android.widget.Button) bindings[2]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.Space) bindings[14]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[17]
            , (androidx.appcompat.widget.Toolbar) bindings[10]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            );
        // Clears the tags that mapBindings used to find the bound views; setRootTag then attaches
        // this binding to the root view so it can be looked up from there.
        this.appbarTitle.setTag(null);
        this.container.setTag(null);
        this.editprofile.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.multistateUserInfo.setTag(null);
        this.registerButton.setTag(null);
        this.userAvatar.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new com.weldatra.advodroid.generated.callback.OnClickListener(this, 3);
        mCallback6 = new com.weldatra.advodroid.generated.callback.OnClickListener(this, 1);
        mCallback8 = new com.weldatra.advodroid.generated.callback.OnClickListener(this, 2);
        // Replaces the all-ones initial flags with 0x400 alone, so the first pass binds every view
        // once, including the listeners and register text that no later bit touches.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x400 is part of every mask tested in executeBindings,
                // so on its own it already covers all the other bits.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including 0x2 from a handler change, even though
            // executeBindings has no work tied to that bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 91 selects the card model and 62 the click handler; any other id returns false,
        // telling the caller this layout has no such variable.
        if (91 == variableId) {
            setData((com.weldatra.advodroid.userprofile.cards.datamodels.UserProfileCardModel) variable);
        }
        else if (62 == variableId) {
            setProfileClickHandler((com.weldatra.advodroid.userprofile.UserProfileClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(com.weldatra.advodroid.userprofile.cards.datamodels.UserProfileCardModel Data) {
        // Re-registers local field 0 so the new model is observed in place of the old one and its
        // field changes reach onChangeData; bit 0x1 then falls inside every data mask and rebinds
        // all model-driven views.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }
    @Override
    public void setProfileClickHandler(com.weldatra.advodroid.userprofile.UserProfileClickHandler ProfileClickHandler) {
        // The handler is not observed, and no mask in executeBindings tests bit 0x2, because the
        // listeners read this field only when tapped.
        this.mProfileClickHandler = ProfileClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the card model, is registered; returning false for other ids means
        // no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeData((com.weldatra.advodroid.userprofile.cards.datamodels.UserProfileCardModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeData(com.weldatra.advodroid.userprofile.cards.datamodels.UserProfileCardModel Data, int fieldId) {
        // Field id 0 signals a change to the whole model and sets the same bit as setData; unknown
        // field ids fall through and return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 158) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 138) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 140) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 30) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 141) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 156) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 166) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 159) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshotting and clearing under the lock means a change that arrives while views are
            // being updated sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // When data is null, the locals keep their null or false defaults, so each view whose mask
        // is set receives null text or false visibility.
        UserProfileCardModel data = mData;
        String dataPosition = null;
        String dataLocation = null;
        String dataTitle = null;
        boolean dataTitleNotBlank = false;
        String bornText = null;
        boolean dataBirthdayNotBlank = false;
        String dataFullName = null;
        boolean dataCurrentUser = false;
        boolean dataFullNameNotBlank = false;
        boolean dataStopLoadingAnimation = false;
        String dataAvatar = null;

        // 0x7fd is every bit except 0x2, so the model getters are skipped on a pass caused only by
        // a handler change. For example, a field 158 change sets 0x4: 0x4 & 0x405 is nonzero, so
        // the avatar URL is read and loadAvatar runs, while 0x4 & 0x4c1 is zero, so the subtitle
        // is left alone.
        if ((dirtyFlags & 0x7fdL) != 0) {
            if ((dirtyFlags & 0x4c1L) != 0 && data != null) {
                dataPosition = data.getPosition();
                dataLocation = data.getDepartment();
            }
            if ((dirtyFlags & 0x501L) != 0) {
                if (data != null) {
                    // The position text view also shows getPosition, read separately from the
                    // subtitle's copy, so a field 166 change updates it without rebinding the
                    // subtitle.
                    dataTitle = data.getPosition();
                }
                dataTitleNotBlank = StringUtils.isNotBlank(dataTitle);
            }
            if ((dirtyFlags & 0x601L) != 0) {
                String dataBirthday = null;
                if (data != null) {
                    dataBirthday = data.getOrganization();
                }
                // The title_was_born string is formatted with the organization value; with a null
                // value the string is still built, but setVisible receives false for this view.
                bornText = mboundView7.getResources().getString(R.string.title_was_born, dataBirthday);
                dataBirthdayNotBlank = StringUtils.isNotBlank(dataBirthday);
            }
            if ((dirtyFlags & 0x419L) != 0) {
                if (data != null) {
                    dataCurrentUser = data.isExpanded();
                    dataFullName = data.getName();
                }
                // Blankness is recomputed only when field 138 or the whole model changed; on a
                // field 140 change alone the visibility call below is skipped too, so the default
                // false never reaches the view.
                if ((dirtyFlags & 0x409L) != 0) {
                    dataFullNameNotBlank = StringUtils.isNotBlank(dataFullName);
                }
            }
            if ((dirtyFlags & 0x421L) != 0 && data != null) {
                dataStopLoadingAnimation = data.getStopLoadingAnimation();
            }
            if ((dirtyFlags & 0x405L) != 0 && data != null) {
                dataAvatar = data.getAvatarUrl();
            }
        }
        if ((dirtyFlags & 0x400L) != 0) {
            dirtyFlags |= SessionManager.isGuest(getRoot().getContext()) ? 0x1000L : 0x800L;
        }
        if ((dirtyFlags & 0x409L) != 0) {
            BindingAdapters.setVisible(this.appbarTitle, dataFullNameNotBlank);
        }
        if ((dirtyFlags & 0x419L) != 0) {
            UserProfileCardModel.bindTextWithIcon(this.appbarTitle, dataFullName, dataCurrentUser);
        }
        // Bit 0x400 comes only from invalidateAll, so listeners and the register text are bound on
        // the first pass and after later invalidateAll calls, not on model changes; a change in
        // guest status shows only after invalidateAll.
        if ((dirtyFlags & 0x400L) != 0) {
            this.editprofile.setOnClickListener(mCallback7);
            Resources resources = this.registerButton.getResources();
            // guests are asked to join, registered users to finish their registration
            int registerTextId = SessionManager.isGuest(getRoot().getContext()) ? R.string.join_now : R.string.complete_registration;
            TextViewBindingAdapter.setText(this.registerButton, resources.getString(registerTextId));
            this.registerButton.setOnClickListener(mCallback8);
            this.userAvatar.setOnClickListener(mCallback6);
        }
        if ((dirtyFlags & 0x4c1L) != 0) {
            // bindSubtitle receives the whole model along with the position and department values.
            UserProfileCardModel.bindSubtitle(this.mboundView5, dataPosition, dataLocation, data);
        }
        if ((dirtyFlags & 0x501L) != 0) {
            BindingAdapters.setVisible(this.mboundView6, dataTitleNotBlank);
            TextViewBindingAdapter.setText(this.mboundView6, dataTitle);
        }
        if ((dirtyFlags & 0x601L) != 0) {
            BindingAdapters.setVisible(this.mboundView7, dataBirthdayNotBlank);
            TextViewBindingAdapter.setText(this.mboundView7, bornText);
        }
        if ((dirtyFlags & 0x421L) != 0) {
            UserProfileCardModel.setShimmerLoading(this.multistateUserInfo, dataStopLoadingAnimation);
        }
        if ((dirtyFlags & 0x405L) != 0) {
            // loadAvatar gets both the model and its URL; with a null model both arguments are
            // null.
            UserProfileCardModel.loadAvatar(this.userAvatar, data, dataAvatar);
        }
    }
    // callback impls
    @Override
    public final void onClick2(int sourceId , android.view.View callbackArg_0) {
        // Source ids match the listeners set up in the constructor: 1 is the avatar, 2 the
        // register button, 3 the edit button.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.weldatra.advodroid.userprofile.cards.datamodels.UserProfileCardModel data = mData;
                boolean profileClickHandlerJavaLangObjectNull = false;
                com.weldatra.advodroid.userprofile.UserProfileClickHandler profileClickHandler = mProfileClickHandler;

                profileClickHandlerJavaLangObjectNull = (profileClickHandler) != (null);
                // The avatar viewer opens only when the handler, the model and its ProfileData are
                // all non-null; otherwise the tap does nothing.
                if (profileClickHandlerJavaLangObjectNull && data != null) {
                    ProfileData profileData = data.getProfileData();
                    if (profileData != null) {
                        profileClickHandler.openAvatarViewer(callbackArg_0, profileData.getAvatar(), profileData.getUserId());
                    }
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.weldatra.advodroid.userprofile.UserProfileClickHandler profileClickHandler = mProfileClickHandler;
                boolean profileClickHandlerJavaLangObjectNull = false;

                profileClickHandlerJavaLangObjectNull = (profileClickHandler) != (null);
                if (profileClickHandlerJavaLangObjectNull) {

                    // A tap on the register button is forwarded to onSignOutClick together with
                    // the tapped view.
                    profileClickHandler.onSignOutClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                boolean profileClickHandlerJavaLangObjectNull = false;
                com.weldatra.advodroid.userprofile.UserProfileClickHandler profileClickHandler = mProfileClickHandler;

                profileClickHandlerJavaLangObjectNull = (profileClickHandler) != (null);
                if (profileClickHandlerJavaLangObjectNull) {

                    // A tap on the edit button calls openProfileEditor, which takes no view
                    // argument.
                    profileClickHandler.openProfileEditor();
                }
                break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
