/*
 * Abstract binding for the services card. It holds the action handler, card model and fetcher
 * helper set by an implementing class, along with final references to the data list, icon,
 * multi-state view and title passed to its constructor.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.assistantredux.AssistantDataFetcherHelper;
import com.weldatra.advodroid.assistantredux.AssistantUserActionsHandler;
import com.weldatra.advodroid.assistantredux.models.ServicesCardModel;
import com.weldatra.advodroid.customviews.SCMultiStateView;

public abstract class AssistantServicesCardBinding extends ViewDataBinding {
    public AssistantUserActionsHandler mActionHandler;
    public ServicesCardModel mData;
    public AssistantDataFetcherHelper mFetcher;
    public final LinearLayout dataList;
    public final ImageView icon;
    public final SCMultiStateView multiState;
    public final TextView title;

    /**
     * localFieldCount is passed unchanged to ViewDataBinding as the number of observable slots the
     * implementing class will register.
     */
    public AssistantServicesCardBinding(final Object bindingComponent, final View root,
                                           final int localFieldCount,
                                           final LinearLayout dataList,
                                           final ImageView icon,
                                           final SCMultiStateView multiState,
                                           final TextView statusText,
                                           final TextView title) {
        super(bindingComponent, root, localFieldCount);
        this.dataList = dataList;
        this.icon = icon;
        this.multiState = multiState;
        this.title = title;
    }

}
