package M0

import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics

/*
 * Compose's semantics classes under the names the composer-level code of Im.ActivityIntents uses.
 */

/** The semantics properties set on a node. */
typealias ValueMap = androidx.compose.ui.semantics.SemanticsConfiguration

/** The key of a semantics property. */
typealias ScoreKey = androidx.compose.ui.semantics.SemanticsPropertyKey<*>

typealias SemanticsActions = androidx.compose.ui.semantics.SemanticsActions

/** A semantics action with its label and the function that performs it. */
typealias AccessibilityAction = androidx.compose.ui.semantics.AccessibilityAction<*>

/** The semantics modifier. */
object SemanticsModifiers {

    /**
     * [modifier] followed by the semantics that [properties] sets on its receiver; with
     * [mergeDescendants] the semantics of the children are merged into the node.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun semantics(modifier: Modifier, mergeDescendants: Boolean, properties: Function1<Any?, Unit>): Modifier =
        modifier.semantics(mergeDescendants, properties as SemanticsPropertyReceiver.() -> Unit)
}
