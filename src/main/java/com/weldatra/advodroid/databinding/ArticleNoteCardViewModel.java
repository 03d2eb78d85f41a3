/*
 * Declares the views and variables of a note card layout and leaves the binding logic to
 * subclasses. The constructor stores each view passed in and registers the two included layouts as
 * contained bindings. The variable fields are written by subclass setters and read during binding.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.activityfeed.cards.datamodels.NoteCardModel;
import com.weldatra.advodroid.customviews.SCActionClickHandler;
import com.weldatra.advodroid.customviews.datamodels.ScBottomActionBar;
import com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardClickHandler;

public abstract class ArticleNoteCardViewModel extends ViewDataBinding {
  // variables
  public int mPosition;
  /**
   * Non-final so that setters can replace them; objects start as null and mPosition as 0 until
   * set.
   */
  public BaseArticleCardClickHandler mButtonHandler;
  public ScBottomActionBar mBottomBarData;
  public NoteCardModel mData;
  public SCActionClickHandler mBottomBarButtonHandler;

  // views
  public final TextView articleSource;
  public final ArticleAttributionSectionBinding attribution;
  public final ScActionLayoutBinding bottomactionbar;
  public final TextView cardTitle;
  public final AppCompatTextView descriptionText;
  public final TextView feedTime;
  public final ImageView lockedContent;
  public final LinearLayout noteBubble;
  public final ImageView sourceDot;
  public final View topbar;
  public final ImageView userAvatar;

  /**
   * Receives views already located by the subclass; _localFieldCount sizes the observer slots the
   * superclass keeps for observed fields.
   */
  public ArticleNoteCardViewModel(Object _bindingComponent, View _root,
      int _localFieldCount, TextView articleSource, ArticleAttributionSectionBinding attribution,
      ScActionLayoutBinding bottomactionbar, TextView cardTitle, AppCompatTextView descriptionText,
      TextView feedTime, LinearLayout layout, ImageView lockedContent, LinearLayout noteBubble,
      ImageView sourceDot, View topbar, ImageView userAvatar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.articleSource = articleSource;
    this.attribution = attribution;
    // Each included binding is registered right after it is stored, tying it to this binding as
    // its container.
    setContainedBinding(this.attribution);
    this.bottomactionbar = bottomactionbar;
    setContainedBinding(this.bottomactionbar);
    this.cardTitle = cardTitle;
    this.descriptionText = descriptionText;
    this.feedTime = feedTime;
    this.lockedContent = lockedContent;
    this.noteBubble = noteBubble;
    this.sourceDot = sourceDot;
    this.topbar = topbar;
    this.userAvatar = userAvatar;
  }
}
