/*
 * Exposes the views of the publish settings bottom sheet, namely the save, draft and archive
 * actions, the three labelled switches and their divider, together with the settings view model
 * the sheet shows. The constructor fixes the view references once. The view model can be replaced
 * through the abstract setter, whose implementation also schedules the views to refresh, while the
 * getter only returns the stored field.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.submitcontent.model.SubmissionPublishSettingsViewModel;

public abstract class SubmitPreferencesBottomSheetBinding extends ViewDataBinding {
  public final TextView archive;

  public final ConstraintLayout bottomSheetLayout;

  public final TextView commetable;

  public final Switch commetableSwitch;

  public final View divider;

  public final TextView draft;

  public final TextView save;

  public final TextView shareable;

  public final Switch shareableSwitch;

  public final TextView transaltable;

  public final Switch transaltableSwitch;

  /**
   * Null until a view model is set; the subclass checks it for null before each use, so a sheet
   * without a model shows defaults and ignores clicks.
   */
  public SubmissionPublishSettingsViewModel mSubmissionViewModel;

  public SubmitPreferencesBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView archive, ConstraintLayout bottomSheetLayout,
      TextView commetable, Switch commetableSwitch, View divider, TextView draft, TextView save,
      TextView shareable, Switch shareableSwitch, TextView transaltable,
      Switch transaltableSwitch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.archive = archive;
    this.bottomSheetLayout = bottomSheetLayout;
    this.commetable = commetable;
    this.commetableSwitch = commetableSwitch;
    this.divider = divider;
    this.draft = draft;
    this.save = save;
    this.shareable = shareable;
    this.shareableSwitch = shareableSwitch;
    this.transaltable = transaltable;
    this.transaltableSwitch = transaltableSwitch;
  }

  public abstract void setSubmissionViewModel(
      SubmissionPublishSettingsViewModel submissionViewModel);

  public SubmissionPublishSettingsViewModel getSubmissionViewModel() {
    return mSubmissionViewModel;
  }
}
