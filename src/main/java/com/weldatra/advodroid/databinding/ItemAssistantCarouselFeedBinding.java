/*
 * Declares the carousel card binding: three child views that are set once in the constructor, plus
 * the item model and the click handler, which the subclass fills through its setters and reads
 * when the card is tapped.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.assistant.datamodel.AssistantItemModel;
import com.weldatra.advodroid.assistantredux.adapter.ItemClickHandler;

public abstract class ItemAssistantCarouselFeedBinding extends ViewDataBinding {
    public final TextView cardDescription;
    public final ImageView cardImage;
    public final TextView cardText;
  public AssistantItemModel mData;
  public ItemClickHandler mClickHandler;
  public ItemAssistantCarouselFeedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cardDescription, ImageView cardImage, TextView cardText) {
      super(_bindingComponent, _root, _localFieldCount);
        this.cardDescription = cardDescription;
        this.cardImage = cardImage;
        this.cardText = cardText;
  }
}
