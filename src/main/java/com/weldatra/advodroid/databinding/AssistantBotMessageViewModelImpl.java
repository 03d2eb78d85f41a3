/*
 * Binds an assistant bot message model to a card with a rounded image, an HTML text view and a
 * table container, redrawing only the views whose inputs changed. Setters and change callbacks OR
 * bits into dirtyFlags under a lock. executeBindings takes and clears those bits, walks from the
 * message model to its API model and then its subject, and hands the image URL, message and data
 * table to AssistantBinderAdapters. Observation slot 0 holds the API model, slot 1 the message
 * model and slot 2 the subject.
 */
package com.weldatra.advodroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.api.model.assistant.AssistantMessageApiModel;
import com.weldatra.advodroid.api.model.assistant.AssistantSubjectModel;
import com.weldatra.advodroid.assistant.datamodel.AssistantMessageModel;
import com.weldatra.advodroid.assistantredux.adapter.AssistantBinderAdapters;
import com.weldatra.dh.android.googleplay.R;

import java.util.List;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public class AssistantBotMessageViewModelImpl extends AssistantBotMessageViewModel  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageGuideLine, 4);
    }
    // views
    public final ConstraintLayout rootLayout;
    public final LinearLayout tableLayout;

    public AssistantBotMessageViewModelImpl(DataBindingComponent bindingComponent, View root) {
        // The five slots hold, by index, the root, the HTML text, the table, the image and the
        // guideline, which is the only view found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public AssistantBotMessageViewModelImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (ImageView) bindings[3]
            , (HtmlTextView) bindings[1]
            , (Guideline) bindings[4]
            );
        this.cardImage.setTag(null);
        this.htmlText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tableLayout = (LinearLayout) bindings[2];
        this.tableLayout.setTag(null);
        setRootTag(root);
        // The field initializer has filled dirtyFlags with ones, and invalidateAll replaces that
        // with 0x20. Every mask in executeBindings includes 0x20, so the first pass binds all
        // views.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 91 is accepted, and it is routed to setData; any other id returns false.
        if (91 == variableId) {
            setData((AssistantMessageModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    public void setData(AssistantMessageModel Data) {
        // Observing the model in slot 1 routes its later change events to onChangeMessageModel,
        // and bit 0x2 marks every view that depends on data.
        updateRegistration(1, Data);
        this.mData = Data;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeApiModel((AssistantMessageApiModel) object, fieldId);
            case 1 :
                return onChangeMessageModel((AssistantMessageModel) object, fieldId);
            case 2 :
                return onChangeSubjectModel((AssistantSubjectModel) object, fieldId);
        }
        return false;
    }
    /**
     * Bits 0x1 and 0x4 lie in the image and table masks but not in the HTML mask 0x22, so API
     * model events never re-render the message text.
     */
    public final boolean onChangeApiModel(AssistantMessageApiModel ApiModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 94) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeMessageModel(AssistantMessageModel MessageModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 55) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Separate bits let a single subject field update a single view. An event with field id 185
     * sets 0x8; 0x8 & 0x2f is nonzero while 0x8 & 0x37 and 0x8 & 0x22 are zero, so only the table
     * is rebound. Field id 160 sets 0x10, which reaches only the image mask 0x37.
     */
    public final boolean onChangeSubjectModel(AssistantSubjectModel SubjectModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 185) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 160) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Because the bits are copied and cleared under the lock, a change that arrives mid-pass
        // sets fresh bits for another pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String subjectImageUrl = null;
        List subjectDataTable = null;
        AssistantMessageModel data = mData;
        AssistantSubjectModel subject = null;
        AssistantMessageApiModel apiModel = null;

        if ((dirtyFlags & 0x3fL) != 0) {
                if (data != null) {
                    // read data.messageModelV3
                    apiModel = data.getMessageModelV3();
                }
                // Re-registering on every pass keeps slots 0 and 2 on whichever API model and
                // subject the current data holds.
                updateRegistration(0, apiModel);

                // read apiModel.subject
                subject = apiModel != null ? apiModel.subject : null;
                updateRegistration(2, subject);

            if ((dirtyFlags & 0x2fL) != 0) {
                if (subject != null) {
                    // read subject.dataTable
                    subjectDataTable = subject.dataTable;
                }
            }
            if ((dirtyFlags & 0x37L) != 0) {
                if (subject != null) {
                    // read subject.imageUrl
                    subjectImageUrl = subject.imageUrl;
                }
            }
        }
        if ((dirtyFlags & 0x37L) != 0) {
            AssistantBinderAdapters.loadRoundedImage(this.cardImage, subjectImageUrl);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            // Only a data replacement (0x2) or a full rebind (0x20) passes the 0x22 mask.
            AssistantBinderAdapters.setHtmlMessage(this.htmlText, data);
        }
        if ((dirtyFlags & 0x2fL) != 0) {
            AssistantBinderAdapters.bindDataTable(this.tableLayout, subjectDataTable, false);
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
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
}
