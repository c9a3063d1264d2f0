package app.search.alerts

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import it.mivenia.android.R

/**
 * Explains the active search, opened from the info button of the active search section of the
 * edit-search screen. The texts are resolved when the modal is created and kept in its arguments.
 */
class ActiveSearchModal : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val arguments = requireArguments()
        return AlertDialog.Builder(requireContext())
            .setTitle(arguments.getString(KEY_TITLE))
            .setMessage(arguments.getString(KEY_MESSAGE))
            .setPositiveButton(android.R.string.ok, null)
            .create()
    }

    companion object {
        private const val KEY_TITLE = "active_search_info_title"
        private const val KEY_MESSAGE = "active_search_info_message"

        @JvmStatic
        fun newInstance(context: Context): ActiveSearchModal = ActiveSearchModal().apply {
            arguments = bundleOf(
                KEY_TITLE to context.getString(R.string.edit_search_active_search_info_title),
                KEY_MESSAGE to context.getString(R.string.edit_search_active_search_info_message),
            )
        }
    }
}
