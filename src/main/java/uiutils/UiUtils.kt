package uiutils

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.ListAdapter
import com.google.android.material.snackbar.Snackbar
import it.mivenia.android.R
import messages.AdRemovedMessage
import messages.AdSavedMessage

/** Empties [adapter]'s list; an adapter already showing nothing is left alone. */
fun clearItems(adapter: ListAdapter<*, *>) {
    if (adapter.itemCount > 0) {
        adapter.submitList(emptyList())
    }
}

/**
 * Shows [message] in a short snackbar over [fragment]'s view: the saved or removed confirmation
 * of an ad. Nothing is shown while the fragment has no view, or for a message of another kind.
 */
fun showMessage(fragment: Fragment, message: Any) {
    val view: View = fragment.view ?: return
    val text = when (message) {
        AdSavedMessage -> R.string.ad_saved_message
        AdRemovedMessage -> R.string.ad_removed_message
        else -> return
    }
    Snackbar.make(view, text, Snackbar.LENGTH_SHORT).show()
}
