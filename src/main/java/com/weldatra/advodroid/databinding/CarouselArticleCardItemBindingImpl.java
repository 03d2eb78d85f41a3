/*
 * Binds one carousel page by handing the feed's background image URLs and the page position to
 * CarouselArticleCardModel.loadCarouselImage, together with the background image view and the
 * loading progress bar. setPosition sets bit 0x1, setData sets bit 0x2 and invalidateAll sets bit
 * 0x4. Any of these bits reruns the load with the current values of both variables. No observables
 * are registered, so changes to a Feed after setData go unnoticed until a variable is set again or
 * the binding is invalidated.
 */
package com.weldatra.advodroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.activityfeed.cards.datamodels.CarouselArticleCardModel;
import com.weldatra.advodroid.api.model.feed.Attributes;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.api.model.feed.ImageUrl;
import com.weldatra.advodroid.customviews.AspectRatioImageView;
import com.weldatra.dh.android.googleplay.R;

import java.util.List;

public class CarouselArticleCardItemBindingImpl extends CarouselArticleCardItemBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 2 is the progress bar; slot 1 is the background image and slot 0 the root layout.
        sViewsWithIds.put(R.id.loading, 2);
    }
    /**
     * Bit 0x1 is position, bit 0x2 is data, bit 0x4 is rebind everything.
     */
    public long mDirtyFlags = -1L;
    // views
    public final RelativeLayout mboundView0;

    public CarouselArticleCardItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots: root layout, background image and progress bar.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public CarouselArticleCardItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, because neither variable is observable.
        super(bindingComponent, root, 0
            , (AspectRatioImageView) bindings[1]
            , (ProgressBar) bindings[2]
            );
        this.background.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock so that a setter called during
            // binding sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Integer position = mPosition;
        Feed data = mData;
        int androidx_databinding_ViewDataBindingSafeUnboxPosition = 0;
        List<ImageUrl> backgroundImageUrlsDataAttributesBackgroundImageUrls = null;

        // Mask 0x7 covers all three bits, so changing either variable recomputes both inputs.
        if ((dirtyFlags & 0x7L) != 0) {
            // A null position becomes 0.
            androidx_databinding_ViewDataBindingSafeUnboxPosition = ViewDataBinding.safeUnbox(position);

            Attributes dataAttributes;
            // A null feed or null attributes leaves the URL list null, and that null is still
            // passed to the loader.
            if (data != null) {
                // read data.attributes
                dataAttributes = data.getAttributes();
            } else {
                dataAttributes = null;
            }

            if (dataAttributes != null) {
                // read data.attributes.backgroundImageUrls
                backgroundImageUrlsDataAttributesBackgroundImageUrls = dataAttributes.getBackgroundImageUrls();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Example: after setPosition(3) the flags are 0x1, 0x1 & 0x7 is nonzero, and the
            // loader receives the current feed's URL list and 3.
            CarouselArticleCardModel.loadCarouselImage(this.background, this.loading, backgroundImageUrlsDataAttributesBackgroundImageUrls, androidx_databinding_ViewDataBindingSafeUnboxPosition);
        }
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
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x4 alone makes the next pass run the load through the 0x7 mask.
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int mDirtyFlags_) {
        // Nothing is observed, so this always reports no change.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 141 and 91 are the same ids that setPosition and setData pass to
        // notifyPropertyChanged; any other id returns false.
        if (141 == variableId) {
            setPosition((Integer) variable);
        }
        else if (91 == variableId) {
            setData((Feed) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    /**
     * Sets bit 0x1 and schedules a rebind; the load runs on the next executeBindings, not here.
     */
    public void setPosition(Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(141);
        super.requestRebind();
    }
    /**
     * Sets bit 0x2; the new feed is read only when bindings run.
     */
    public void setData(Feed Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }

}
