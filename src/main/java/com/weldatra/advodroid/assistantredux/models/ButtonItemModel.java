/*
 * Model for one selectable button built from an API button model. It keeps its own selection flag
 * and displayed image in sync with a SelectionOptions instance that a group of buttons can share.
 * When the buttons share it, setSelected on any of them updates the group's count, the list of
 * chosen button texts, the last chosen position and the text to display. Constructors only store
 * arguments, and the icon URLs arrive through setters, so those setters must run before the
 * selection changes for the right image to show.
 */
package com.weldatra.advodroid.assistantredux.models;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.weldatra.advodroid.api.model.ApiButtonModel;
import com.weldatra.advodroid.api.model.assistant.AssistantPollResult;
import com.weldatra.advodroid.assistantredux.AssistantTypesRedux;

public class ButtonItemModel extends BaseAssistantLandingCardItemModel {
    public int position;
    public AssistantTypesRedux.ButtonsTypeEnum type;
    public ApiButtonModel buttonModel;
    public SelectionOptions options;
    public ObservableBoolean isSelected = new ObservableBoolean(false);
    public ObservableField<String> currentSelectedImageUrl = new ObservableField<>("");
    public AssistantPollResult pollResult;
    public boolean animateResultView;
    public String assetIconType;
    public String selectedAssetIconType;
    public String selectedIconUrl;
    public String iconUrl;
    public int layoutResId;

    public void setAssetIconType(String assetIconType){
        this.assetIconType = assetIconType;
    }

    public void setSelectedAssetIconType(String selectedAssetIconType){
        this.selectedAssetIconType = selectedAssetIconType;
    }

    public void setSelectedIconUrl(String selectedIconUrl){
        this.selectedIconUrl = selectedIconUrl;
    }

    public void setIconUrl(String iconUrl){
        this.iconUrl = iconUrl;
    }


    /**
     * Does nothing when the value is unchanged, so calling it twice with true counts the button
     * once; it does not check options.maxSelection.
     */
    public void setSelected(boolean selected) {
        if (isSelected.get() != selected) {
            this.isSelected.set(selected);
            if (options != null) {
                if (selected) {
                    options.currentlySelected.set(options.currentlySelected.get() + 1);
                    // Requires buttonModel whenever options is set; PollResultItemModel passes a
                    // null buttonModel but leaves options null, so its selection never reaches
                    // this block.
                    this.options.params.add(this.buttonModel.getButtonText());
                    this.options.currentSelectionPosition.set(position);
                    // The display text prefers the poll image's alt text when the button has an
                    // image and falls back to the button text.
                    if (buttonModel.getPollButtonImage() != null) {
                        options.currentSelectedText.set(buttonModel.getPollButtonImage().getAltText());
                    } else {
                        options.currentSelectedText.set(buttonModel.getButtonText());
                    }
                } else {
                    // List.remove drops one matching entry and returns false if none is found, so
                    // the count and display text change only when the text was in params; the
                    // display text is cleared even if another button in the group is still
                    // selected.
                    if (this.options.params.remove(this.buttonModel.getButtonText())) {
                        options.currentlySelected.set(options.currentlySelected.get() - 1);
                        options.currentSelectedText.set("");
                    }
                }
            }
            // Switches the displayed image between selectedIconUrl and iconUrl, copying whichever
            // value is current, including null.
            if (selected) {
                currentSelectedImageUrl.set(selectedIconUrl);
            } else {
                currentSelectedImageUrl.set(iconUrl);
            }
        }
    }

    public ButtonItemModel(AssistantTypesRedux.ButtonsTypeEnum type,
                           ApiButtonModel buttonModel) {
        this.type = type;
        this.buttonModel = buttonModel;
    }

    public ButtonItemModel(AssistantTypesRedux.ButtonsTypeEnum type,
                           int layoutResId,
                           String title,
                           ApiButtonModel buttonModel) {
        this.type = type;
        this.layoutResId = layoutResId;
        // title here is the plain String inherited from BaseAssistantLandingCardItemModel, not an
        // observable field.
        this.title = title;
        this.buttonModel = buttonModel;
    }

    public String getAssetIconType() {
        return assetIconType;
    }

    public ButtonItemModel(
            AssistantTypesRedux.ButtonsTypeEnum type,
            int layoutResId,
            String title,
            ApiButtonModel buttonModel,
            SelectionOptions options,
            String imageUrl,
            int position) {
        // Delegates to the four-argument constructor, then attaches the shared options and this
        // button's index, which setSelected writes into options.currentSelectionPosition.
        this(type, layoutResId, title, buttonModel);
        this.options = options;
        this.position = position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
