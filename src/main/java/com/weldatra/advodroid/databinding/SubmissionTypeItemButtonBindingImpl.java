/*
 * Shows a SubmissionTypeButton's icon and text and reports taps on the icon. setButton and
 * setClickConsumer store their values and set dirty bits; executeBindings reads the icon resource
 * and text from the button and attaches the click listener on the first full pass. A tap goes
 * through onClick2, which passes the button's type to the click consumer.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.api.network.PlainConsumer;
import com.weldatra.advodroid.submitcontent.SubmissionStatsClickHandler;
import com.weldatra.advodroid.submitcontent.SubmitContentType;
import com.weldatra.advodroid.submitcontent.cards.SubmissionTypeButton;

/**
 * onClick2 receives each tap from mCallback3, the only callback created here.
 */
public class SubmissionTypeItemButtonBindingImpl extends SubmissionTypeItemButtonBinding  implements com.weldatra.advodroid.generated.callback.OnClickListener.Listener {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds = null;

    public long mDirtyFlags = -1L;
    public final android.view.View.OnClickListener mCallback3;

    public SubmissionTypeItemButtonBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots, all found through tags: the container, the icon and the text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public SubmissionTypeItemButtonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.submissionItemButton.setTag(null);
        this.submissionTypeBtn.setTag(null);
        this.submissionTypeText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.weldatra.advodroid.generated.callback.OnClickListener(this, 1);
        // Runs after mCallback3 exists because the first pass attaches it to the icon view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 marks a consumer change, 0x4 a button change and 0x8 a full rebind.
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
        // Ids not handled here return false, telling the caller this binding has no such variable.
        boolean variableSet = true;
        if (178 == variableId) {
            setClickConsumer((PlainConsumer<SubmitContentType>) variable);
        }
        else if (144 == variableId) {
            setStatsClickHandler((SubmissionStatsClickHandler) variable);
        }
        else if (157 == variableId) {
            setButton((SubmissionTypeButton) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setClickConsumer(PlainConsumer<SubmitContentType> ClickConsumer) {
        this.mClickConsumer = ClickConsumer;
        synchronized(this) {
            // 0x1 is in no mask that executeBindings tests, because onClick2 reads the consumer at
            // tap time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(178);
        super.requestRebind();
    }
    @Override
    public void setStatsClickHandler(SubmissionStatsClickHandler StatsClickHandler) {
    }
    @Override
    public void setButton(SubmissionTypeButton Button) {
        this.mButton = Button;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(157);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.weldatra.advodroid.submitcontent.cards.SubmissionTypeButton button = mButton;
        int buttonIconRes = 0;
        java.lang.String buttonText = null;

        // 0xc covers a new button or a full rebind; with a null button the icon resource is 0 and
        // the text null, and both are still pushed to the views.
        if ((dirtyFlags & 0xcL) != 0) {



                if (button != null) {
                    // read button.iconRes
                    buttonIconRes = button.getIconRes();
                    // read button.text
                    buttonText = button.getText();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            com.weldatra.advodroid.assistantredux.adapter.AssistantBinderAdapters.setImageResourceId(this.submissionTypeBtn, buttonIconRes);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.submissionTypeText, buttonText);
        }
        // The listener depends on no variable, so it is attached only on a full rebind.
        if ((dirtyFlags & 0x8L) != 0) {

            this.submissionTypeBtn.setOnClickListener(mCallback3);
        }
    }
    // callback impls
    @Override
    public final void onClick2(int sourceId , android.view.View callbackArg_0) {
        // clickConsumer
        com.weldatra.advodroid.api.network.PlainConsumer<com.weldatra.advodroid.submitcontent.SubmitContentType> clickConsumer = mClickConsumer;
        // button != null
        boolean buttonJavaLangObjectNull = false;
        // button
        com.weldatra.advodroid.submitcontent.cards.SubmissionTypeButton button = mButton;
        // button.type
        com.weldatra.advodroid.submitcontent.SubmitContentType buttonType = null;
        // clickConsumer != null
        boolean clickConsumerJavaLangObjectNull = false;



        // Both the consumer and the button are read at tap time, and the consumer is called only
        // when both are set, receiving the button's type.
        clickConsumerJavaLangObjectNull = (clickConsumer) != (null);
        if (clickConsumerJavaLangObjectNull) {




            buttonJavaLangObjectNull = (button) != (null);
            if (buttonJavaLangObjectNull) {

                    // read button.type
                    buttonType = button.getType();


                clickConsumer.accept(buttonType);
            }
        }
    }
}
