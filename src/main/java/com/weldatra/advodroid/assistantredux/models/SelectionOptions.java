/*
 * Selection state shared by a group of ButtonItemModel instances: how many are chosen, the last
 * chosen position (-1 before any), the chosen button texts and the text to display.
 */
package com.weldatra.advodroid.assistantredux.models;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import java.util.ArrayList;
import java.util.List;

public class SelectionOptions extends BaseObservable {
    public ObservableInt currentlySelected = new ObservableInt(0);
    public ObservableInt currentSelectionPosition = new ObservableInt(-1);
    public int maxSelection;
    public List<String> params = new ArrayList<>();
    public SelectionEnum selectionType;
    public ObservableField<String> currentSelectedText = new ObservableField<>("");

    public SelectionOptions(String selectionType, int maxSelection) {
        this.selectionType = SelectionEnum.Companion.fromValue(selectionType);
        this.maxSelection = maxSelection;
    }

    /**
     * Single-selection groups always return true; multi-selection allows more while the count is
     * below maxSelection. For example, max 2 with 2 selected gives false.
     */
    public boolean canSelectMore() {
        return !isMultiSelection() || maxSelection > currentlySelected.get();
    }

    public boolean isMultiSelection() {
        return selectionType == SelectionEnum.MULTI_SELECTION;
    }

}
