/*
 * Declares the views and variables of one program list row: the program-name text, plus the row's
 * ProgramDataModel and ActionCallback, which the implementation class binds and uses when the row
 * is clicked.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.adapter.recycler.base.ActionCallback;
import com.weldatra.advodroid.login.programlist.datamodels.ProgramDataModel;

public abstract class ProgramListRowBinding extends ViewDataBinding {

    public ProgramDataModel mData;
    public ActionCallback mCallback;
    public final TextView programName;

    public ProgramListRowBinding(Object _bindingComponent, View _root, int localFieldCount
        , TextView programName
        ) {
        super(_bindingComponent, _root, localFieldCount);
        this.programName = programName;
    }
    public abstract void setData(ProgramDataModel Data);
    public abstract void setCallback(ActionCallback Callback);
}
