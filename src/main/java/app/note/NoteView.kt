/*
 * Row that shows an ad's note, or an invitation to add one, and forwards taps on the note
 * container to a listener set through setOnNoteViewClickListener.
 */
package app.note

import it.mivenia.android.R
import ad.detail.EnergyClassView
import android.content.Context
import android.widget.LinearLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.ui.binding.PriceInfoBinding

class NoteView(
    context: Context
) : LinearLayout(context, null, 0), EnergyClassView {

    internal val binding: PriceInfoBinding

    var onNoteViewClickListener: (() -> Unit)? = null
        private set

    init {
        inflate(context,  R.layout.view_price_details_v2, this)
        binding = PriceInfoBinding.bind(this)
        orientation = VERTICAL

        // Taps made before a listener is set do nothing.
        binding.noteContainer.setOnClickListener {
            onNoteViewClickListener?.invoke()
        }
    }

    fun setNote(note: String?) {
        binding.apply {
            // An empty string counts like null: the note text is hidden and the add label is
            // shown.
            if (!note.isNullOrEmpty()) {
                priceLabel.text = context.getString(R.string.detail_note_visualize)
                noteView.isVisible = true
                noteView.text = note
            } else {
                priceLabel.text = context.getString(R.string.detail_note_add_n)
                noteView.isGone = true
            }
        }
    }

    override fun hide() {
        // Hides only the priceExtra part; the note row stays visible.
        binding.priceExtra.root.isGone = true
    }

    fun setOnNoteViewClickListener(listener: () -> Unit) {
        onNoteViewClickListener = listener
    }
}
