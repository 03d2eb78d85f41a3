/*
 * Shows a palette of hex color strings as selectable swatches, optionally preceded by an arrow
 * item at position 0. Adapter positions are color indexes shifted by the arrow offset, and
 * selectedPosition is kept in adapter positions. A click on a swatch updates the selection in
 * place, redraws only the previously selected swatch and reports the chosen color to the listener.
 */
package com.weldatra.advodroid.submitcontent.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.weldatra.advodroid.customviews.NoteColorView;
import com.weldatra.dh.android.googleplay.R;

import java.util.List;

public class NoteColorPaletteAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  /**
   * -1 until the first click; after that, the position that was selected before the latest click.
   */
  public int lastSelectedPosition = -1;
  public int selectedPosition;
  public boolean hasArrow;

  public OnColorSelectedListener listener;
  public List<String> colors;

  public static interface OnColorSelectedListener {
    void onColorSelected(String hexColor);
  }

  public NoteColorPaletteAdapter(
      List<String> colors,
      String selectedColor,
      boolean hasArrow,
      OnColorSelectedListener listener
  ) {
    this.colors = colors;
    this.hasArrow = hasArrow;
    this.listener = listener;
    // The default selection is the first color, at adapter position 1 when the arrow occupies
    // position 0; it stays if selectedColor is not in the list.
    selectedPosition = hasArrow ? 1 : 0;
    selectColor(selectedColor);
  }

  public final int getArrowOffset() {
    return hasArrow ? 1 : 0;
  }

  @Override public int getItemViewType(int position) {
    return hasArrow && position == 0 ? 0 : 1;
  }

  public String getSelectedColor() {
    // Example with an arrow: adapter position 3 reads colors.get(2).
    return colors.get(selectedPosition-getArrowOffset());
  }

  @Override
  public int getItemCount() {
    return colors.size() + getArrowOffset();
  }

  @Override public RecyclerView.ViewHolder onCreateViewHolder(
      ViewGroup parent, int viewType
  ) {
    if (viewType == 0) {
      return new RecyclerView.ViewHolder(
          LayoutInflater.from(parent.getContext()).inflate(
              R.layout.item_color_palette_arrow, parent, false
          )) {
      };
    } else {
      return new ColorViewHolder(
          LayoutInflater.from(parent.getContext()).inflate(
              R.layout.item_color_palette_item, parent, false
          ), listener
      );
    }
  }

  public void selectColor(String hexColor) {
    if (colors.contains(hexColor)) {
      selectedPosition = colors.indexOf(hexColor)+getArrowOffset();
      notifyDataSetChanged();
    }
  }

  /**
   * Each color string must be accepted by Color.parseColor, which throws IllegalArgumentException
   * on malformed input.
   */
  @Override public void onBindViewHolder(
      RecyclerView.ViewHolder holder, int position
  ) {
    // The arrow holder is a plain ViewHolder with nothing to bind, and the ColorViewHolder cast
    // below would fail on it.
    if (getItemViewType(position) == 0) return;

    ((ColorViewHolder) holder).colorView.setColor(Color.parseColor(colors.get(position-getArrowOffset())));
    ((ColorViewHolder) holder).colorView.setSelected(selectedPosition == position);
  }

  public class ColorViewHolder extends RecyclerView.ViewHolder {

    public final NoteColorView colorView;

    public ColorViewHolder(
        View itemView, OnColorSelectedListener listener
    ) {
      super(itemView);
      colorView = (NoteColorView) itemView;
      colorView.setOnClickListener((v) -> {
        lastSelectedPosition = selectedPosition;
        selectedPosition = getAdapterPosition();

        // Only the old swatch needs rebinding; the clicked one is marked selected directly, and a
        // second click on the same swatch skips the redraw.
        if (lastSelectedPosition >= 0 && lastSelectedPosition != selectedPosition) {
          notifyItemChanged(lastSelectedPosition);
        }
        colorView.setSelected(true);
        listener.onColorSelected(colors.get(selectedPosition- getArrowOffset()));
      });
    }
  }
}
