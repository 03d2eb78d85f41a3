/*
 * Shows a modal dialog with the Chinese privacy policy rendered from a text file as HTML, a
 * consent checkbox, and accept and decline buttons. The user's choice is reported to a
 * PolicySelectionEventListener. That listener is the one given to newInstance, or else the host
 * activity if it implements the interface. onCreateDialog builds the dialog and keeps it in
 * mAlertDialog, and onResume later replaces the accept button's handler so that accepting requires
 * the checkbox.
 */
package com.weldatra.advodroid.baidu

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.text.Html
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.weldatra.advodroid.databinding.PrivacyPolicyDialogViewModel
import com.weldatra.advodroid.util.FileUtil
import com.weldatra.advodroid.util.ui.SnackBarUtils
import com.weldatra.dh.android.googleplay.R
import java.lang.ref.WeakReference

class PrivacyPolicyDialogFragment : DialogFragment() {

    private lateinit var mViewBinder: PrivacyPolicyDialogViewModel
    private lateinit var mAlertDialog: AlertDialog
    /**
     * This listener is held only in a field and not in the arguments, so it is null after the
     * fragment is recreated; policyListener then falls back to the activity.
     */
    private var mPolicySelectionEventListener: PolicySelectionEventListener? = null

    private fun setPolicySelectionListener(listener: PolicySelectionEventListener) {
        mPolicySelectionEventListener = listener
    }

    /**
     * When neither the field nor the activity provides a listener, the decision is silently
     * dropped.
     */
    private fun policyListener(): PolicySelectionEventListener? =
            mPolicySelectionEventListener ?: activity as? PolicySelectionEventListener

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        mViewBinder = DataBindingUtil.inflate(
                LayoutInflater.from(activity),
                R.layout.alert_privacy, null,
                false
        )


        // The file text goes through Html.fromHtml, so any markup in it is rendered rather than
        // shown raw.
        mViewBinder.alertPrivacyTextview.text = Html.fromHtml(FileUtil.readTextFile(context, "privacy_policy_chinese.txt"))
        // ScrollingMovementMethod lets the TextView scroll through a policy that is longer than
        // the dialog.
        mViewBinder.alertPrivacyTextview.movementMethod = ScrollingMovementMethod()


        val builder = AlertDialog.Builder(
                activity!!,
                R.style.AlertDialogTheme
        )
        // Together with setCanceledOnTouchOutside below, this leaves the two buttons as the only
        // ways to close the dialog.
        builder.setCancelable(false)
        builder.setView(mViewBinder.root)

        // The empty handler makes AlertDialog create the positive button, so onResume can find it
        // with getButton and attach the real logic.
        builder.setPositiveButton(R.string.accept_ch) { _, _ -> }

        // Declining reports false before dismissing, so the listener hears the choice even though
        // the dialog then closes.
        builder.setNegativeButton(R.string.decline_ch) { _, _ ->
            policyListener()?.onPolicyDecision(false)
            mAlertDialog.dismiss()
        }


       mAlertDialog = builder.create()
       mAlertDialog.setCanceledOnTouchOutside(false)



        return mAlertDialog

    }

    /**
     * The positive button's click listener is replaced here so that the dialog
     * only closes once the privacy checkbox is checked.
     */
    override fun onResume() {
        super.onResume()
        // The guard avoids touching mAlertDialog if onCreateDialog has not run yet.
        if (::mAlertDialog.isInitialized) {
            mAlertDialog
                    .getButton(AlertDialog.BUTTON_POSITIVE)?.setOnClickListener {
                        if (mViewBinder.chinaPrivacyCheckbox.isChecked) {
                            //Checkbox is checked, we return a true
                            policyListener()?.onPolicyDecision(true)
                            mAlertDialog.dismiss()
                        } else {
                            // When the box is unchecked, the dialog stays open and a snackbar
                            // shows the error inside the dialog's own layout.
                            if (activity != null) {
                                val activity = activity
                                if (activity != null) {
                                    SnackBarUtils.showSnackbar(
                                            WeakReference<Activity>(activity),
                                            mViewBinder.alertPrivacyLayout,
                                            resources.getString(R.string.error_privacy_policy_ch),
                                            false,
                                            true
                                    )
                                }
                            }
                        }
                    }
        }
    }

    /**
     * When the user declines or accepts the China Privacy Policy this event listener will get called
     */
    interface PolicySelectionEventListener {
        fun onPolicyDecision(accepted: Boolean)
    }

    companion object {
        @JvmStatic
        fun newInstance(listener: PolicySelectionEventListener): DialogFragment {
            // The arguments bundle stays empty; the listener is passed only through the setter.
            val args = Bundle()
            val fragment = PrivacyPolicyDialogFragment()
            fragment.setPolicySelectionListener(listener)
            fragment.arguments = args
            return fragment
        }
    }

}
