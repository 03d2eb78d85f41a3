/*
 * Declares a program-list row binding holding the row's views, the model shown in them and the
 * callback run when the row is tapped; a subclass implements both setters.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.adapter.recycler.base.ActionCallback;
import com.weldatra.advodroid.login.programlist.datamodels.MultitenantProgramDataModel;

public abstract class MultitenantProgramListRowBinding extends ViewDataBinding {
	/**
	 * Callback for clicks on the row
	 */
	public ActionCallback mCallback;
	/**
	 * The view model
	 */
	public MultitenantProgramDataModel mData;
	public final ImageView arrow;
	public final TextView brandName;
	public final ImageView programImage;
	public final TextView programName;

	public MultitenantProgramListRowBinding(Object bindingComponent, View root, int localFieldCount, ImageView arrow,
			TextView brandName, ImageView programImage, TextView programName) {
		super(bindingComponent, root, localFieldCount);
		this.arrow = arrow;
		this.brandName = brandName;
		this.programImage = programImage;
		this.programName = programName;
	}

	/**
	 * Implementations store the callback and schedule a rebind; the tap reads it when it happens.
	 */
	public abstract void setCallback(ActionCallback callback);

	/**
	 * Implementations also observe the model for property changes.
	 */
	public abstract void setData(MultitenantProgramDataModel data);
}
