package app.filter

import androidx.fragment.app.g0
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import ad.detail.AdDetailClickListener
import sensor.BundleUtils
import app.dialog.AlertBuilder
import it.mivenia.android.R

class SearchDeleteDialogFragment : DialogFragment() {
    var deleteListener: SearchDeleteListener? = null

    /** Set by the Delete button ([AdDetailClickListener] kind 4): the result then tells no plain dismissal. */
    var deleteConfirmed = false

    public override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // the hosting screen can register either as parent fragment or activity callback
        this.deleteListener = if (getContext() is SearchDeleteListener) {
            getContext() as SearchDeleteListener
        } else if (getParentFragment() is SearchDeleteListener) {
            getParentFragment() as SearchDeleteListener
        } else {
            null
        }
        val builder = AlertBuilder(requireContext())
        val alertParams = builder.params
        alertParams.title = alertParams.context.getText(R.string.delete_confirmation_dialog_title)
        alertParams.message = alertParams.context.getText(R.string.delete_search_question)
        val deleteClickListener = AdDetailClickListener(this, 4)
        alertParams.positiveButtonText = alertParams.context.getText(R.string.delete)
        alertParams.positiveButtonListener = deleteClickListener
        alertParams.negativeButtonText = alertParams.context.getText(R.string.cancel)
        alertParams.negativeButtonListener = null
        return builder.create()
    }

    /**
     * This runs however the dialog closes, so a result is posted for confirm, cancel and back alike;
     * IS_DISMISSED is false only once the Delete button was pressed.
     */
    public override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        val deleteListener = this.deleteListener
        // With no listener found at creation, the fragment result below is still posted.
        if (deleteListener != null) {
            deleteListener.onDismissed()
        }
        val dialogActivity = getActivity()
        // Once the fragment is detached there is no activity, and no result is posted.
        if (dialogActivity != null) {
            val supportFragmentManager = dialogActivity.getSupportFragmentManager()
            if (supportFragmentManager != null) {
                val pairArray = arrayOf("IS_DISMISSED" to !deleteConfirmed)
                // The receiver must listen on this exact key to get the dismissal.
                supportFragmentManager.g0(BundleUtils.bundleOf(*pairArray), "SEARCH_DELETE_DIALOG_RESULT_KEY")
            }
        }
    }
}
