/*
 * Holds final references to the views of the content submission screen, such as the toolbar, the
 * publish settings button, the post button, the state text, the channel row, the media preview and
 * the bottom sheet, so callers can reach them without lookups. A subclass finds the views in the
 * inflated layout and passes them to the constructor, which first hands the binding component,
 * root and observed-field count to ViewDataBinding.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.flipboard.bottomsheet.BottomSheetLayout;
import com.weldatra.advodroid.submitcontent.SubmissionMediaView;

public abstract class SubmitContentNewViewModel extends ViewDataBinding {
  public final ImageView addChannelsIcon;

  public final ConstraintLayout contentChannels;

  public final TextView contentChannelsText;

  public final BottomSheetLayout contentPickerBottomsheet;

  public final Button contentPost;

  /**
   * Each final field must be assigned here exactly once, from the views the subclass passes in
   * parameter order; two parameters share the ConstraintLayout type, so swapping them still
   * compiles but binds the wrong view.
   */
  public SubmitContentNewViewModel(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView addChannelsIcon, ConstraintLayout container, ConstraintLayout contentChannels,
      TextView contentChannelsText, View contentDivider,
      BottomSheetLayout contentPickerBottomsheet, Button contentPost, TextView contentState,
      ImageButton publishSettings, LinearLayout root, SubmissionMediaView submitPreview,
      Toolbar toolbarSubmit, View view1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addChannelsIcon = addChannelsIcon;
    this.contentChannels = contentChannels;
    this.contentChannelsText = contentChannelsText;
    this.contentPickerBottomsheet = contentPickerBottomsheet;
    this.contentPost = contentPost;
    this.contentState = contentState;
    this.publishSettings = publishSettings;
    this.submitPreview = submitPreview;
    this.toolbarSubmit = toolbarSubmit;
  }

  /**
   * Declared below the constructor, but Java still requires its single assignment there, because a
   * final instance field may be set in a constructor whatever its declaration order.
   */
  public final TextView contentState;

  public final ImageButton publishSettings;

  public final SubmissionMediaView submitPreview;

  public final Toolbar toolbarSubmit;
}
