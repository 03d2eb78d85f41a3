/*
 * Renders an EmptyListDataModel into the empty view. Title, secondary message, promo and action
 * button each show their text and are GONE when it is blank; the error image is hidden by a model
 * flag, and images load through the model's static helpers. The model is observed as local field
 * 0, and onChangeData maps each notified property to its own bit so executeBindings redoes only
 * that view group, while 0x1 (new model) and 0x40 (full bind) redo all of them. Clicks on promo
 * and button go through two callbacks dispatched by source id in onClick2.
 */
package com.weldatra.advodroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.weldatra.advodroid.contentlists.cards.datamodels.EmptyListDataModel;
import com.weldatra.advodroid.generated.callback.OnClickListener;

import org.apache.commons.lang3.StringUtils;

public class CommonEmptyViewBindingImpl extends CommonEmptyViewBinding implements OnClickListener.Listener {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // No includes and no id-only views; all seven views are found through their binding tags.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // dirty flags: 0x1 data, 0x2..0x20 data fields, 0x40 initial bind
    public long mDirtyFlags = -1L;
    public final FrameLayout mboundView0;
    public final ImageView mboundView1;
    public final TextView mboundView4;
    /**
     * mCallback4 has source id 1 for the promo text and mCallback5 has source id 2 for the button.
     */
    public final View.OnClickListener mCallback4;
    public final View.OnClickListener mCallback5;

    public CommonEmptyViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet;
        // Only id 91 is accepted, as the data model.
        if (91 == variableId) {
            setData((EmptyListDataModel) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeData((EmptyListDataModel) object, fieldId);
    }

    @Override
    public boolean hasPendingBindings() {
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
            // 0x40 is part of every mask used in executeBindings, so a full invalidation refreshes
            // every view group and attaches both click listeners.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    public CommonEmptyViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 6, 2, 3 and 5 hold button, error image, title and promo; 0 is the root, 1 the icon
        // and 4 the message text.
        super(bindingComponent, root, 1
            , (Button) bindings[6]
            , (ImageView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            );
        this.button.setTag(null);
        this.errorImage.setTag(null);
        this.errorTitle.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.promo.setTag(null);
        setRootTag(root);
        mCallback4 = new OnClickListener(this, 1);
        mCallback5 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void setData(EmptyListDataModel data) {
        // Moves observation on field 0 to the new model so that its property changes reach
        // onChangeData.
        updateRegistration(0, data);
        this.mData = data;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        EmptyListDataModel data = mData;
        String buttonText = null;
        String promoText;
        int promoVisibility;
        int errorImageVisibility;
        String messageText;
        int messageVisibility;
        String titleText;
        int titleVisibility;
        int buttonVisibility;
        // 0x7f is any model bit or the full bind; the groups below are title 0x45, message 0x49,
        // promo 0x51, button 0x61 and image 0x43.
        if ((dirtyFlags & 0x7fL) != 0L) {
            long promoDirty = dirtyFlags & 0x51L;
            if (promoDirty != 0L) {
                if (data != null) {
                    promoText = data.getPromoText();
                } else {
                    promoText = null;
                }
                // isNotBlank is false for null, "" and "  ", giving GONE; a text such as "Retry"
                // gives VISIBLE.
                boolean notBlank = StringUtils.isNotBlank(promoText);
                if (promoDirty != 0L) {
                    dirtyFlags |= notBlank ? 0x1000L : 0x800L;
                }
                if (!notBlank) {
                    promoVisibility = View.GONE;
                } else {
                    promoVisibility = View.VISIBLE;
                }
            } else {
                promoText = null;
                // A value of 0 here is never applied, because setVisibility below is gated by the
                // same mask.
                promoVisibility = 0;
            }
            long messageDirty = dirtyFlags & 0x49L;
            if (messageDirty != 0L) {
                if (data != null) {
                    messageText = data.getSecondaryText();
                } else {
                    messageText = null;
                }
                boolean notBlank = StringUtils.isNotBlank(messageText);
                if (messageDirty != 0L) {
                    dirtyFlags |= notBlank ? 0x100L : 0x80L;
                }
                if (!notBlank) {
                    messageVisibility = View.GONE;
                } else {
                    messageVisibility = View.VISIBLE;
                }
            } else {
                messageText = null;
                messageVisibility = 0;
            }
            long titleDirty = dirtyFlags & 0x45L;
            if (titleDirty != 0L) {
                if (data != null) {
                    titleText = data.getPrimaryText();
                } else {
                    titleText = null;
                }
                boolean notBlank = StringUtils.isNotBlank(titleText);
                if (titleDirty != 0L) {
                    dirtyFlags |= notBlank ? 0x4000L : 0x2000L;
                }
                if (!notBlank) {
                    titleVisibility = View.GONE;
                } else {
                    titleVisibility = View.VISIBLE;
                }
            } else {
                titleText = null;
                titleVisibility = 0;
            }
            long buttonDirty = dirtyFlags & 0x61L;
            if (buttonDirty != 0L) {
                if (data != null) {
                    // buttonText is already null from its declaration, so a null model yields a
                    // GONE button.
                    buttonText = data.getActionText();
                }
                boolean notBlank = StringUtils.isNotBlank(buttonText);
                if (buttonDirty != 0L) {
                    dirtyFlags |= notBlank ? 0x10000L : 0x8000L;
                }
                if (!notBlank) {
                    buttonVisibility = View.GONE;
                } else {
                    buttonVisibility = View.VISIBLE;
                }
            } else {
                buttonVisibility = 0;
            }
            long imageDirty = dirtyFlags & 0x43L;
            if (imageDirty != 0L) {
                boolean imageHidden;
                if (data != null) {
                    imageHidden = data.isImageHidden();
                } else {
                    // A null model keeps the error image visible.
                    imageHidden = false;
                }
                if (imageDirty != 0L) {
                    dirtyFlags |= imageHidden ? 0x400L : 0x200L;
                }
                errorImageVisibility = imageHidden ? View.GONE : View.VISIBLE;
            } else {
                errorImageVisibility = 0;
            }
        } else {
            buttonText = null;
            messageText = null;
            titleText = null;
            promoText = null;
            buttonVisibility = 0;
            titleVisibility = 0;
            errorImageVisibility = 0;
            messageVisibility = 0;
            promoVisibility = 0;
        }
        if ((dirtyFlags & 0x61L) != 0L) {
            TextViewBindingAdapter.setText(this.button, buttonText);
            this.button.setVisibility(buttonVisibility);
        }
        if ((dirtyFlags & 0x40L) != 0L) {
            // Both listeners are attached only on a full bind; onClick2 reads mData at click time,
            // so a model replacement needs no reattachment.
            this.button.setOnClickListener(mCallback5);
            this.promo.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x43L) != 0L) {
            this.errorImage.setVisibility(errorImageVisibility);
        }
        if ((dirtyFlags & 0x41L) != 0L) {
            // Image loading and the icon run only when the model is replaced or on a full bind,
            // not on single-property changes, and they receive the model even when it is null.
            EmptyListDataModel.loadImage(this.errorImage, data);
            EmptyListDataModel.bindIcon(this.mboundView1, data);
        }
        if ((dirtyFlags & 0x45L) != 0L) {
            TextViewBindingAdapter.setText(this.errorTitle, titleText);
            this.errorTitle.setVisibility(titleVisibility);
        }
        if ((dirtyFlags & 0x49L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView4, messageText);
            this.mboundView4.setVisibility(messageVisibility);
        }
        if ((dirtyFlags & 0x51L) != 0L) {
            TextViewBindingAdapter.setText(this.promo, promoText);
            this.promo.setVisibility(promoVisibility);
        }
    }

    /**
     * Property ids map to bits: 0 to 0x1, 102 to image 0x2, 5 to title 0x4, 176 to message 0x8,
     * 148 to promo 0x10 and 27 to button 0x20; e.g. a 148 change reapplies only the promo text and
     * visibility. Unknown ids return false.
     */
    public final boolean onChangeData(EmptyListDataModel data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        if (fieldId == 102) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        if (fieldId == 5) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
                return true;
            }
        }
        if (fieldId == 176) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
                return true;
            }
        }
        if (fieldId == 148) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
                return true;
            }
        }
        if (fieldId == 27) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onClick2(int sourceId, View view) {
        // Source 2 is the button and source 1 the promo text; both are ignored while no model is
        // set.
        if (sourceId != 1) {
            if (sourceId == 2) {
                EmptyListDataModel data = mData;
                if (data != null) {
                    data.onButtonClick(button, data);
                }
            }
        } else {
            EmptyListDataModel data = mData;
            if (data != null) {
                data.onEmptyTextClick(promo, data);
            }
        }
    }
}
