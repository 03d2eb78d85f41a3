/*
 * Base binding for a notification landing item that keeps its attribution, icon and title views
 * and the notification model variable. The constructor takes the bottom barrier but does not store
 * it, so only the three content views are exposed.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.assistantredux.models.NotificationCardItemModel;

public abstract class AssistantLandingItemNotificationBinding extends ViewDataBinding {

    public final TextView attribution;

    public final ImageView icon;

    public final TextView title;


        public AssistantLandingItemNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView attribution
        , Barrier bottomBarrier
        , ImageView icon
        , TextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.attribution = attribution;
        this.icon = icon;
        this.title = title;
    }

    // fields
    public NotificationCardItemModel mData;

}
