/*
 * Reports two selections through onSelected in constructor order, reading each state only when it
 * is invoked.
 */
package app.picker

import androidx.compose.runtime.MutableState

class ItemsSelectedTrailing(
    val onSelected: (Any?, Any?) -> Unit,
    val firstState: MutableState<Any?>,
    val secondState: MutableState<Any?>
) : Function0<Unit> {
    override fun invoke() {
        val a = firstState.value
        val b = secondState.value
        onSelected.invoke(a, b)
    }
}
