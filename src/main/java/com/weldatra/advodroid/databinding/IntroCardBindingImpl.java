/*
 * Copies a HeaderCardModel into the intro card. The title comes from an observable field, while
 * the description, image URL and header image come from plain model fields read at bind time. The
 * title field is observed through slot 0, so a change to its value sets bit 0x1 and rewrites only
 * the title. setData sets bit 0x2 and invalidateAll sets 0x4, and either of these rewrites all
 * four views. executeBindings snapshots and clears the bits under the lock before reading the
 * model.
 */
package com.weldatra.advodroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.assistantredux.models.HeaderCardModel;
import com.weldatra.advodroid.customviews.AspectRatioImageView;

public class IntroCardBindingImpl extends IntroCardBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;

    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;
   /**
    * The root view from slot 0, kept here because the base class has no field for it.
    */
   public final ConstraintLayout  rootLayout;

    static {
        // No includes and no id table, because all five views are bound views.
        sIncludes = null;
        sViewsWithIds = null;
    }

    public IntroCardBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public IntroCardBindingImpl(DataBindingComponent bindingComponent, View root,
                                                Object[] bindings) {
        super(bindingComponent, root, 1
                , (TextView) bindings[4]
                , (AspectRatioImageView) bindings[1]
                , (ImageView) bindings[2]
                , (TextView) bindings[3]
        );
        this.description.setTag(null);
        this.headerImage.setTag(null);
        this.icon.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // marks binding dirty from next frame asap
        invalidateAll();
    }
    public void setData(HeaderCardModel Data) {
        // The model object itself is not registered for observation. Changes to its plain fields
        // appear only after another setData or invalidateAll.
        this.mData = Data;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // 91 is the id that setVariable maps to this setter.
        notifyPropertyChanged(91);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        if (91 == variableId) {
            setData((HeaderCardModel) value);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> dataTitle = null;
        java.lang.String dataTitleGet = null;
        java.lang.String dataImageUrl = null;
        java.lang.String dataDescription = null;
        HeaderCardModel data = mData;

        // Any bit causes the title to be re-read. Example: a title change leaves the flags at 0x1,
        // so only this block and the final title set run.
        if ((dirtyFlags & 0x7L) != 0) {



                if (data != null) {
                    // read data.title
                    dataTitle = data.title;
                }
                // Re-registers slot 0 on every pass, so after setData the observer moves to the
                // new model's title field.
                updateRegistration(0, dataTitle);


                if (dataTitle != null) {
                    // read data.title.get()
                    dataTitleGet = dataTitle.get();
                }


            // Mask 0x6 excludes a pure title change, so the other fields are read only after
            // setData or invalidateAll.
            if ((dirtyFlags & 0x6L) != 0) {

                    if (data != null) {
                        // read data.imageUrl
                        dataImageUrl = data.imageUrl;
                        // read data.description
                        dataDescription = data.description;
                    }
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.description, dataDescription);
                // Receives the whole model, which may be null, rather than a single field.
                com.weldatra.advodroid.assistantredux.adapter.AssistantBinderAdapters.loadHeaderImage(this.headerImage, data);
            // Rounds all corners of the icon with a radius of 10.0f.
            com.weldatra.advodroid.util.BindingAdapters.loadRoundedImage(this.icon, dataImageUrl, 10.0f, com.weldatra.advodroid.imageloading.RoundCornerType.ALL);
        }
        if ((dirtyFlags & 0x7L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, dataTitleGet);
        }
    }

    /**
     * Checks whether this binding has pending changes.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Marks everything dirty and schedules a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites pending bits with 4, which both masks in executeBindings include.
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    /**
     * Field id 0 reports that the title's value changed. It sets bit 0x1 and returns true to
     * request a rebind.
     */
    public final boolean onChangeTitle(androidx.databinding.ObservableField<java.lang.String> Title, int mDirtyField) {
        switch (mDirtyField) {
            case 0: {
                synchronized (IntroCardBindingImpl.this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int mDirtyField) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((androidx.databinding.ObservableField<java.lang.String>) object, mDirtyField);
        }
        return false;
    }
}
