package app.widget2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

/** Whether the composer may skip the current group, its skipping property. */
fun Composer.isSkipping(): Boolean = skipping

/** Ends the group started last: the node group when [isNode] is true, else a replace group. */
fun Composer.endGroup(isNode: Boolean) {
    if (isNode) endNode() else endReplaceGroup()
}

/** The state's current value, its value property. */
fun <T> State<T>.getValue(): T = value

/** Sets the state's value, its value property. */
fun <T> MutableState<T>.setValue(newValue: T) {
    value = newValue
}

/** Sets the int state's value, its intValue property. */
fun MutableIntState.setValue(newValue: Int) {
    intValue = newValue
}
