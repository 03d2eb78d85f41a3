/*
 * Binds one program row to a MultitenantProgramDataModel and reports row taps with that model to
 * an ActionCallback. Each bound text or image has its own dirty bit, so a property change
 * refreshes just that view: field id 143 sets 0x4 for the image, 18 sets 0x8 for the program name,
 * 115 sets 0x10 for the brand name, while 0x1 (new model) and 0x20 (full refresh) refresh all
 * three. setCallback's bit 0x2 is in no mask, since the tap reads mCallback when it happens.
 */
package com.weldatra.advodroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.weldatra.advodroid.adapter.recycler.base.ActionCallback;
import com.weldatra.advodroid.generated.callback.OnClickListener;
import com.weldatra.advodroid.login.programlist.datamodels.MultitenantProgramDataModel;
import com.weldatra.dh.android.googleplay.R;

public class MultitenantProgramListRowBindingImpl extends MultitenantProgramListRowBinding implements OnClickListener.Listener {

	@Nullable
	public static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	public static final SparseIntArray sViewsWithIds;
	
	static {
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		// Only the arrow is found by view id, at slot 4 of five; slots 0 to 3 are the root and the
		// three bound views.
		sViewsWithIds.put(R.id.arrow, 4);
	}
	@NonNull
	public final LinearLayout mboundView0;
	@Nullable
	public final View.OnClickListener mCallback13;

	/**
	 * Both callback and data are read at click time; a null data is still passed on, while with no
	 * callback the tap does nothing.
	 */
	@Override
	public final void onClick2(int sourceId , View callbackArg_0) {
		// localize variables for thread safety
		// callback
		ActionCallback callback = mCallback;
		// data
		MultitenantProgramDataModel data = mData;
		// callback != null
		boolean callbackJavaLangObjectNull = false;

		callbackJavaLangObjectNull = (callback) != (null);
		if (callbackJavaLangObjectNull) {
			callback.onAction(data);
		}
	}

	public long mDirtyFlags = -1L;
	
	public MultitenantProgramListRowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
	}
	public MultitenantProgramListRowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 1
			, (ImageView) bindings[4]
			, (TextView) bindings[3]
			, (ImageView) bindings[1]
			, (TextView) bindings[2]
			);
		this.brandName.setTag(null);
		this.mboundView0 = (LinearLayout) bindings[0];
		this.mboundView0.setTag(null);
		this.programImage.setTag(null);
		this.programName.setTag(null);
		setRootTag(root);
		mCallback13 = new OnClickListener(this, 1);
		invalidateAll();
	}
	
	@Override
	public void invalidateAll() {
		synchronized(this) {
				// Replaces pending bits with 0x20, which is part of every mask, so the first pass
				// binds all views and attaches the row listener.
				mDirtyFlags = 0x20L;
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
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		boolean variableSet = true;
		// Id 189 sets the callback, 91 the data model; other ids return false.
		if (189 == variableId) {
			setCallback((ActionCallback) variable);
		}
		else if (91 == variableId) {
			setData((MultitenantProgramDataModel) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}
	
	@Override
	public void setCallback(@Nullable ActionCallback Callback) {
		this.mCallback = Callback;
		synchronized(this) {
			mDirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(189);
		super.requestRebind();
	}
	
	@Override
	public void setData(@Nullable MultitenantProgramDataModel Data) {
		// Slot 0 registration routes the model's property changes to onFieldChange with
		// localFieldId 0.
		updateRegistration(0, Data);
		this.mData = Data;
		synchronized(this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(91);
		super.requestRebind();
	}
	
	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0 :
				return onChangeData((MultitenantProgramDataModel) object, fieldId);
		}
		return false;
	}
	public final boolean onChangeData(MultitenantProgramDataModel Data, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
					mDirtyFlags |= 0x1L;
			}
			return true;
		}
		else if (fieldId == 143) {
			synchronized(this) {
					mDirtyFlags |= 0x4L;
			}
			return true;
		}
		else if (fieldId == 18) {
			synchronized(this) {
					mDirtyFlags |= 0x8L;
			}
			return true;
		}
		else if (fieldId == 115) {
			synchronized(this) {
					mDirtyFlags |= 0x10L;
			}
			return true;
		}
		return false;
	}
	
	@Override
	public void executeBindings() {
		long dirtyFlags = 0;
		// Copied and cleared under the lock so bits set during this pass wait for the next one.
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		// localize variables for thread safety
		// data.programImageUrl
		String dataProgramImageUrl = null;
		// data
		MultitenantProgramDataModel data = mData;
		// data.brandName
		String dataBrandName = null;
		// data != null
		boolean dataJavaLangObjectNull = false;
		// data.programName
		String dataProgramName = null;

		dataJavaLangObjectNull = (data) != (null);
		// Example: a change with field id 18 sets 0x8, so 0x29 matches and only programName is
		// read and set; brandName and the image keep their values.
		if ((dirtyFlags & 0x29L) != 0) {



				if (dataJavaLangObjectNull) {
					// read data.programName
					dataProgramName = data.getProgramName();
				}
		}
		if ((dirtyFlags & 0x31L) != 0) {



				if (dataJavaLangObjectNull) {
					// read data.brandName
					dataBrandName = data.getBrandName();
				}
		}
		if ((dirtyFlags & 0x25L) != 0) {



				if (dataJavaLangObjectNull) {
					// read data.programImageUrl
					dataProgramImageUrl = data.getProgramImageUrl();
				}
		}

		if ((dirtyFlags & 0x31L) != 0) {

			TextViewBindingAdapter.setText(this.brandName, dataBrandName);
		}
		if ((dirtyFlags & 0x20L) != 0) {

			// The listener sits on the row's root layout, so a tap anywhere on the row reaches
			// onClick2.
			this.mboundView0.setOnClickListener(mCallback13);
		}
		if ((dirtyFlags & 0x25L) != 0) {

					// setBackgroundImage receives a null URL when there is no model.
					MultitenantProgramDataModel.setBackgroundImage(this.programImage, dataProgramImageUrl);
		}
		if ((dirtyFlags & 0x29L) != 0) {

			TextViewBindingAdapter.setText(this.programName, dataProgramName);
		}
	}
}
