/*
 * Concrete binding for the assistant landing fragment. Static tables tell mapBindings which of the
 * ten slots hold the included run-command layout and the views that only have ids, and the
 * constructor casts those slots into the base fields. Each setter records its value, sets one bit
 * in mDirtyFlags, notifies listeners and requests a rebind. executeBindings later takes and clears
 * the bits and updates only the views whose mask matches. The included binding is invalidated
 * together with this one and is run at the end of every pass.
 */
package com.weldatra.advodroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.weldatra.advodroid.assistant.SwipeLayoutViewPager;
import com.weldatra.advodroid.customviews.SCMultiStateView;
import com.weldatra.advodroid.util.BindingAdapters;
import com.weldatra.dh.android.googleplay.R;

public class AssistantLandingFragmentBindingImpl extends AssistantLandingFragmentBinding  {

    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Ten slots in the bindings array; the root, slot 0, includes the run-command layout into
        // slot 4.
        sIncludes = new IncludedLayouts(10);
        sIncludes.setIncludes(0, new String[]{"view_assistant_run_command"}, new int[]{4}, new int[]{R.layout.view_assistant_run_command});
        // Views that have ids but no expressions go to slots 5 through 9, so they are exposed as
        // fields without being bound.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header, 5);
        sViewsWithIds.put(com.google.android.material.R.id.container, 6);
        sViewsWithIds.put(R.id.multi_state, 7);
        sViewsWithIds.put(R.id.assistant_landing_viewpager, 8);
        sViewsWithIds.put(R.id.assistant_landing_slider_indicator, 9);
    }
    // dirty flags, all set until the first binding pass
    public long mDirtyFlags = -1L;

    public AssistantLandingFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree under root and fills a ten-element array using the two
        // tables above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public AssistantLandingFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field: local slot 0 is the included runCommand binding, handled in
        // onFieldChange. Slots 0 to 4 are the root coordinator, app bar, toolbar icon, toolbar
        // text and the include.
        super(bindingComponent, root, 1
            , (AppBarLayout) bindings[1]
            , (TabLayout) bindings[9]
            , (SwipeLayoutViewPager) bindings[8]
            , (ConstraintLayout) bindings[6]
            , (CoordinatorLayout) bindings[0]
            , (LinearLayout) bindings[5]
            , (SCMultiStateView) bindings[7]
            , (ViewAssistantRunCommandBinding) bindings[4]
            , (ImageView) bindings[2]
            , (TextView) bindings[3]
            );
        // Clears the tags on views that mapBindings located through them, now that they are held
        // in fields.
        this.appBarLayout.setTag(null);
        this.feedCoordinator.setTag(null);
        this.toolbarIcon.setTag(null);
        this.toolbarText.setTag(null);
        // Attaches this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // Replaces the initial all-set flags with the single full-refresh bit and schedules the
        // first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is in every mask checked in executeBindings, so the next pass refreshes
                // every bound view. The other bits are 0x1 runCommand, 0x2 registration flag, 0x4
                // prompt text, 0x8 title and 0x10 avatar.
                mDirtyFlags = 0x20L;
        }
        // The included binding keeps its own flags, so it must be invalidated separately to get a
        // full refresh too.
        runCommand.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Work is pending if either this binding or the included one has dirty bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (runCommand.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // Each id matches the one its setter passes to notifyPropertyChanged; unknown ids
            // return false, and a value of the wrong type throws ClassCastException at the cast.
            if (142 == variableId) {
                setRegistrationComplete((Boolean) variable);
            }
            else if (95 == variableId) {
                setCommandPromptText((String) variable);
            }
            else if (153 == variableId) {
                setTitle((String) variable);
            }
            else if (76 == variableId) {
                setAvatar((String) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setRegistrationComplete(Boolean RegistrationComplete) {
        // The bit is set under the lock before requestRebind, so if a pass has already taken the
        // flags the bit survives for the following pass.
        this.mRegistrationComplete = RegistrationComplete;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(142);
        super.requestRebind();
    }
    @Override
    public void setCommandPromptText(String commandPromptText) {
        this.mCommandPromptText = commandPromptText;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }
    @Override
    public void setTitle(String title) {
        // Example: setTitle sets 0x8, so in the next pass only the 0x28 mask matches and only
        // toolbarText is updated.
        this.mTitle = title;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(153);
        super.requestRebind();
    }
    @Override
    public void setAvatar(String avatar) {
        this.mAvatar = avatar;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRunCommand((ViewAssistantRunCommandBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeRunCommand(ViewAssistantRunCommandBinding RunCommand, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Taking and zeroing the flags under the lock means changes made during this pass set
        // fresh bits for the next one instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field mRegistrationComplete
        java.lang.Boolean registrationComplete = mRegistrationComplete;
        // field mCommandPromptText
        java.lang.String commandPromptText = mCommandPromptText;
        // field mTitle
        java.lang.String title = mTitle;
        // field mAvatar
        java.lang.String avatar = mAvatar;

        boolean androidxDatabindingViewDataBindingSafeUnboxRegistrationComplete = false;
        // safeUnbox turns a null flag into false, so until setRegistrationComplete is called the
        // app bar and icon receive false.
        if ((dirtyFlags & 0x22L) != 0) {
            // read androidx.databinding.ViewDataBinding.safeUnbox(mRegistrationComplete)
            androidxDatabindingViewDataBindingSafeUnboxRegistrationComplete = ViewDataBinding.safeUnbox(registrationComplete);
        }

        if ((dirtyFlags & 0x22L) != 0) {
            // The same unboxed value goes to both views, on a registration change or a full
            // refresh.
            BindingAdapters.setVisible(this.appBarLayout, androidxDatabindingViewDataBindingSafeUnboxRegistrationComplete);
            BindingAdapters.setVisible(this.toolbarIcon, androidxDatabindingViewDataBindingSafeUnboxRegistrationComplete);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            this.runCommand.setCommand(commandPromptText);
        }
        // The icon takes its visibility from mask 0x22 and its image from 0x30, so a new avatar
        // reloads the image without touching visibility.
        if ((dirtyFlags & 0x30L) != 0) {
            BindingAdapters.loadImage2(this.toolbarIcon, avatar);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            TextViewBindingAdapter.setText(this.toolbarText, title);
        }
        // Runs the included binding's own pending bindings on every pass, after setCommand has
        // handed it the new prompt text.
        ViewDataBinding.executeBindingsOn(runCommand);
    }
}
