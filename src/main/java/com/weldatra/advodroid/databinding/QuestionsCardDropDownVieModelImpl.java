/*
 * Binds a DropDownQuestionModel to a card with a title, an error message, a spinner and a
 * focusable date view, and sends spinner selections and focus events back into the model. Model
 * setters and property notifications OR bits into mDirtyFlags under a lock and request a rebind.
 * executeBindings later takes and clears those bits, then refreshes only the views whose mask
 * overlaps them. Bit 0x1 marks a new model, and 0x2, 0x4 and 0x8 mark title, failure text and
 * selected index. Bit 0x10 comes from invalidateAll and also installs the listeners.
 */
package com.weldatra.advodroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.AdapterViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.weldatra.advodroid.activityfeed.cards.datamodels.onboarding.DropDownQuestionModel;
import com.weldatra.advodroid.customviews.FocusChangeListenerDataBinding;
import com.weldatra.advodroid.generated.callback.OnFocusChangeListener;

import org.apache.commons.lang3.StringUtils;

public class QuestionsCardDropDownVieModelImpl extends QuestionsCardDropDownVieModel implements OnFocusChangeListener.Listener {

    /**
     * Both static tables are null, so mapBindings gets no included layouts and no views located by
     * id alone.
     */
    public static final SparseIntArray sViewsWithIds = null;
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    // Writes the spinner's selected position back into the model
    public InverseBindingListener ratingCardUserRating1androidSelectedItemPositionAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs when the spinner's selection changes; the position is stored only while a model
            // is bound, so with no model the change is dropped.
            int modelRatingCardUserRating1SelectedItemPositionValue = ratingCardUserRating1.getSelectedItemPosition();
            DropDownQuestionModel model = mData;
            boolean modelJavaLangObjectNull = false;
            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {
                model.setSelectedIndex(modelRatingCardUserRating1SelectedItemPositionValue);
            }
        }
    };
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces this with 0x10.
     */
    public long mDirtyFlags = -1L;
    /**
     * Focus listener with source id 1 that calls back into onFocusChange2; executeBindings
     * attaches it to dateDisplay.
     */
    public final View.OnFocusChangeListener mCallback1;

    public QuestionsCardDropDownVieModelImpl(DataBindingComponent bindingComponent, View root) {
        // Finds the five tagged views under root and hands them to the main constructor as
        // bindings[0] to bindings[4].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, Object variableValue) {
        boolean variableSet = true;
        // Variable id 91 is the only one accepted; any other id returns false, telling the caller
        // nothing was bound.
        if (91 == variableId) {
            setMData((DropDownQuestionModel) variableValue);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the model registered in setMData, is observed, so other ids are not
        // handled here.
        if (localFieldId != 0) {
            return false;
        }
        return onFieldChangeMData((DropDownQuestionModel) object, fieldId);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit still set means executeBindings has work left.
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so other pending bits are dropped; 0x10 alone still
            // refreshes everything because every update mask includes it.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    public QuestionsCardDropDownVieModelImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; the casts fix which bindings index is
        // which view, so the layout order and these indices must agree.
        super(bindingComponent, root, 1
                , (TextView) bindings[1]
                , (LinearLayout) bindings[0]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
                , (AppCompatSpinner) bindings[4]
        );
        this.dateDisplay.setTag(null);
        this.emailLayout.setTag(null);
        this.errorMessage.setTag(null);
        this.questionTitle.setTag(null);
        this.ratingCardUserRating1.setTag(null);
        setRootTag(root);
        mCallback1 = new OnFocusChangeListener(this, 1);
        // Schedules the first full bind so the views show the model and receive their listeners.
        invalidateAll();
    }

    public void setMData(DropDownQuestionModel mData) {
        // Moves the change observer from the old model to the new one as local field 0 before
        // storing it, so later property notifications arrive through onFieldChange.
        updateRegistration(0, mData);
        this.mData = mData;
        synchronized (this) {
            // Bit 0x1 is in every update mask, so a new model refreshes every view but does not
            // reinstall the listeners, which need 0x10.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copies and clears the flags in one locked step, so changes that arrive while views
            // are being updated set fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        DropDownQuestionModel mData = this.mData;
        int errorMessageVisibility = View.VISIBLE;
        String questionTitle;
        int mDatagetSelectedIndex;
        String errorTextField;

        // 0x1f covers every bit the model and invalidateAll can set; with none of them set, no
        // model value is read.
        if ((dirtyFlags & 0x1fL) != 0) {
            // Example: a failure text change sets only 0x4, which misses 0x19, so the index stays
            // 0 here; it is never applied, because the spinner update below also needs 0x19.
            if ((dirtyFlags & 0x19L) != 0 && mData != null) {
                // read mData.selectedIndex
                mDatagetSelectedIndex = mData.getSelectedIndex();
            } else {
                mDatagetSelectedIndex = 0;
            }

            if ((dirtyFlags & 0x13L) != 0 && mData != null) {
                // read mData.title
                questionTitle = mData.getTitle();
            } else {
                questionTitle = null;
            }

            if ((dirtyFlags & 0x15L) != (0)) {
                if (mData != null) {
                    // read mData.failureText
                    errorTextField = mData.getFailureText();
                } else {
                    errorTextField = null;
                }
                // isNotBlank is false for null, empty and whitespace-only text, so each of those
                // hides the message.
                boolean failureTextNotBlank = StringUtils.isNotBlank(errorTextField);
                if ((dirtyFlags & 0x15L) != 0) {
                    if (failureTextNotBlank) {
                        dirtyFlags |= 0x40L;
                    } else {
                        dirtyFlags |= 0x20L;
                    }
                }

                // the error message is only shown when there is failure text
                if (!failureTextNotBlank) {
                    // GONE removes the message from the layout rather than leaving a blank gap.
                    errorMessageVisibility = View.GONE;
                }
            } else {
                errorTextField = null;
            }
        } else {
            errorTextField = null;
            questionTitle = null;
            mDatagetSelectedIndex = 0;
        }

        // Runs only after invalidateAll, so the focus listener and the spinner's selection
        // listener are installed once rather than on every model change.
        if ((dirtyFlags & 0x10L) != 0) {
            this.dateDisplay.setOnFocusChangeListener(mCallback1);
            // No item or nothing-selected callback is passed; only the inverse listener is
            // notified, and it writes the new position into the model.
            AdapterViewBindingAdapter.setOnItemSelectedListener(this.ratingCardUserRating1, (AdapterViewBindingAdapter.OnItemSelected) null, (AdapterViewBindingAdapter.OnNothingSelected) null, ratingCardUserRating1androidSelectedItemPositionAttrChanged);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            this.errorMessage.setVisibility(errorMessageVisibility);
            TextViewBindingAdapter.setText(this.errorMessage, errorTextField);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            TextViewBindingAdapter.setText(this.questionTitle, questionTitle);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            AdapterViewBindingAdapter.setSelectedItemPosition(this.ratingCardUserRating1, mDatagetSelectedIndex);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // Runs for a new model or a full refresh, and receives null when no model is bound.
            DropDownQuestionModel.bindSpinner(this.ratingCardUserRating1, mData);
        }
    }

    // Maps changed model properties to dirty bits
    public final boolean onFieldChangeMData(DropDownQuestionModel mData, int fieldId) {
        // Field id 0 means all properties changed; ids 153, 125 and 141 feed the title, failure
        // text and selected index masks. Returning true requests a rebind, and any other id
        // returns false and is ignored.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        if (fieldId == 153) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        if (fieldId == 125) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
                return true;
            }
        }
        if (fieldId == 141) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onFocusChange2(int sourceId, View view, boolean hasFocus) {
        // Reads the model once into a local. The event is forwarded to the model's focus listener
        // only when both the model and that listener are non-null, and sourceId is not checked.
        DropDownQuestionModel mData = this.mData;
        // mData != null
        boolean mDataJavaLangObjectNull = false;
        // mData.focusListener
        FocusChangeListenerDataBinding mDataFocusListener = null;
        // mData.focusListener != null
        boolean mDataFocusListenerJavaLangObjectNull = false;
        mDataJavaLangObjectNull = (mData) != (null);
        if (mDataJavaLangObjectNull) {
            mDataFocusListener = mData.getFocusListener();

            mDataFocusListenerJavaLangObjectNull = (mDataFocusListener) != (null);
            if (mDataFocusListenerJavaLangObjectNull) {
                mDataFocusListener.onFocusChange(view, hasFocus);
            }
        }
    }
}
