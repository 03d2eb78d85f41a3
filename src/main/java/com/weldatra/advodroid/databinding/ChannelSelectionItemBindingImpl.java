/*
 * Binds a ChannelSelectionModel and a ChannelSelectionListener to one channel row: the name,
 * description and follower count texts, a rounded icon, alpha that depends on the enabled state,
 * the checked state, and a click on the whole row. Setters and model change callbacks only OR bits
 * into mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under
 * the lock and updates only the view groups whose bits are set. A row click goes through
 * mCallback1 to onClick2, which reads the current listener and data at click time.
 */
package com.weldatra.advodroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.weldatra.advodroid.api.model.ContentChannel;
import com.weldatra.advodroid.assistantredux.adapter.AssistantBinderAdapters;
import com.weldatra.advodroid.generated.callback.OnClickListener;
import com.weldatra.advodroid.submitcontent.channelselection.ActionCheckedTextView;
import com.weldatra.advodroid.submitcontent.channelselection.ChannelSelectionListener;
import com.weldatra.advodroid.submitcontent.channelselection.ChannelSelectionModel;
import com.weldatra.advodroid.ui.CheckedTextViewBindingAdapter;
import com.weldatra.dh.android.googleplay.R;

public class ChannelSelectionItemBindingImpl extends ChannelSelectionItemBinding implements OnClickListener.Listener {

    /**
     * No included layouts; sViewsWithIds maps channel_members_icon to slot 6 so mapBindings places
     * that view in bindings[6] even though no expression binds it.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.channel_members_icon, 6);
    }
    // dirty flags: 0x1 data, 0x2 listener, 0x4 enabled state, 0x8 selected state, 0x10 initial bind
    public long mDirtyFlags = -1L;
    /**
     * Root row view, which receives the alpha and the click listener; mboundView5 shows the
     * follower count.
     */
    public final ConstraintLayout mboundView0;
    public final TextView mboundView5;
    /**
     * One callback instance with source id 1, created once and reused for every bind.
     */
    public final View.OnClickListener mCallback1;

    public ChannelSelectionItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree into a 7-slot array that the three-argument constructor
        // unpacks.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 96 takes the listener and id 91 the data; any other id returns false so the caller
        // knows the variable was not accepted, and a value of the wrong type fails the cast.
        if (96 == variableId) {
            setListener((ChannelSelectionListener) variable);
        } else {
            if (91 != variableId) {
                return false;
            }
            setData((ChannelSelectionModel) variable);
        }
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the model registered in setData, is observed; the listener is not
        // observable.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeData((ChannelSelectionModel) object, fieldId);
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock keeps this read consistent with setters and change callbacks that may run on
        // other threads.
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x10 is part of every mask tested in executeBindings (0x1d, 0x11, 0x15, 0x19,
            // 0x10), so a full invalidation refreshes every group and attaches the click listener.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    public ChannelSelectionItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 matches the single observed model; slots 3, 4, 6, 2 and 1 hold
        // description, icon, members icon, name and selector.
        super(bindingComponent, root, 1
            , (TextView) bindings[3]
            , (ImageView) bindings[4]
            , (ImageView) bindings[6]
            , (TextView) bindings[2]
            , (ActionCheckedTextView) bindings[1]
            );
        // Tags placed on the bound views are cleared once the views have been mapped.
        this.channelDescription.setTag(null);
        this.channelIcon.setTag(null);
        this.channelName.setTag(null);
        this.channelSelector.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // Built before invalidateAll so the first pass, which tests 0x10, can attach it.
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock means a bit set during this pass survives for
            // the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ChannelSelectionModel data = mData;
        boolean selected = false;
        String description = null;
        String name;
        String croppedBackgroundImageUrl;
        float rootAlpha;
        float nameAlpha;
        boolean uiEnabled;
        String followerCountText;
        // 0x1d covers data, enabled, selected and initial bind; a listener-only change (0x2) skips
        // all work because the click reads mListener lazily.
        if ((dirtyFlags & 0x1dL) != 0L) {
            // Texts and image are recomputed only when the model is replaced or on a full bind; a
            // null model or channel yields null texts and a follower count of 0.
            if ((dirtyFlags & 0x11L) != 0L) {
                ContentChannel channel;
                if (data != null) {
                    channel = data.getChannel();
                } else {
                    channel = null;
                }
                int followerCount;
                if (channel != null) {
                    description = channel.getDescription();
                    name = channel.getName();
                    followerCount = channel.getFollowerCount();
                    croppedBackgroundImageUrl = channel.getCroppedBackgroundImageUrl();
                } else {
                    croppedBackgroundImageUrl = null;
                    name = null;
                    followerCount = 0;
                }
                // Plain decimal text with no grouping, e.g. 1250 becomes "1250" and a missing
                // channel shows "0".
                followerCountText = String.valueOf(followerCount);
            } else {
                croppedBackgroundImageUrl = null;
                name = null;
                followerCountText = null;
            }
            boolean isSelected;
            // A selection change (0x8) or model change reads isSelected; null data leaves the row
            // unchecked.
            if ((dirtyFlags & 0x19L) != 0L && data != null) {
                isSelected = data.isSelected();
            } else {
                isSelected = false;
            }
            long enabledDirty = dirtyFlags & 0x15L;
            if (enabledDirty != 0L) {
                boolean enabled = false;
                if (data != null) {
                    enabled = data.isEnabled();
                }
                if (enabledDirty != 0L) {
                    if (enabled) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                    }
                }
                // Example: a disabled model gives root alpha 0.3 and name alpha 0.7, an enabled
                // one gives 1.0 for both.
                rootAlpha = !enabled ? 0.3F : 1.0F;
                nameAlpha = enabled ? 1.0F : 0.7F;
                uiEnabled = enabled;
                selected = isSelected;
            } else {
                // These placeholder values are never applied, because the alpha and enabled step
                // below uses the same 0x15 mask.
                selected = isSelected;
                nameAlpha = 0.0F;
                rootAlpha = 0.0F;
                uiEnabled = false;
            }
        } else {
            description = null;
            croppedBackgroundImageUrl = null;
            name = null;
            followerCountText = null;
            nameAlpha = 0.0F;
            rootAlpha = 0.0F;
            uiEnabled = false;
        }
        if ((dirtyFlags & 0x11L) != 0L) {
            TextViewBindingAdapter.setText(this.channelDescription, description);
            AssistantBinderAdapters.loadRoundedImage(this.channelIcon, croppedBackgroundImageUrl);
            TextViewBindingAdapter.setText(this.channelName, name);
            TextViewBindingAdapter.setText(this.mboundView5, followerCountText);
        }
        if ((dirtyFlags & 0x15L) != 0L) {
            // setAlpha is applied only on SDK 11 and above; setEnabled runs on every version.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.channelName.setAlpha(nameAlpha);
                this.mboundView0.setAlpha(rootAlpha);
            }
            this.channelSelector.setEnabled(uiEnabled);
        }
        if ((dirtyFlags & 0x19L) != 0L) {
            // Checked state follows the selected value computed above whenever the selection or
            // model bits are set.
            CheckedTextViewBindingAdapter.setCheckedIfChanged(this.channelSelector, selected);
        }
        // The listener is attached only on a full bind; because onClick2 reads mListener at click
        // time, setListener never needs to reattach it.
        if ((dirtyFlags & 0x10L) != 0L) {
            this.mboundView0.setOnClickListener(mCallback1);
        }
    }

    /**
     * The listener needs no observer registration; setting it flags 0x2, notifies property 96 and
     * schedules a rebind.
     */
    public void setListener(ChannelSelectionListener listener) {
        this.mListener = listener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(96);
        super.requestRebind();
    }

    /**
     * updateRegistration moves observation on field 0 from the previous model to this one, so its
     * property changes reach onFieldChange.
     */
    public void setData(ChannelSelectionModel data) {
        updateRegistration(0, data);
        this.mData = data;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }

    /**
     * Property 0 (whole object) marks 0x1, 60 marks enabled (0x4) and 106 marks selected (0x8);
     * e.g. a 106 change reapplies only the checked state without reloading the image. Other ids
     * return false.
     */
    public final boolean onChangeData(ChannelSelectionModel data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        if (fieldId == 60) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
                return true;
            }
        }
        if (fieldId == 106) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onClick2(int sourceId, View view) {
        // Both fields are read at click time; a null listener drops the click, while null data is
        // passed through unchanged.
        ChannelSelectionListener listener = mListener;
        ChannelSelectionModel data = mData;
        if (listener != null) {
            listener.onChannelSelected(channelSelector, data);
        }
    }
}
