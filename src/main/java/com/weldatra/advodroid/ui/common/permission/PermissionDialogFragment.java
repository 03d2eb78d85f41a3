/*
 * Shows a non-cancelable alert dialog whose data-bound custom layout carries a title, a
 * description and a background resource, and passes its button clicks to listeners supplied by the
 * caller. newInstance stores these values in fields. onCreateDialog copies them into a data model
 * and wraps the created dialog and both listeners in a click handler on the binding. cancel
 * reports a negative click.
 */
package com.weldatra.advodroid.ui.common.permission;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.weldatra.advodroid.databinding.PermissionDialogViewModel;
import com.weldatra.advodroid.ui.common.permission.datamodels.PermissionDialogDataModel;
import com.weldatra.dh.android.googleplay.R;

public class PermissionDialogFragment extends DialogFragment implements DialogInterface {

    private PermissionDialogViewModel binding;
    private PermissionDialogClickHandler clickHandler;
    private PermissionDialogDataModel dataModel;
    private String mTitle;
    private String mDescription;
    private int mBackgroundResource;
    private AlertDialog dialog;
    private OnClickListener positiveListener;
    private OnClickListener negativeListener;

    /**
     * Values live only in instance fields, not the arguments bundle, so a fragment the system
     * recreates starts with them null; onCreate checks for this.
     */
    public static PermissionDialogFragment newInstance(String title, String description, int backgroundResource, OnClickListener positiveListener, OnClickListener negativeListener) {
        PermissionDialogFragment fragment = new PermissionDialogFragment();
        fragment.mTitle = title;
        fragment.mDescription = description;
        fragment.positiveListener = positiveListener;
        fragment.negativeListener = negativeListener;
        fragment.mBackgroundResource = backgroundResource;

        return fragment;
    }

    /**
     * Passes the dialog built in onCreateDialog, which is still null if this runs first, and does
     * nothing without a negative listener.
     */
    @Override
    public void cancel() {
        if (negativeListener != null) {
            negativeListener.onClick(dialog, BUTTON_NEGATIVE);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // restored by the system without its text and listeners, which live only in the call that showed it
        if (positiveListener == null) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // No parent and no attach, since the builder takes ownership of the root view through
        // setView.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.permission_dialog, null, false);

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // Together with setCanceledOnTouchOutside below, neither the back key nor an outside touch
        // closes the dialog.
        builder.setCancelable(false);
        builder.setView(binding.getRoot());
        dialog = builder.create();
        // A transparent window lets only the layout's own background show; this runs after create
        // so the window exists.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(false);
        dataModel = new PermissionDialogDataModel();
        dataModel.setTitle(mTitle);
        dataModel.setDescription(mDescription);
        dataModel.setBackgroundResource(mBackgroundResource);
        // Built after create because the handler needs the dialog instance.
        clickHandler = new PermissionDialogClickHandler(dialog, positiveListener, negativeListener);
        binding.setClickHandler(clickHandler);
        binding.setData(dataModel);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }
}
