/*
 * Shows one image of a feed item full screen. CarouselArticleCardModel.loadCarouselImage gets the
 * image view, the spinner, the item's shareable image URLs and a position. A tap passes the
 * current item to the click handler. Dirty bits are 0x1 for the position, 0x2 for the handler, 0x4
 * for the data and 0x8 for a full refresh. Nothing is observed, so only the setters and
 * invalidateAll start work.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public class CarouselFullScreenItemBindingImpl extends com.weldatra.advodroid.databinding.CarouselFullScreenItemBinding implements com.weldatra.advodroid.generated.callback.OnClickListener.Listener {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the spinner is found by id (slot 2); the image in slot 1 is found through its
        // binding tag.
        sViewsWithIds.put(com.weldatra.dh.android.googleplay.R.id.loading, 2);
    }
    // views
    public final android.widget.RelativeLayout mboundView0;
    // listeners
    public final View.OnClickListener mCallback1;

    public CarouselFullScreenItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public CarouselFullScreenItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (com.github.chrisbanes.photoview.PhotoView) bindings[1]
            , (android.widget.ProgressBar) bindings[2]
            );
        this.image.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.weldatra.advodroid.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (141 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (144 == variableId) {
            setClickHandler((com.weldatra.advodroid.api.network.PlainConsumer) variable);
        }
        else if (91 == variableId) {
            setData((com.weldatra.advodroid.api.model.feed.Feed) variable);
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
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer position = mPosition;
        int positionIntValue0 = 0;
        com.weldatra.advodroid.api.model.feed.Feed data = mData;
        com.weldatra.advodroid.api.model.feed.Attributes dataAttributes = null;
        java.util.List<com.weldatra.advodroid.api.model.feed.ImageUrl> dataAttributesGetShareableImageUrls = null;
        // 0xd covers the position, the data and a full refresh but not the handler, since the
        // image does not depend on the handler.
        if ((dirtyFlags & 0xdL) != 0) {
            // A null position unboxes to 0, so the first URL's index is used.
            positionIntValue0 = androidx.databinding.ViewDataBinding.safeUnbox(position);
            if (data != null) {
            // read data.attributes
            dataAttributes = data.getAttributes();
            }
            // Null data or null attributes leave the list null, and the null list is still passed
            // to the loader.
            if (dataAttributes != null) {
            // read data.attributes.shareableImageUrls
            dataAttributesGetShareableImageUrls = dataAttributes.getShareableImageUrls();
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The click listener is attached only on a full refresh, since the handler and data
            // are read when the tap happens.
            this.image.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            com.weldatra.advodroid.activityfeed.cards.datamodels.CarouselArticleCardModel.loadCarouselImage(this.image, this.loading, dataAttributesGetShareableImageUrls, positionIntValue0);
        }
    }
    // callback impls
    @Override
    public final void onClick2(int callbackArg_0, android.view.View callbackArg_1) {
        com.weldatra.advodroid.api.network.PlainConsumer clickHandler = mClickHandler;
        com.weldatra.advodroid.api.model.feed.Feed data = mData;
        // clickHandler != null
        boolean clickHandlerJavaLangObjectNull = false;

        // With no handler set, the tap is ignored. With a handler set, it receives mData even if
        // that is null.
        clickHandlerJavaLangObjectNull = (clickHandler) != (null);
        if (clickHandlerJavaLangObjectNull) {
            clickHandler.accept(data);
        }
    }
    public void setClickHandler(com.weldatra.advodroid.api.network.PlainConsumer ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            // No mask in executeBindings includes 0x2, because the handler is read only at click
            // time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(144);
        super.requestRebind();
    }
    public void setData(com.weldatra.advodroid.api.model.feed.Feed Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }
    public void setPosition(java.lang.Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(141);
        super.requestRebind();
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
