/*
 * Abstract base that holds the text section's views and its two bindable values, leaving the
 * setters to a subclass that marks them dirty and rebinds.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.activityfeed.cards.datamodels.ArticleCardModel;
import com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardClickHandler;

/**
 * This is the shared section of the article card that will show the following:
 *  - Attribution name or Article Source
 *  - Attribution time or Article Time
 *  - Article Title
 *  - Description/Subtitle/excerpt
 *  - Content availability Icon
 *  - source dot
 */
public abstract class ArticleTextSectionBinding extends ViewDataBinding {
    /**
     * Each view is assigned once, in the constructor, from the mapped binding slots.
     */
    public final TextView articleSource;
    public final TextView articleTitle;
    public final LinearLayout cardsection;
    public final TextView descriptionText;
    public final TextView feedTime;
    public final ImageView lockedContent;
    public final ImageView sourceDot;
    /**
     * Stored by the subclass setters and read during its binding pass and read-more setup.
     */
    public BaseArticleCardClickHandler mButtonHandler;
    public ArticleCardModel mData;
    /**
     * _localFieldCount is the number of observable slots the subclass registers. It is forwarded
     * unchanged to ViewDataBinding.
     */
    public ArticleTextSectionBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView articleSource, TextView articleTitle, LinearLayout cardsection, TextView descriptionText, TextView feedTime, ImageView lockedContent, ImageView sourceDot) {
        super(_bindingComponent, _root, _localFieldCount);
        this.articleSource = articleSource;
        this.articleTitle = articleTitle;
        this.cardsection = cardsection;
        this.descriptionText = descriptionText;
        this.feedTime = feedTime;
        this.lockedContent = lockedContent;
        this.sourceDot = sourceDot;
    }
    /**
     * ArticleTextSectionBindingImpl stores the value, sets a dirty bit and requests a rebind
     * instead of touching views directly.
     */
    public abstract void setButtonHandler(BaseArticleCardClickHandler buttonHandler);
    public abstract void setData(ArticleCardModel data);
}
