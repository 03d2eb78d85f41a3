/*
 * Binds the search screen's category chips: the categories list and search delegate are handed to
 * AssistantBinderAdapters.bindChips, and the horizontal scroll view in slot 1 is shown only when
 * the list has items. The list is registered as observable slot 0, so any change to it sets bit
 * 0x1 and a later executeBindings rebuilds the chips and their visibility. Bit 0x2 tracks the
 * delegate and 0x4 a full invalidation; the other views are only located by id and handed to the
 * base class.
 */
package com.weldatra.advodroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.weldatra.advodroid.api.model.ApiButtonModel;
import com.weldatra.advodroid.assistant.AssistantSearchView;
import com.weldatra.advodroid.assistantredux.adapter.AssistantBinderAdapters;
import com.weldatra.advodroid.assistantredux.search.SearchDelegate;
import com.weldatra.advodroid.chips.ChipGroup;
import com.weldatra.advodroid.customviews.SCMultiStateView;
import com.weldatra.advodroid.util.BindingAdapters;
import com.weldatra.dh.android.googleplay.R;

import java.util.ArrayList;

public class AssistantSearchFragmentViewModelImpl extends AssistantSearchFragmentViewModel  {

    /**
     * Eight views are found only by id, in slots 3 to 10; slots 0 to 2 (body, scroll view, chip
     * group) carry bindings.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbar_stub, 3);
        sViewsWithIds.put(R.id.appbar_title, 4);
        sViewsWithIds.put(R.id.toolbar_search, 5);
        sViewsWithIds.put(R.id.multi_state, 6);
        sViewsWithIds.put(R.id.widgets_container, 7);
        sViewsWithIds.put(R.id.assistant_list, 8);
        sViewsWithIds.put(R.id.divider, 9);
        sViewsWithIds.put(R.id.assistant_search, 10);
    }
    public final HorizontalScrollView mboundView1;

    /**
     * mapBindings returns 11 slots, indexes 0 to 10, which the second constructor casts by index.
     */
    public AssistantSearchFragmentViewModelImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public AssistantSearchFragmentViewModelImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable slot, used for the categories list.
        super(bindingComponent, root, 1
            , (View) bindings[3]
            , (AppCompatTextView) bindings[4]
            , (RecyclerView) bindings[8]
            , (AssistantSearchView) bindings[10]
            , (MotionLayout) bindings[0]
            , (ChipGroup) bindings[2]
            , (View) bindings[9]
            , (SCMultiStateView) bindings[6]
            , (Toolbar) bindings[5]
            , (LinearLayout) bindings[7]
            );
        this.body.setTag(null);
        this.categories.setTag(null);
        this.mboundView1 = (HorizontalScrollView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets 0x4 alone, which matches both view masks in executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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

    /**
     * Id 69 goes to setCategories and 13 to setSearchDelegate; other ids return false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (69 == variableId) {
            setCategories((ObservableArrayList<ApiButtonModel>) variable);
        }
        else if (13 == variableId) {
            setSearchDelegate((SearchDelegate) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Registering slot 0 first means later list changes report through onFieldChange and set bit
     * 0x1 again; passing null leaves the slot with no list.
     */
    @Override
    public void setCategories(ObservableArrayList<ApiButtonModel> Categories) {
        updateRegistration(0, Categories);
        this.mCategories = Categories;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(69);
        super.requestRebind();
    }
    /**
     * The delegate is not observed, so a new one is picked up only when this setter or
     * invalidateAll marks a rebind.
     */
    @Override
    public void setSearchDelegate(SearchDelegate SearchDelegate) {
        this.mSearchDelegate = SearchDelegate;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCategories((ObservableArrayList<ApiButtonModel>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 marks the categories dirty, so the chips and the scroll view's visibility are
     * rebuilt on the next pass.
     */
    public final boolean onChangeCategories(ObservableArrayList<ApiButtonModel> Categories, int fieldId) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ArrayList<ApiButtonModel> categoriesGet = mCategories;
        boolean categoriesNotEmpty = false;
        SearchDelegate searchDelegateGet = mSearchDelegate;
        boolean categoriesIsEmpty = false;

        // The 0x7 test is implied by the 0x5 test, so this runs on a list change or a full
        // invalidation. A null list leaves categoriesIsEmpty false, so categoriesNotEmpty is true
        // and the scroll view is shown.
        if ((dirtyFlags & 0x7L) != 0 && (dirtyFlags & 0x5L) != 0) {
                if (categoriesGet != null) {
                    // read categories.isEmpty()
                    categoriesIsEmpty = categoriesGet.isEmpty();
                }

                // read !categories.isEmpty()
                categoriesNotEmpty = !(categoriesIsEmpty);
        }
        // Any of the three bits rebinds the chips, since bindChips takes both the list and the
        // delegate; a delegate change alone (0x2) leaves visibility untouched.
        if ((dirtyFlags & 0x7L) != 0) {
            AssistantBinderAdapters.bindChips(this.categories, categoriesGet, searchDelegateGet);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            BindingAdapters.setVisible(this.mboundView1, categoriesNotEmpty);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
