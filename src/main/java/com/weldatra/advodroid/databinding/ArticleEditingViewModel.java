/*
 * Declares the views of an article editing screen, a rich text editor view and an included actions
 * section, whose binding is linked as contained so its rebinds go through this one.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.even.mricheditor.RichEditorView;

public abstract class ArticleEditingViewModel extends ViewDataBinding {
    public final RichEditorView article;
    public final ViewArticleActionsBinding articleActions;


  public ArticleEditingViewModel(Object _bindingComponent, View _root, int _localFieldCount,
        RichEditorView article, ViewArticleActionsBinding articleActions) {
    super(_bindingComponent, _root, _localFieldCount);
    this.article = article;
    this.articleActions = articleActions;
    setContainedBinding(this.articleActions);
  }
}
