/*
 * Abstract binding that declares two layout variables, a message model and a search delegate,
 * which the generated subclass sets and passes to its binding adapter.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.assistant.datamodel.AssistantMessageModel;
import com.weldatra.advodroid.assistantredux.search.SearchDelegate;

public abstract class AssistantLastSearchesViewModel extends ViewDataBinding {
    public AssistantMessageModel mData;
    public SearchDelegate mSearchDelegate;
    public AssistantLastSearchesViewModel(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
