/*
 * The binder builds FragmentNoteBinding from a fragment's view, looking up each required child in
 * a fixed order. It returns the binding only when every required view exists; otherwise it throws,
 * naming the first missing id. Kind 0 does nothing and returns Unit, and the shared DEFAULT
 * instance uses it.
 */
package app.note

import it.mivenia.android.R
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBindings
import com.google.android.material.appbar.MaterialToolbar
import it.mivenia.android.core.databinding.FragmentNoteBinding

class NoteViewBinder(val kind: Int) : (Any) -> Any {

    /**
     * Any kind other than 0 expects `fragment` to be a Fragment whose view already exists, since
     * requireView throws otherwise.
     */
    override fun invoke(fragment: Any): Any {
        return when (kind) {
            0 -> Unit
            else -> {
                val fragmentX = fragment as Fragment
                val view = fragmentX.requireView()
                // `id` follows the lookup in progress, so if the toolbar is missing, `id` holds
                // R.id.toolBar and the message names it.
                var id = R.id.charLeftCommentTextView
                val charLeftCommentTextView = ViewBindings.findChildViewById<TextView>(view, R.id.charLeftCommentTextView)
                if (charLeftCommentTextView != null) {
                    id = R.id.characterLimitTextView
                    val characterLimitTextView = ViewBindings.findChildViewById<TextView>(view, R.id.characterLimitTextView)
                    if (characterLimitTextView != null) {
                        id = R.id.noteInputEditText
                        val noteInputEditText = ViewBindings.findChildViewById<EditText>(view, R.id.noteInputEditText)
                        if (noteInputEditText != null) {
                            id = R.id.content_unavailable
                            // content_unavailable and parentContainer must exist, but they are not
                            // passed into the binding.
                            if (ViewBindings.findChildViewById<View>(view, R.id.content_unavailable) != null) {
                                id = R.id.parentContainer
                                if (ViewBindings.findChildViewById<LinearLayout>(view, R.id.parentContainer) != null) {
                                    id = R.id.toolBar
                                    val toolbar = ViewBindings.findChildViewById<MaterialToolbar>(view, R.id.toolBar)
                                    if (toolbar != null) {
                                        id = R.id.title_text_2
                                        val titleTextView = ViewBindings.findChildViewById<TextView>(view, R.id.title_text_2)
                                        if (titleTextView != null) {
                                            // updated_at is optional and may be null in the
                                            // binding; the root view must be a ConstraintLayout.
                                            return FragmentNoteBinding(
                                                view as ConstraintLayout,
                                                charLeftCommentTextView,
                                                characterLimitTextView,
                                                noteInputEditText,
                                                toolbar,
                                                titleTextView,
                                                ViewBindings.findChildViewById<TextView>(view, R.id.updated_at)
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // The exception names the view by its resource name rather than its numeric id.
                val resourceName = view.resources.getResourceName(id)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
        }
    }

    /**
     * DEFAULT is a shared kind-0 instance whose invoke always returns Unit.
     */
    companion object {
        @JvmField
        val DEFAULT: NoteViewBinder = NoteViewBinder(0)
    }
}
