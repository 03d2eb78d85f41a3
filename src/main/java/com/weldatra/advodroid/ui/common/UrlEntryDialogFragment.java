/*
 * Shows an alert dialog that collects a URL and, optionally, a title, then hands the result to a
 * listener as a UrlLinkModel. newInstance packs the initial URL, title, edit flag and title
 * visibility into the fragment arguments. onCreateDialog inflates the binding, restores those
 * values and wires the clear and keyboard-done actions. onStart replaces the confirm button's
 * click handler so that submit can keep the dialog open on bad input; submit then validates,
 * dismisses and calls onLinkEntered, while the cancel button and onCancel report onLinkCancelled.
 * The binding and listener fields are shared by all these steps, so submit must not run before
 * onCreateDialog.
 */
package com.weldatra.advodroid.ui.common;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.weldatra.advodroid.analytics.BehaviorAnalytics;
import com.weldatra.advodroid.databinding.UrlEntryDataBinding;
import com.weldatra.advodroid.model.UrlLinkModel;
import com.weldatra.advodroid.util.ui.UIUtil;
import com.weldatra.dh.android.googleplay.R;

import org.apache.commons.lang3.StringUtils;

/**
 * Use this dialog to obtain a URL entry from the user
 *
 */
public class UrlEntryDialogFragment extends DialogFragment {
    public static final String TAG = UrlEntryDialogFragment.class.getSimpleName();
    /**
     * Set in onCreateDialog; every other method reaches the views through it.
     */
    public UrlEntryDataBinding binding;

    public interface OnLinkEnteredListener {
        void onLinkEntered(UrlLinkModel urlLinkModel);
        void onLinkCancelled();
    }

    /**
     * A plain field that is not kept in the arguments; it may be null, and every callback site
     * checks for that.
     */
    public OnLinkEnteredListener listener;
    /**
     * Copied from the edit_mode argument and passed through unchanged into the UrlLinkModel on
     * submit.
     */
    public boolean editMode;

    /**
     * Prefills only the URL: the title is empty, edit mode is off and the title field stays
     * hidden.
     */
    public static UrlEntryDialogFragment createWithUrl(String url) {
        return newInstance(new UrlLinkModel("", url,false), false);
    }

    /**
     * matches() requires the whole string to be a web URL, not just contain one; submit trims
     * surrounding whitespace before calling it.
     */
    public final boolean isValidUrl(String url) {
        return Patterns.WEB_URL.matcher(url).matches();
    }

    public final void bindListeners() {
        // Each clear button empties only its own field.
        binding.clearUrlEntry.setOnClickListener((v -> binding.urlEntry.setText("")));
        binding.clearTitleEntry.setOnClickListener((v -> binding.titleEntry.setText("")));
        // The keyboard's Done key submits just like the confirm button; returning true consumes
        // that action, and other actions fall through to default handling.
        binding.urlEntry.setOnEditorActionListener((v, actionId, event) -> {
            boolean handled = false;
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                submit(getDialog());
                handled = true;
            }
            return handled;
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Forces the soft keyboard open as the dialog appears, so typing can start at once.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Reports cancellation to the listener the same way the cancel button does.
        super.onCancel(dialog);

        if (listener != null) {
            listener.onLinkCancelled();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Inflated with a null parent because setView below attaches the root to the dialog.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.fragment_dialog_url_entry, null, false);

        if (getArguments() != null) {
            // Missing keys fall back to false and empty strings, as happens after newInstance with
            // a null model.
            editMode = getArguments().getBoolean("edit_mode");
            binding.urlEntry.setText(getArguments().getString("url_to_display",""));
            if (getArguments().getBoolean("show_title")) {
                binding.titleContainer.setVisibility(View.VISIBLE);
                binding.titleEntry.setText(getArguments().getString("title_to_display",""));
                // Runs only when a title was prefilled; with an empty title the default focus is
                // kept.
                if(StringUtils.isNotBlank(binding.titleEntry.getText())){
                    //Put focus on url field
                    binding.urlEntry.requestFocus();
                }
            }
        }

        bindListeners();

        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity(), R.style.AlertDialogTheme);
        builder.setCancelable(false);
        // The confirm listener is a placeholder: AlertDialog closes itself after any click on a
        // button set through the builder. onStart therefore swaps in its own listener so the
        // dialog stays open when input fails validation.
        builder.setTitle(R.string.add_a_link)
                .setView(binding.getRoot())
                .setNegativeButton(R.string.cancel, (dialog, which)-> {
                    BehaviorAnalytics.trackEvent("ADV:Submit:AddLink:Cancel:tap");

                    UIUtil.hideKeyboardFromView(binding.urlEntry);
                    // Dismisses first and then tells the listener, so the callback runs with the
                    // dialog already closing.
                    dismiss();
                    if (listener != null) {
                        listener.onLinkCancelled();
                    }
                })
                .setPositiveButton(R.string.confirm, (dialog, which) -> {
                    // override in onStart for custom behavior.
                });

        // Create the AlertDialog object and return it
        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();

        // Casting to AlertDialog since onCreateDialog returns a Dialog, which doesn't have the getButton() method.
        final AlertDialog dialog = (AlertDialog) getDialog();
        if(dialog != null)
        {
            // Buttons exist only once super.onStart has shown the dialog, which is why this is
            // done here rather than in onCreateDialog.
            Button positiveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
            // Setting the listener on the Button itself bypasses the automatic dismiss, leaving
            // submit to decide whether to close.
            positiveButton.setOnClickListener((View.OnClickListener)view -> submit(dialog));
        }
    }

    /**
     * Checks run in order and stop at the first failure, each putting an error on its field: blank
     * URL, then blank title (only when the title field is visible), then URL format. For example,
     * a URL of "  " fails as missing even when a title is filled, while "abc def" with a hidden
     * title passes the first two checks and reaches the format check. On success the keyboard is
     * hidden and the dialog dismissed before onLinkEntered receives the trimmed title (empty if
     * hidden) and URL.
     */
    public final void submit(Dialog dialog) {
        BehaviorAnalytics.trackEvent("ADV:Submit:AddLink:AddLink:tap");

        // StringUtils.trim strips leading and trailing spaces and control characters, so "  a.com
        // " becomes "a.com" before validation.
        String urlTxt = StringUtils.trim(binding.urlEntry.getText().toString());
        String titleTxt = StringUtils.trim(binding.titleEntry.getText().toString());

        if (StringUtils.isBlank(urlTxt)) {
            binding.urlEntry.setError(getResources().getString(R.string.missing_link));
            return;
        }
        if (binding.titleContainer.getVisibility() == View.VISIBLE && StringUtils.isBlank(titleTxt)) {
            binding.titleEntry.setError(getResources().getString(R.string.edittext_title_hint_required));
            return;
        }

        if (isValidUrl(urlTxt)) {
            // A null dialog skips hiding and dismissal, but the listener is still notified.
            if (dialog != null) {
                UIUtil.hideKeyboardFromView(binding.urlEntry);
                dialog.dismiss();
            }

            if (listener != null) {
                listener.onLinkEntered(new UrlLinkModel(titleTxt, urlTxt,editMode));
            }
        } else {
            BehaviorAnalytics.trackEvent("ADV:Submit:AddLink:error");
            binding.urlEntry.setError(getResources().getString(R.string.invalid_link));
        }
    }

    public UrlEntryDialogFragment setOnLinkEnteredListener(final OnLinkEnteredListener listener) {
        this.listener = listener;
        // Returns this so the call can be chained after newInstance or createWithUrl.
        return this;
    }

    /**
     * A null model stores only show_title; onCreateDialog then falls back to an empty URL and
     * title with edit mode off.
     */
    public static UrlEntryDialogFragment newInstance(UrlLinkModel urlLinkModel,boolean showTitle){
        UrlEntryDialogFragment f = new UrlEntryDialogFragment();
        Bundle args = new Bundle();
        if(urlLinkModel!=null){
            args.putString("url_to_display", urlLinkModel.url);
            args.putString("title_to_display",urlLinkModel.title);
            args.putBoolean("edit_mode",urlLinkModel.editing);
        }
        args.putBoolean("show_title", showTitle);
        f.setArguments(args);
        return f;
    }
}
