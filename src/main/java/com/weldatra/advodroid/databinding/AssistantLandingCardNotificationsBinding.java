/*
 * Declares the notification landing card's views (the clear text, the included header binding, the
 * items container and the multi-state view) together with the model, fetcher and action handler
 * that AssistantLandingCardNotificationsBindingImpl binds. The constructor stores each view and
 * registers the header as a contained binding, so the parent binding tracks it as a child while
 * keeping its own fields.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.assistantredux.AssistantDataFetcherHelper;
import com.weldatra.advodroid.assistantredux.AssistantUserActionsHandler;
import com.weldatra.advodroid.assistantredux.models.NotificationCardModel;
import com.weldatra.advodroid.customviews.SCMultiStateView;

public abstract class AssistantLandingCardNotificationsBinding extends ViewDataBinding {
    public final TextView clear;
    public final AssistantLandingHeaderBinding header;
    public final LinearLayout itemsContainer;
    public final SCMultiStateView multiState;
    public NotificationCardModel mData;
    public AssistantDataFetcherHelper mFetcher;
    public AssistantUserActionsHandler mActionHandler;


    public AssistantLandingCardNotificationsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView clear, AssistantLandingHeaderBinding header, LinearLayout itemsContainer, SCMultiStateView multiState) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clear = clear;
        this.header = header;
        setContainedBinding(this.header);
        this.itemsContainer = itemsContainer;
        this.multiState = multiState;
    }
}
