/*
 * Binds a to-do card's observable title and icon resource id to a text view and an image view. The
 * card model itself is not observed. Instead, executeBindings registers the model's title
 * ObservableField in slot 0 and its iconResId ObservableInt in slot 1, so a value change in either
 * sets one dirty bit and rebinds only its own view. setData and invalidateAll mark bits that reach
 * both views.
 */
package com.weldatra.advodroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.weldatra.advodroid.assistantredux.models.ToDoCardModel;

public class AssistantCardTitleBindingImpl extends AssistantCardTitleBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    public final LinearLayout rootLayout;

    public AssistantCardTitleBindingImpl(DataBindingComponent bindingComponent, View root) {
        // There are no includes or id lookups; the three slots hold the root, the icon and the
        // title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public AssistantCardTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (TextView) bindings[2]
            , (ImageView) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.title.setTag(null);
        this.titleIcon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (91 == variableId) {
            setData((ToDoCardModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    public void setData(ToDoCardModel Data) {
        // Nothing is registered here. The model's fields are picked up on the next executeBindings
        // pass.
        this.mData = Data;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the title field and id 1 is the icon field, as registered in
        // executeBindings; fieldId 0 means the whole value changed.
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeTitleIcon((ObservableInt) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeTitle(ObservableField<String> Title, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeTitleIcon(ObservableInt TitleIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ObservableField<String> dataTitle = null;
        String dataTitleValue = null;
        ObservableInt dataIconResId = null;
        int dataIconResIdValue = 0;
        ToDoCardModel data = mData;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd is 0x8|0x4|0x1 and 0xe is 0x8|0x4|0x2. A title change (0x1) passes only the
            // first mask and an icon change (0x2) only the second, while new data (0x4) or a full
            // rebind (0x8) passes both.
            if ((dirtyFlags & 0xdL) != 0) {
                    if (data != null) {
                        // read data.title
                        dataTitle = data.title;
                    }
                    // Registering the current title field on each pass moves slot 0 to the new
                    // model's field after setData, so later set() calls on that field are seen.
                    updateRegistration(0, dataTitle);

                    if (dataTitle != null) {
                        // read data.title.get()
                        dataTitleValue = dataTitle.get();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                    if (data != null) {
                        // read data.iconResId
                        dataIconResId = data.iconResId;
                    }
                    updateRegistration(1, dataIconResId);

                    if (dataIconResId != null) {
                        // read data.iconResId.get()
                        dataIconResIdValue = dataIconResId.get();
                    }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.title, dataTitleValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.titleIcon.setImageResource(dataIconResIdValue);
        }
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
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 is in both 0xd and 0xe, so it alone rebinds the title and the icon.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
}
