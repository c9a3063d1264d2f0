/*
 * Turns route events into leaving the screen: a CloseEvent just leaves, while a
 * BackNavigationState first hands the note back to the launching activity as its result. Both hide
 * the keyboard and trigger back navigation. With no attached activity nothing happens, and any
 * other value is ignored.
 */
package app.note

import android.app.Activity
import android.content.Intent
import app.detail.AnchorType
import app.navigation.BackNavigationState
import app.navigation.CloseEvent
import app.navigation.NavigationAction
import app.util.hideKeyboard
import kotlinx.coroutines.flow.FlowCollector

internal class NoteEventCollector(
    private val fragment: NoteFragment
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (value) {
            is CloseEvent -> {
                fragment.activity?.let {
                    it.hideKeyboard()
                    it.onBackPressedDispatcher.onBackPressed()
                }
            }
            is BackNavigationState -> {
                val note = value.note
                // The result is set before the back press so that it is already in place when the
                // activity finishes.
                fragment.activity?.setResult(Activity.RESULT_OK, Intent().apply {
                    putExtra(
                        "note",
                        note
                    )
                    // True when the saved note differs from the one the screen was opened with,
                    // including null against any text.
                    putExtra(
                        "has_note_changed",
                        note != fragment.getParams().note
                    )
                    putExtra(
                        "position",
                        when (fragment.getParams().anchor) {
                            ControllerParameterKey.ANCHOR_TOP -> AnchorType.TOP
                            ControllerParameterKey.ANCHOR_BOTTOM -> AnchorType.BOTTOM
                            else -> null
                        }
                    )
                })
                fragment.activity?.let {
                    it.hideKeyboard()
                    it.onBackPressedDispatcher.onBackPressed()
                }
            }
            else -> Unit
        }
    }
}
