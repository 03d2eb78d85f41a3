/*
 * Declares the views of an article bubble section and the two variables they are bound from. The
 * views are source and time labels, a lock icon, a source dot, an avatar and the outer
 * LinearLayout; the variables are an ArticleCardModel and a BaseArticleCardClickHandler. The
 * subclass derives text and visibility from the model and forwards avatar clicks to the handler.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.activityfeed.cards.datamodels.ArticleCardModel;
import com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardClickHandler;

public abstract class ArticleBubbleTextSectionBinding extends ViewDataBinding {
  public final TextView articleSource;

  public final LinearLayout bubbletext;

  public final TextView feedTime;

  public final ImageView lockedContent;

  public final ImageView sourceDot;

  public final ImageView userAvatar;

  /**
   * The subclass reads this field when a click happens, so a handler set after the views were
   * bound still receives avatar clicks.
   */
  public BaseArticleCardClickHandler mButtonHandler;

  public ArticleCardModel mData;

  public ArticleBubbleTextSectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView articleSource, LinearLayout bubbletext, TextView feedTime,
      ImageView lockedContent, ImageView sourceDot, ImageView userAvatar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.articleSource = articleSource;
    this.bubbletext = bubbletext;
    this.feedTime = feedTime;
    this.lockedContent = lockedContent;
    this.sourceDot = sourceDot;
    this.userAvatar = userAvatar;
  }

  public abstract void setData(ArticleCardModel data);

  public abstract void setButtonHandler(BaseArticleCardClickHandler buttonHandler);
}
