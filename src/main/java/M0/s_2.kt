package M0

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

/** Compose's semantics property setters under the names the app's code calls them by. */
object s_2 {

    /** Sets the content description that assistive services read for the node to [value]. */
    @JvmStatic
    fun e(receiver: SemanticsPropertyReceiver, value: String) {
        receiver.contentDescription = value
    }
}
