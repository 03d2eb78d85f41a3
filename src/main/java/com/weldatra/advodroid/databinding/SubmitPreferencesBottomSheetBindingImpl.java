/*
 * Keeps the publish settings bottom sheet in step with a SubmissionPublishSettingsViewModel in
 * both directions. Setting the view model, or a change in one of its three ObservableBoolean
 * switch states, marks bits in dirtyFlags and requests a rebind; executeBindings then reads those
 * bits, pulls visibility, enabled and checked values from the view model, pushes them to the views
 * and registers the three observables again. In the other direction, the switches' inverse
 * listeners write the checked state back into the observables, and the save, draft and archive
 * buttons pass through shared click listeners into onClick2, which calls the matching trigger
 * method on the current view model.
 */
package com.weldatra.advodroid.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import com.weldatra.advodroid.submitcontent.model.SubmissionPublishSettingsViewModel;
import com.weldatra.advodroid.util.BindingAdapters;

public class SubmitPreferencesBottomSheetBindingImpl extends SubmitPreferencesBottomSheetBinding implements com.weldatra.advodroid.generated.callback.OnClickListener.Listener {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id table, mapBindings fills all 11 slots from the views' binding tags.
     */
    public static final SparseIntArray sViewsWithIds = null;
    /**
     * Each click listener carries a callback id (save 1, archive 2, draft 3) that onClick2
     * switches on; the constructor creates them once, and a full rebind attaches them to the
     * buttons.
     */
    public final android.view.View.OnClickListener archiveClickListener;
    public final android.view.View.OnClickListener saveClickListener;
    public final android.view.View.OnClickListener draftClickListener;
    /**
     * Runs when the commentable switch is toggled and copies its checked state into the view
     * model's allow-comments observable; without a view model or an observable the change is
     * dropped. Setting the observable reaches onFieldChange through local field 0, so a later pass
     * writes back the value the switch already holds.
     */
    public androidx.databinding.InverseBindingListener commetableSwitchandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mSubmissionViewModel.commentable
            boolean isCommentableSwitchOn = commetableSwitch.isChecked();
            SubmissionPublishSettingsViewModel submissionViewModel = mSubmissionViewModel;
            boolean viewModelJavaLangObjectNull = false;
            // The view model is read once into a local, so a concurrent setSubmissionViewModel
            // cannot swap it between the null check and the call.
            viewModelJavaLangObjectNull = (submissionViewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                ObservableBoolean commentable = submissionViewModel.getAllowComments();
                if (commentable != null) {
                    commentable.set(isCommentableSwitchOn);
                }
            }
        }
    };
    /**
     * The same write-back as the commentable listener, here from the shareable switch into the
     * view model's sharable observable, which is registered as local field 1.
     */
    public androidx.databinding.InverseBindingListener shareableSwitchandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mSubmissionViewModel.shareable
            boolean isShareableSwitchOn = shareableSwitch.isChecked();
            SubmissionPublishSettingsViewModel submissionViewModel = mSubmissionViewModel;
            boolean viewModelJavaLangObjectNull = false;
            viewModelJavaLangObjectNull = (submissionViewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                ObservableBoolean shareable = submissionViewModel.getSharable();
                if (shareable != null) {
                    shareable.set(isShareableSwitchOn);
                }
            }
        }
    };
    /**
     * The same write-back from the translatable switch into the translatable observable, which is
     * registered as local field 2.
     */
    public androidx.databinding.InverseBindingListener transaltableSwitchandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mSubmissionViewModel.translatable
            boolean isTranslatableSwitchOn = transaltableSwitch.isChecked();
            SubmissionPublishSettingsViewModel submissionViewModel = mSubmissionViewModel;
            boolean viewModelJavaLangObjectNull = false;
            viewModelJavaLangObjectNull = (submissionViewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                ObservableBoolean translatable = submissionViewModel.getTranslatable();
                if (translatable != null) {
                    translatable.set(isTranslatableSwitchOn);
                }
            }
        }
    };
    // bits 0-2: the commentable, shareable and translatable observables, bit 3: the view model, bit 4: full rebind
    public long dirtyFlags = -1L;
    public SubmitPreferencesBottomSheetBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 11 slots, indices 0 to 10, one for each view passed to the parent constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public SubmitPreferencesBottomSheetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the observed-field count and matches local field ids 0 to 2 used by
        // updateRegistration and onFieldChange; the slot casts must line up with the parent's
        // parameter order, for example slot 0 for the sheet's ConstraintLayout and slot 9 for the
        // archive text.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.Switch) bindings[2]
            , (android.view.View) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.Switch) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.Switch) bindings[4]
            );
        this.archive.setTag(null);
        this.bottomSheetLayout.setTag(null);
        this.commetable.setTag(null);
        this.commetableSwitch.setTag(null);
        this.divider.setTag(null);
        this.draft.setTag(null);
        this.save.setTag(null);
        this.shareable.setTag(null);
        this.shareableSwitch.setTag(null);
        this.transaltable.setTag(null);
        this.transaltableSwitch.setTag(null);
        setRootTag(root);
        // The listeners must exist before invalidateAll, because the full rebind it schedules
        // attaches them to the buttons.
        archiveClickListener = new com.weldatra.advodroid.generated.callback.OnClickListener(this, 2);
        saveClickListener = new com.weldatra.advodroid.generated.callback.OnClickListener(this, 1);
        draftClickListener = new com.weldatra.advodroid.generated.callback.OnClickListener(this, 3);
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 89 is the id for submissionViewModel, the same id passed to notifyPropertyChanged; any
        // other id returns false and stores nothing.
        if (89 == variableId) {
            setSubmissionViewModel((SubmissionPublishSettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field ids follow the updateRegistration calls: 0 is commentable, 1 is
                // shareable and 2 is translatable.
                return onChangeSubmissionViewModelIsCommentable(((androidx.databinding.ObservableBoolean) object), fieldId);
            case 1 :
                return onChangeSubmissionViewModelIsShareable(((androidx.databinding.ObservableBoolean) object), fieldId);
            case 2 :
                return onChangeSubmissionViewModelIsTranslatable(((androidx.databinding.ObservableBoolean) object), fieldId);
        }
        return false;
    }
    public final boolean onChangeSubmissionViewModelIsCommentable(androidx.databinding.ObservableBoolean SubmissionViewModelIsCommentable, int fieldId) {
        // Field id 0 stands for a change to the whole observable, which is what an
        // ObservableBoolean reports when set. The bit marks only the commentable switch for
        // refresh, and returning true lets the base class schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSubmissionViewModelIsShareable(androidx.databinding.ObservableBoolean SubmissionViewModelIsShareable, int fieldId) {
        // Bit 1 (0x2) marks only the shareable switch.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSubmissionViewModelIsTranslatable(androidx.databinding.ObservableBoolean SubmissionViewModelIsTranslatable, int fieldId) {
        // Bit 2 (0x4) marks only the translatable switch.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setSubmissionViewModel(SubmissionPublishSettingsViewModel SubmissionViewModel) {
        // Stored without a null check; with a null model the next pass sets every visibility and
        // checked value to false and unregisters all three observables.
        this.mSubmissionViewModel = SubmissionViewModel;
        synchronized(this) {
            // Bit 3 falls inside the 0x18, 0x19, 0x1a and 0x1c masks, so a new model refreshes
            // every view but does not attach the listeners again, which only bit 4 does.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(89);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the flags instead of ORing them, leaving only bit 4. That bit lies in every
            // mask in executeBindings, so the next pass attaches the listeners and refreshes all
            // views.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public final void onClick2(int callbackId, android.view.View view) {
        switch(callbackId) {
            case 2: {
                // localize variables for thread safety
                boolean submissionViewModelJavaLangObjectNull = false;
                SubmissionPublishSettingsViewModel submissionViewModel = mSubmissionViewModel;
                
                submissionViewModelJavaLangObjectNull = (submissionViewModel) != (null);
                if (submissionViewModelJavaLangObjectNull) {


                    submissionViewModel.triggerArchive();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                boolean submissionViewModelJavaLangObjectNull = false;
                SubmissionPublishSettingsViewModel submissionViewModel = mSubmissionViewModel;
                
                submissionViewModelJavaLangObjectNull = (submissionViewModel) != (null);
                if (submissionViewModelJavaLangObjectNull) {


                    submissionViewModel.triggerSave();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                boolean submissionViewModelJavaLangObjectNull = false;
                SubmissionPublishSettingsViewModel submissionViewModel = mSubmissionViewModel;
                
                submissionViewModelJavaLangObjectNull = (submissionViewModel) != (null);
                if (submissionViewModelJavaLangObjectNull) {


                    submissionViewModel.triggerDraft();
                }
                break;
            }
        }
    }
    @Override
    public void executeBindings() {
        // Takes and clears the flags under the lock, so a change that arrives during this pass
        // sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SubmissionPublishSettingsViewModel submissionViewModel = mSubmissionViewModel;
        // These defaults apply when a branch is skipped or the model is null; each value is
        // written to its views only under the same mask that computed it.
        boolean saveEnabled = false;
        boolean saveVisible = false;
        boolean draftEnabled = false;
        boolean draftVisible = false;
        boolean archiveVisible = false;
        boolean commentableVisible = false;
        boolean shareableVisible = false;
        boolean translatableVisible = false;
        float saveAlpha = 0f;
        float draftAlpha = 0f;
        boolean commentableChecked = false;
        boolean shareableChecked = false;
        boolean translatableChecked = false;
        // 0x1f covers bits 0 to 4; when none of them is set, nothing is read from the view model.
        if ((dirtyFlags & 0x1fL) != 0) {
            // Only bits 3 and 4 (model replaced or full rebind) lead to the plain getters, because
            // these values are not observed here; a later change to, for example, the saveable
            // value shows only after the model is set again or invalidateAll runs.
            if ((dirtyFlags & 0x18L) != 0) {
                if (submissionViewModel != null) {
                    saveEnabled = submissionViewModel.getSaveable();
                    saveVisible = submissionViewModel.getSaveable();
                    translatableVisible = submissionViewModel.isTranslatableVisible();
                    draftEnabled = submissionViewModel.getDraftable();
                    archiveVisible = submissionViewModel.getArchivable();
                    shareableVisible = submissionViewModel.isShareableVisible();
                    commentableVisible = submissionViewModel.isCommentableVisible();
                    draftVisible = submissionViewModel.getDraftable();
                }
                dirtyFlags |= saveEnabled ? 0x100L : 0x80L;
                dirtyFlags |= draftEnabled ? 0x1000L : 0x800L;
                dirtyFlags |= shareableVisible ? 0x40L : 0x20L;
                // disabled buttons are faded out
                saveAlpha = saveEnabled ? 1.0f : 0.3f;
                draftAlpha = draftEnabled ? 1.0f : 0.3f;
            }
            // 0x19 is bit 0 plus bits 3 and 4: the commentable observable changed, the model was
            // replaced, or a full rebind was requested.
            if ((dirtyFlags & 0x19L) != 0) {
                ObservableBoolean commentable = null;
                if (submissionViewModel != null) {
                    commentable = submissionViewModel.getAllowComments();
                }
                // Registering under local id 0 moves the listener from any previous observable to
                // this one, or drops it when the value is null, so onFieldChange case 0 follows
                // the current model.
                updateRegistration(0, commentable);
                if (commentable != null) {
                    commentableChecked = commentable.get();
                }
            }
            // 0x1a combines bit 1, the shareable observable, with bits 3 and 4.
            if ((dirtyFlags & 0x1aL) != 0) {
                ObservableBoolean shareable = null;
                if (submissionViewModel != null) {
                    shareable = submissionViewModel.getSharable();
                }
                updateRegistration(1, shareable);
                if (shareable != null) {
                    shareableChecked = shareable.get();
                }
            }
            // 0x1c combines bit 2, the translatable observable, with bits 3 and 4.
            if ((dirtyFlags & 0x1cL) != 0) {
                ObservableBoolean translatable = null;
                if (submissionViewModel != null) {
                    translatable = submissionViewModel.getTranslatable();
                }
                updateRegistration(2, translatable);
                if (translatable != null) {
                    translatableChecked = translatable.get();
                }
            }
        }
        boolean shareableOrTranslatableVisible = false;
        // Example: with only commentable visible this gives false, yet the divider still shows
        // through the commentable term below; with all three rows hidden the divider is hidden.
        if ((dirtyFlags & 0x18L) != 0) {
            shareableOrTranslatableVisible = shareableVisible || translatableVisible;
            dirtyFlags |= shareableOrTranslatableVisible ? 0x400L : 0x200L;
        }
        // the divider is shown when any of the switch rows is
        boolean dividerVisible = (dirtyFlags & 0x18L) != 0 && (shareableOrTranslatableVisible || commentableVisible);
        // Bit 4 only: listeners are attached on a full rebind and not on a model change, because
        // they read mSubmissionViewModel when an event fires and do not capture it.
        if ((dirtyFlags & 0x10L) != 0) {
            this.archive.setOnClickListener(archiveClickListener);
            // The null adds no extra checked-change listener; the inverse listener is what writes
            // the switch state back into the model.
            CompoundButtonBindingAdapter.setListeners(this.commetableSwitch, (android.widget.CompoundButton.OnCheckedChangeListener)null, commetableSwitchandroidCheckedAttrChanged);
            this.draft.setOnClickListener(draftClickListener);
            this.save.setOnClickListener(saveClickListener);
            CompoundButtonBindingAdapter.setListeners(this.shareableSwitch, (android.widget.CompoundButton.OnCheckedChangeListener)null, shareableSwitchandroidCheckedAttrChanged);
            CompoundButtonBindingAdapter.setListeners(this.transaltableSwitch, (android.widget.CompoundButton.OnCheckedChangeListener)null, transaltableSwitchandroidCheckedAttrChanged);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // Each label and its switch take the same flag, so a settings row shows or hides as
            // one unit.
            BindingAdapters.setVisible(this.archive, archiveVisible);
            BindingAdapters.setVisible(this.commetable, commentableVisible);
            BindingAdapters.setVisible(this.commetableSwitch, commentableVisible);
            BindingAdapters.setVisible(this.divider, dividerVisible);
            // A false draftable value both disables the draft button and hides it, and disabled
            // buttons also get 0.3 alpha further down.
            this.draft.setEnabled(draftEnabled);
            BindingAdapters.setVisible(this.draft, draftVisible);
            this.save.setEnabled(saveEnabled);
            BindingAdapters.setVisible(this.save, saveVisible);
            BindingAdapters.setVisible(this.shareable, shareableVisible);
            BindingAdapters.setVisible(this.shareableSwitch, shareableVisible);
            BindingAdapters.setVisible(this.transaltable, translatableVisible);
            BindingAdapters.setVisible(this.transaltableSwitch, translatableVisible);
            // View.setAlpha needs API level 11, so on older builds the buttons change only their
            // enabled state and visibility.
            if (getBuildSdkInt() >= 11) {
                this.draft.setAlpha(draftAlpha);
                this.save.setAlpha(saveAlpha);
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // Written only when the commentable observable, the model or a full rebind changed;
            // without a model or observable the switch is set unchecked.
            CompoundButtonBindingAdapter.setChecked(this.commetableSwitch, commentableChecked);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.shareableSwitch, shareableChecked);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.transaltableSwitch, translatableChecked);
        }
    }
}
