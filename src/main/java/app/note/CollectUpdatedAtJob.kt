/*
 * Shows the note's last-edit time after the last_edit label, and clears the field when the time is
 * null.
 */
package app.note

import it.mivenia.android.R
import java.text.SimpleDateFormat
import java.util.Locale

class CollectUpdatedAtJob(private val fragment: NoteFragment) {

    suspend operator fun invoke() {
        fragment.viewModel.updatedAt.collect { updatedAt ->
            fragment.binding.updatedAt.text =
                updatedAt?.let {
                    // Day without padding, full month name in the device locale, 24-hour time.
                    val df = SimpleDateFormat("d MMMM yyyy, HH:mm", Locale.getDefault())
                    df.format(it)?.let { "${fragment.getString(R.string.last_edit)} $it" }
                }
        }
    }
}
