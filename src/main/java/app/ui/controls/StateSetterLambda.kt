/*
 * Writes a value into a Compose MutableState after casting it to the type its kind expects: 0
 * SizeValue, 1 and 2 String, and any other kind ListingState, so a wrong type throws
 * ClassCastException.
 */
package app.ui.controls

import androidx.compose.runtime.MutableState
import app.listing.ListingState
import geometry.SizeValue

class StateSetterLambda(private val state: MutableState<Any?>, private val kind: Int) : Any(),
    (Any) -> Unit {
    override fun invoke(obj: Any) {
        when (kind) {
            0 -> state.value = obj as SizeValue
            1 -> state.value = obj as String
            2 -> state.value = obj as String
            3 -> state.value = obj as ListingState
            else -> state.value = obj as ListingState
        }
    }
}
