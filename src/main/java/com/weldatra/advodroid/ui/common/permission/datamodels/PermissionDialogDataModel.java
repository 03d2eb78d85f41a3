/*
 * Observable holder for the permission dialog's title, description and background resource id.
 * Each setter stores the value and notifies data-binding observers with a fixed property id, so
 * bound views refresh.
 */
package com.weldatra.advodroid.ui.common.permission.datamodels;

import androidx.databinding.BaseObservable;

public class PermissionDialogDataModel extends BaseObservable {

    String title;
    String description;
    int backgroundResource;
    public void setBackgroundResource(int backgroundResource){
        this.backgroundResource = backgroundResource;
        // The id passed to notifyPropertyChanged must match the one data binding assigned to this
        // property, or bound views will not update.
        notifyPropertyChanged(2);
    }
    public int getBackgroundResource(){
        return backgroundResource;
    } 
    public String getDescription(){
        return description;
    }

    public void setTitle(String title){
        this.title = title;
        notifyPropertyChanged(153);
    }    
    public String getTitle(){
        return title;
    }
    public void setDescription(String description){
        this.description = description;
        notifyPropertyChanged(151);
    }

}
