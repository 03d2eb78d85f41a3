/*
 * Binds an ArticleCardModel to the bubble section. The source and publish-time labels take
 * visibility from whether their text is blank. A lock icon and a marker view follow the feed
 * item's share flag and publication state, and the bubble text comes from the subtitle or the
 * title, colored by the viewed state. Each model property change marks its own dirty bit, and
 * executeBindings recomputes only the groups whose mask contains a set bit; 0x1 (whole model) and
 * 0x40 (invalidation) lie in every mask. Avatar clicks go through a listener with source id 1 to
 * onClick2.
 */
package com.weldatra.advodroid.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.weldatra.advodroid.activityfeed.cards.datamodels.ArticleCardModel;
import com.weldatra.advodroid.activityfeed.cards.datamodels.ArticleCardSquareModel;
import com.weldatra.advodroid.api.model.feed.Attributes;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardClickHandler;
import com.weldatra.dh.android.googleplay.R;

import org.apache.commons.lang3.StringUtils;

public class ArticleBubbleTextSectionBindingImpl extends ArticleBubbleTextSectionBinding implements com.weldatra.advodroid.generated.callback.OnClickListener.Listener {

  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  // views
  public final com.daasuu.bl.BubbleLayout mboundView1;
  /**
   * bindings[2] is the TextView that shows the subtitle or title, and bindings[8] is the view
   * whose visibility follows the publication state.
   */
  public final android.widget.TextView mboundView2;
  public final android.view.View mboundView8;
  // listeners
  public final android.view.View.OnClickListener avatarClickListener;

  public ArticleBubbleTextSectionBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    // Nine views are mapped. The indices given to super place the named views, and indices 1, 2
    // and 8 are kept here as unnamed fields.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  public ArticleBubbleTextSectionBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 1
        , (android.widget.TextView) bindings[5]
        , (android.widget.LinearLayout) bindings[0]
        , (android.widget.TextView) bindings[7]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.ImageView) bindings[3]
        );
    this.articleSource.setTag(null);
    this.bubbletext.setTag(null);
    this.feedTime.setTag(null);
    this.lockedContent.setTag(null);
    this.mboundView1 = (com.daasuu.bl.BubbleLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView8 = (android.view.View) bindings[8];
    this.mboundView8.setTag(null);
    this.sourceDot.setTag(null);
    this.userAvatar.setTag(null);
    setRootTag(root);
    // Created once, after the tags are cleared. executeBindings attaches it only when bit 0x40 is
    // set, and each click calls onClick2 with source id 1.
    this.avatarClickListener = new com.weldatra.advodroid.generated.callback.OnClickListener(this, 1);
    invalidateAll();
  }

  /**
   * The low bits are 0x1 for the model, 0x2 for the button handler, 0x4 to 0x20 for four model
   * properties, and 0x40 for invalidation. Bits 0x80 and above appear only on the local copy in
   * executeBindings, where they record which side of each condition was taken.
   */
  public long mDirtyFlags = -1L;
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        return mDirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x40 lies in every group mask and is the only trigger for attaching the avatar listener,
        // so a full invalidation rebuilds every view and reattaches it.
        mDirtyFlags = 64L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Id 98 goes to setButtonHandler and 91 to setData; any other id returns false.
    if (98 == variableId) {
        setButtonHandler((BaseArticleCardClickHandler) variable);
    }
    else if (91 == variableId) {
        setData((ArticleCardModel) variable);
    }
    else {
        variableSet = false;
    }
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object objectData, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeData((ArticleCardModel) objectData, fieldId);
    }
    return false;
  }
  /**
   * Each property id maps to one bit. 19 sets 0x4, which reaches the subtitle and bubble groups
   * (masks 0x47 and 0x45), and 59 sets 0x8 for the text color (0x49). 68 sets 0x10 for the
   * feed-item group (0x51), and 150 sets 0x20 for the publish-time group (0x61).
   */
  public final boolean onChangeData(ArticleCardModel Data, int fieldId) {
    // 0 means the whole object changed, the other ids single properties of the card model
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 19) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    else if (fieldId == 59) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    else if (fieldId == 68) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    else if (fieldId == 150) {
      synchronized(this) {
          mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // The snapshot is taken and cleared under the lock; the branch bits ORed in below change only
    // this local copy.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // field declarations
    BaseArticleCardClickHandler buttonHandler = mButtonHandler;
    ArticleCardModel data = mData;
    String dataFeedSource = null;
    int articleSourceVisibility = 0;
    String dataDisplayPublishedAt = null;
    int sourceDotVisibility = 0;
    Feed feedItem = null;
    int lockedContentVisibility = 0;
    int mboundView8Visibility = 0;
    String dataSubtitleText = null;
    boolean dataSubtitleTextIsBlank = false;
    boolean dataSubtitleTextIsNotBlank = false;
    int mboundView2TextColor = 0;
    String dataTitleText = null;
    boolean dataTitleTextIsBlank = false;
    String dataSubtitleTextDataTitleText = null;
    int mboundView1Visibility = 0;

    // 0x7f covers the six input bits and invalidation; if none of them is set, no value below is
    // computed and no view is written.
    if ((dirtyFlags & 0x7fL) != 0) {

        if ((dirtyFlags & 0x41L) != 0) {
          // Source group (0x41) runs only for a model change or invalidation. A null model gives a
          // null source, isNotBlank false and a GONE label.
          if (data != null) {
            // read data.getFeedSource()
            dataFeedSource = data.getFeedSource();
          }
          // read StringUtils.isNotBlank(data.getFeedSource())
          boolean dataFeedSourceIsNotBlank = StringUtils.isNotBlank(dataFeedSource);
          if((dirtyFlags & 0x41L) != 0) {
            if(dataFeedSourceIsNotBlank) {
                    dirtyFlags |= 0x10000L;
            }
            else {
                    dirtyFlags |= 0x8000L;
            }
          }
          articleSourceVisibility = ((dataFeedSourceIsNotBlank) ? (View.VISIBLE) : (View.GONE));
        }

        // The time text and the source dot share one blankness test, so the dot is shown only when
        // the publish time is non-blank.
        if ((dirtyFlags & 0x61L) != 0) {
          if (data != null) {
            // read data.getDisplayPublishedAt()
            dataDisplayPublishedAt = data.getDisplayPublishedAt();
          }
          // read StringUtils.isNotBlank(data.getDisplayPublishedAt())
          boolean dataDisplayPublishedAtIsNotBlank = StringUtils.isNotBlank(dataDisplayPublishedAt);
          if((dirtyFlags & 0x61L) != 0) {
            if(dataDisplayPublishedAtIsNotBlank) {
                    dirtyFlags |= 0x400000L;
            }
            else {
                    dirtyFlags |= 0x200000L;
            }
          }
          sourceDotVisibility = ((dataDisplayPublishedAtIsNotBlank) ? (View.VISIBLE) : (View.GONE));
        }

        // Reads the public field mFeedItem and then its attributes, with a null check at each
        // step.
        if ((dirtyFlags & 0x51L) != 0) {
          if (data != null) {
            // read data.mFeedItem
            feedItem = data.mFeedItem;
          }
          Attributes feedItemAttributes = null;
          if (feedItem != null) {
            // read data.mFeedItem.getAttributes()
            feedItemAttributes = feedItem.getAttributes();
          }
          String feedItemAttributesPublicationState = null;
          // These defaults hold whenever the model, item or attributes are null: canShare false
          // makes the lock icon VISIBLE, and a null state leaves mboundView8 VISIBLE.
          boolean feedItemAttributesCanShare = false;
          if (feedItemAttributes != null) {
            feedItemAttributesPublicationState = feedItemAttributes.getPublicationState();
            feedItemAttributesCanShare = feedItemAttributes.getCanShare();
          }
          if((dirtyFlags & 0x51L) != 0) {
            if(feedItemAttributesCanShare) {
                    dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x80L;
            }
          }
          // StringUtils.equals accepts null, and only the exact lowercase "published" counts as
          // published, which hides mboundView8.
          boolean feedItemPublished = StringUtils.equals("published", feedItemAttributesPublicationState);
          // read data.mFeedItem.getAttributes().getCanShare() ? View.GONE : View.VISIBLE
          lockedContentVisibility = ((feedItemAttributesCanShare) ? (View.GONE) : (View.VISIBLE));
          if((dirtyFlags & 0x51L) != 0) {
            if(feedItemPublished) {
                    dirtyFlags |= 0x1000L;
            }
            else {
                    dirtyFlags |= 0x800L;
            }
          }
          mboundView8Visibility = ((feedItemPublished) ? (View.GONE) : (View.VISIBLE));
        }

        // This group also runs for the handler bit 0x2, because bindTextWithReadMore below takes
        // the handler. The isBlank test inside it needs 0x45, because only the bubble visibility
        // uses it.
        if ((dirtyFlags & 0x47L) != 0) {
          if (data != null) {
            // read data.getSubtitleText()
            dataSubtitleText = data.getSubtitleText();
          }
          if ((dirtyFlags & 0x45L) != 0) {
            // read StringUtils.isBlank(data.getSubtitleText())
            dataSubtitleTextIsBlank = StringUtils.isBlank(dataSubtitleText);
            if((dirtyFlags & 0x45L) != 0) {
              if(dataSubtitleTextIsBlank) {
                      dirtyFlags |= 0x4000L;
              }
              else {
                      dirtyFlags |= 0x2000L;
              }
            }
          }
          // read StringUtils.isNotBlank(data.getSubtitleText())
          dataSubtitleTextIsNotBlank = StringUtils.isNotBlank(dataSubtitleText);
          // Bit 0x200 means the subtitle is blank or null, and it is one of the two bits that
          // later cause the title to be read.
          if((dirtyFlags & 0x47L) != 0) {
            if(dataSubtitleTextIsNotBlank) {
                    dirtyFlags |= 0x400L;
            }
            else {
                    dirtyFlags |= 0x200L;
            }
          }
        }

        // A null model counts as not viewed and gets R.color.black; a viewed card gets
        // R.color.black_50_fade.
        if ((dirtyFlags & 0x49L) != 0) {
          boolean dataViewed = false;
          if (data != null) {
            // read data.isViewed()
            dataViewed = data.isViewed();
          }
          if((dirtyFlags & 0x49L) != 0) {
            if(dataViewed) {
                    dirtyFlags |= 0x40000L;
            }
            else {
                    dirtyFlags |= 0x20000L;
            }
          }
          mboundView2TextColor = ViewDataBinding.getColorFromResource(this.mboundView2, dataViewed ? R.color.black_50_fade : R.color.black);
        }
    }

    // the title is only needed when the subtitle is blank
    if ((dirtyFlags & 0x4200L) != 0) {
      if (data != null) {
        // read data.getTitleText()
        dataTitleText = data.getTitleText();
      }
      // This flag stays false unless the 0x45 branch ran and found the subtitle blank. For
      // example, a pass started only by bit 0x2 may read the title but leaves this false.
      if ((dirtyFlags & 0x4000L) != 0) {
        dataTitleTextIsBlank = StringUtils.isBlank(dataTitleText);
      }
    }

    if ((dirtyFlags & 0x47L) != 0) {
      // Example: subtitle "Intro" with title "Story" gives "Intro", and a null subtitle gives
      // "Story".
      dataSubtitleTextDataTitleText = ((dataSubtitleTextIsNotBlank) ? (dataSubtitleText) : (dataTitleText));
    }
    if ((dirtyFlags & 0x45L) != 0) {
      // the bubble is hidden when both subtitle and title are blank
      boolean subtitleAndTitleBlank = dataSubtitleTextIsBlank && dataTitleTextIsBlank;
      if((dirtyFlags & 0x45L) != 0) {
        if(subtitleAndTitleBlank) {
                dirtyFlags |= 0x100000L;
        }
        else {
                dirtyFlags |= 0x80000L;
        }
      }
      // For example, a null subtitle with a whitespace-only title gives GONE, while any non-blank
      // text keeps the bubble VISIBLE.
      mboundView1Visibility = ((subtitleAndTitleBlank) ? (View.GONE) : (View.VISIBLE));
    }

    // Each view write runs only when its group was recomputed above, so views in other groups keep
    // the values they had.
    if ((dirtyFlags & 0x41L) != 0) {
      this.articleSource.setVisibility(articleSourceVisibility);
      TextViewBindingAdapter.setText(this.articleSource, dataFeedSource);
    }
    if ((dirtyFlags & 0x61L) != 0) {
      TextViewBindingAdapter.setText(this.feedTime, dataDisplayPublishedAt);
      this.sourceDot.setVisibility(sourceDotVisibility);
    }
    if ((dirtyFlags & 0x51L) != 0) {
      this.lockedContent.setVisibility(lockedContentVisibility);
      this.mboundView8.setVisibility(mboundView8Visibility);
      // The avatar image is loaded from the feed item and refreshes only with the 0x51 group.
      ArticleCardSquareModel.loadSquareImage(this.userAvatar, feedItem);
    }
    if ((dirtyFlags & 0x45L) != 0) {
      this.mboundView1.setVisibility(mboundView1Visibility);
      TextViewBindingAdapter.setText(this.mboundView2, dataSubtitleTextDataTitleText);
    }
    if ((dirtyFlags & 0x49L) != 0) {
      // The color is applied on its own under 0x49, so a change in viewed state recolors the text
      // without setting it again.
      this.mboundView2.setTextColor(mboundView2TextColor);
    }
    if ((dirtyFlags & 0x47L) != 0) {
      // Runs after the plain text and color are applied and receives the model and the handler. It
      // also runs on a handler-only change (0x2), when the plain setText above does not.
      ArticleCardModel.bindTextWithReadMore(this.mboundView2, data, dataSubtitleTextDataTitleText, buttonHandler);
    }
    if ((dirtyFlags & 0x40L) != 0) {
      // Because onClick2 reads the fields at click time, later setter calls do not need the
      // listener to be reattached.
      this.userAvatar.setOnClickListener(this.avatarClickListener);
    }
  }
  @Override
  public void setButtonHandler(BaseArticleCardClickHandler ButtonHandler) {
    // Among the view groups, bit 0x2 is tested only by the 0x47 mask, so a new handler re-runs the
    // subtitle group and bindTextWithReadMore.
    this.mButtonHandler = ButtonHandler;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(98);
    super.requestRebind();
  }
  @Override
  public void setData(ArticleCardModel Data) {
    // Bit 0x1 lies in every group mask, so a new model recomputes all the views that derive from
    // it.
    updateRegistration(0, Data);
    this.mData = Data;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(91);
    super.requestRebind();
  }

  @Override
  public final void onClick2(int sourceId, android.view.View callbackArg_0) {
    com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardClickHandler buttonHandler = mButtonHandler;
    com.weldatra.advodroid.activityfeed.cards.datamodels.ArticleCardModel data = mData;
    // data != null
    boolean dataJavaLangObjectNull = false;

    dataJavaLangObjectNull = (data) != (null);
    if (buttonHandler != null && dataJavaLangObjectNull) {
      buttonHandler.onCardClicked(callbackArg_0, data.mFeedItem, Integer.parseInt(data.getCardPosition()));
    }
  }
}
