/*
 * Configures the assistant landing card for to-dos: the constructor fixes its type, layouts, icons
 * and item count on the base model, and equality uses title, icon and data URL.
 */
package com.weldatra.advodroid.assistantredux.models;

import com.weldatra.advodroid.assistantredux.AssistantTypesRedux;
import com.weldatra.dh.android.googleplay.R;

import java.util.Objects;

public class ToDoCardModel extends BaseAssistantLandingCardModel<ToDoCardItemModel> {

  /**
   * Only the data URL and message come from the caller; the card and item layouts, chevron and
   * icon resources are the same for every to-do card, and observable values go in through set().
   */
  public ToDoCardModel(String assistantDataUrl, String message) {
    this.viewState.set(3);
    this.type = AssistantTypesRedux.AssistantModelType.TODO;
    this.assistantDataUrl = assistantDataUrl;

    this.itemsCount.set(3);
    this.title.set(message);
    this.layoutResId = R.layout.assistant_landing_card_todos;
    this.itemLayoutResId = R.layout.assistant_landing_item_todos;
    this.seeAllResId.set(R.drawable.ic_assistant_card_right_chevron);
    iconResId.set(R.drawable.ic_assistant_todos_icon_redux);
  }

  /**
   * Compares the observable values through get(), so two cards with the same message text, icon
   * and data URL are equal whatever their other state.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || ToDoCardModel.class != o.getClass()) return false;
    ToDoCardModel that = (ToDoCardModel) o;
    return Objects.equals(title.get(), that.title.get()) && iconResId.get() == that.iconResId.get() && Objects.equals(assistantDataUrl, that.assistantDataUrl);
  }

}
