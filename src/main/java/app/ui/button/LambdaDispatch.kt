package app.ui.button

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.role

/**
 * The semantics of a button: it is announced with the button role. [kind] is the slot the
 * compiled code keeps this lambda under; it does not change what is set.
 */
class LambdaDispatch(val kind: Int) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.role = Role.Button
    }
}
