package analytics.system

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap

/** Whether the composer may skip the current group, its skipping property. */
fun Composer.isSkipping(): Boolean = skipping

/** Ends the group started last: the node group when [isNode] is true, else a replace group. */
fun Composer.end(isNode: Boolean) {
    if (isNode) endNode() else endReplaceGroup()
}

/** The composition locals in scope at the current position. */
fun Composer.currentCompositionLocalMap(): CompositionLocalMap = currentCompositionLocalMap
