/*
 * Binds a summary card to an AssistantMessageModel. executeBindings walks from data to its
 * messageModelV3 and then to that model's subject, and copies the subject's title, description,
 * image URL, background colour and data table into the card's views. Three objects are observed,
 * in slot 0 (model), slot 1 (subject) and slot 2 (data). A property change on any of them lands in
 * onFieldChange, sets a dirty bit and leads to a rebind. Each subject property has its own bit, so
 * a change refreshes only the view that shows it. Clicks on the card root go through mCallback8 to
 * onClick2, which forwards them to the search delegate.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.weldatra.dh.android.googleplay.R;

public class AssistantItemSummaryViewModelImpl extends AssistantItemSummaryViewModel implements com.weldatra.advodroid.generated.callback.OnClickListener.Listener {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 6 to 9 are the four guidelines, found by id. Slots 0 to 5 come from binding tags,
        // so 10 slots are mapped.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imageGuideLine, 6);
        sViewsWithIds.put(R.id.guideLineTop, 7);
        sViewsWithIds.put(R.id.guideLineLeft, 8);
        sViewsWithIds.put(R.id.guideLineRight, 9);
    }
    public final androidx.cardview.widget.CardView mboundView0;
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    public final android.widget.LinearLayout mboundView5;
    public final android.view.View.OnClickListener mCallback8;

    public AssistantItemSummaryViewModelImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public AssistantItemSummaryViewModelImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (TextView) bindings[4]
            , (ImageView) bindings[2]
            , (TextView) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            );
        this.cardDescription.setTag(null);
        this.cardImage.setTag(null);
        this.cardText.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // Source id 1 identifies this listener when onClick2 is called. It is created before
        // invalidateAll so that the first pass can attach it.
        mCallback8 = new com.weldatra.advodroid.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x200 is the invalidate bit. Every view mask in executeBindings contains it, so
                // the first pass sets all views, and this bit is the only one that attaches the
                // click listener.
                mDirtyFlags = 0x200L;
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
        boolean variableSet = true;
        // 91 and 13 are the same ids this class passes to notifyPropertyChanged for data and
        // search delegate. Any other id returns false.
        if (91 == variableId) {
            setData((com.weldatra.advodroid.assistant.datamodel.AssistantMessageModel) variable);
        }
        else if (13 == variableId) {
            setSearchDelegate((com.weldatra.advodroid.assistantredux.search.SearchDelegate) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(com.weldatra.advodroid.assistant.datamodel.AssistantMessageModel Data) {
        // Re-registering slot 2 moves the observer from the previous data object to the new one,
        // so the new object's later changes reach onChangeData.
        updateRegistration(2, Data);
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }

    public void setSearchDelegate(com.weldatra.advodroid.assistantredux.search.SearchDelegate SearchDelegate) {
        // The delegate is read only on click. Its bit 0x8 is left out of every view mask, so
        // setting it redraws nothing.
        this.mSearchDelegate = SearchDelegate;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that was given to updateRegistration. Returning true asks the
        // base class to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.weldatra.advodroid.api.model.assistant.AssistantMessageApiModel) object, fieldId);
            case 1 :
                return onChangeSubject((com.weldatra.advodroid.api.model.assistant.AssistantSubjectModel) object, fieldId);
            case 2 :
                return onChangeData((com.weldatra.advodroid.assistant.datamodel.AssistantMessageModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeModel(com.weldatra.advodroid.api.model.assistant.AssistantMessageApiModel Model, int fieldId) {
        // fieldId 0 means the whole model changed and sets 0x1, which makes every view be read
        // again. 94 sets 0x2, the same bit onChangeSubject uses for a whole-subject change.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
                return true;
        }
        else if (fieldId == 94) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
                return true;
        }
        return false;
    }
    public final boolean onChangeSubject(com.weldatra.advodroid.api.model.assistant.AssistantSubjectModel Subject, int fieldId) {
        // Each subject property id sets its own bit, as the view masks in executeBindings show:
        // 105 sets 0x10 (background colour), 160 sets 0x20 (image URL), 153 sets 0x40 (title), 151
        // sets 0x80 (description) and 185 sets 0x100 (data table).
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
                return true;
        }
        else if (fieldId == 105) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
                return true;
        }
        else if (fieldId == 160) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
                return true;
        }
        else if (fieldId == 153) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
                return true;
        }
        else if (fieldId == 151) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
                return true;
        }
        else if (fieldId == 185) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
                return true;
        }
        return false;
    }
    public final boolean onChangeData(com.weldatra.advodroid.assistant.datamodel.AssistantMessageModel Data, int fieldId) {
        // A whole-data change sets 0x4. Field 55 sets 0x1, so the model chain is read again as if
        // the model itself had changed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
                return true;
        }
        else if (fieldId == 55) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
                return true;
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
        com.weldatra.advodroid.api.model.assistant.AssistantMessageApiModel model = null;
        java.lang.String modelSubjectDescription = null;
        com.weldatra.advodroid.assistant.datamodel.AssistantMessageModel data = mData;
        com.weldatra.advodroid.api.model.assistant.AssistantSubjectModel modelSubject = null;
        java.util.List modelSubjectDataTable = null;
        java.lang.String modelSubjectImageBackgroundColor = null;
        java.lang.String modelSubjectImageUrl = null;
        java.lang.String modelSubjectTitle = null;

        // 0x3f7 is every bit except 0x8, so any change other than the search delegate walks data,
        // model and subject again.
        if ((dirtyFlags & 0x3f7L) != 0) {
                    if (data != null) {
                        // read data.messageModelV3
                        model = data.getMessageModelV3();
                    }
                    // Registering after each read keeps slots 0 and 1 watching the current model
                    // and subject, including null when the chain breaks.
                    updateRegistration(0, model);


                    if (model != null) {
                        // read model.subject
                        modelSubject = model.subject;
                    }
                    updateRegistration(1, modelSubject);


                    // Each property is read only when its view will be updated. With a null
                    // subject every local stays null and the adapters receive null.
                    if ((dirtyFlags & 0x307L) != 0 && modelSubject != null) {
                        // read model.subject.dataTable
                        modelSubjectDataTable = modelSubject.dataTable;
                    }


                    if ((dirtyFlags & 0x287L) != 0 && modelSubject != null) {
                        // read model.subject.description
                        modelSubjectDescription = modelSubject.description;
                    }


                    if ((dirtyFlags & 0x217L) != 0 && modelSubject != null) {
                        // read model.subject.imageBackgroundColor
                        modelSubjectImageBackgroundColor = modelSubject.imageBackgroundColor;
                    }


                    if ((dirtyFlags & 0x227L) != 0 && modelSubject != null) {
                        // read model.subject.imageUrl
                        modelSubjectImageUrl = modelSubject.imageUrl;
                    }


                    if ((dirtyFlags & 0x247L) != 0 && modelSubject != null) {
                        // read model.subject.title
                        modelSubjectTitle = modelSubject.title;
                    }
        }
        // Worked case: a title change sets only 0x40. 0x40 & 0x3f7 walks the chain again, 0x40 &
        // 0x247 updates cardText, and 0x40 & 0x287 = 0 leaves cardDescription untouched even
        // though its local is still null.
        if ((dirtyFlags & 0x287L) != 0) {
            com.weldatra.advodroid.util.BindingAdapters.setTruncatedText(this.cardDescription, 2, modelSubjectDescription);
        }
        if ((dirtyFlags & 0x227L) != 0) {
            com.weldatra.advodroid.assistantredux.adapter.AssistantBinderAdapters.loadRoundedImage(this.cardImage, modelSubjectImageUrl);
        }
        if ((dirtyFlags & 0x247L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cardText, modelSubjectTitle);
        }
        if ((dirtyFlags & 0x200L) != 0) {
            // The listener is attached only on the invalidate bit, so it is set once per
            // invalidateAll and not on each data change.
            this.mboundView0.setOnClickListener(mCallback8);
        }
        if ((dirtyFlags & 0x217L) != 0) {
            com.weldatra.advodroid.assistantredux.adapter.AssistantBinderAdapters.setImageBackgroundColor(this.mboundView1, modelSubjectImageBackgroundColor);
        }
        if ((dirtyFlags & 0x307L) != 0) {
            com.weldatra.advodroid.assistantredux.adapter.AssistantBinderAdapters.bindDataTable(this.mboundView5, modelSubjectDataTable, false);
        }
    }
    @Override
    public final void onClick2(int sourceId , android.view.View callbackArg_0) {
        // Both fields are read at click time, so the latest data and delegate are used. With no
        // delegate the click is ignored, while null data is still passed on.
        com.weldatra.advodroid.assistant.datamodel.AssistantMessageModel data = mData;
        com.weldatra.advodroid.assistantredux.search.SearchDelegate searchDelegate = mSearchDelegate;
        boolean searchDelegateNotNull = (searchDelegate) != (null);
        if (searchDelegateNotNull) {
            searchDelegate.onCardClick(callbackArg_0, data);
        }
    }
    // one bit per binding that needs a refresh; all bits set until the first bind
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
