/*
 * Observable program name with a plain index; only name changes notify observers.
 */
package com.weldatra.advodroid.login.programlist.datamodels;

import androidx.databinding.BaseObservable;

public class ProgramDataModel extends BaseObservable {

    public String mProgramName;
    public int mProgramNameIndex;

    public ProgramDataModel(String name, int index) {
        setProgramName(name);
        setProgramNameIndex(index);
    }

    public void setProgramName(String name) {
        mProgramName = name;
        notifyPropertyChanged(18);
    }

    public String getProgramName() {
        return mProgramName;
    }

    public int getProgramNameIndex() {
        return mProgramNameIndex;
    }

    /**
     * Changing the index sends no notification to observers.
     */
    public void setProgramNameIndex(int nameIndex) {
        mProgramNameIndex = nameIndex;
    }
}
