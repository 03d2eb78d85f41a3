/*
 * Holds six image buttons of an article action bar, each set once by a subclass. A nullable
 * ActivityEditArticle field holds the handler that the subclass calls when a button is clicked.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ViewArticleActionsBinding extends ViewDataBinding {


    public final ImageButton actionAdd;

    public final ImageButton actionDone;

    public final ImageButton actionLink;

    public final ImageButton actionListUnordered;

    public final ImageButton actionQuote;

    public final ImageButton actionTextSize;

    public ViewArticleActionsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageButton actionAdd
        , ImageButton actionDone
        , ImageButton actionLink
        , ImageButton actionListUnordered
        , ImageButton actionQuote
        , ImageButton actionTextSize
        , View divider
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionAdd = actionAdd;
        this.actionDone = actionDone;
        this.actionLink = actionLink;
        this.actionListUnordered = actionListUnordered;
        this.actionQuote = actionQuote;
        this.actionTextSize = actionTextSize;
    }
    /**
     * Read at click time, not during binding; while it is null, button clicks do nothing.
     */
    @Nullable
    public com.weldatra.advodroid.submitcontent.ActivityEditArticle mActionHandler;
}
