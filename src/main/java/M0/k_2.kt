package M0

import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics

/** Semantics modifiers for code that passes the properties as a function object. */
object k_2 {
    /**
     * [modifier] with the semantics [properties] sets; with [mergeDescendants] the semantics of
     * its children merge into it.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun a(modifier: Modifier, mergeDescendants: Boolean, properties: Function1<*, *>): Modifier =
        modifier.semantics(mergeDescendants, properties as SemanticsPropertyReceiver.() -> Unit)
}
