/*
 * Builds one of three objects for a messaging fragment, chosen by kind: 0 a message action
 * handler, 1 the modal flag, any other kind a permission helper.
 */
package app.messaging.thread

import extensions.orFalse
import helper.PermissionHelper

class ThreadDetailProvider(
    private val fragment: MessagingFragment,
    private val kind: Int
) : () -> Any {

    override fun invoke(): Any = when (kind) {
        0 -> {
            val context = fragment.requireContext()
            MessageActionHandler(context, fragment)
        }
        // Missing arguments or a missing key give false.
        1 -> fragment.arguments?.getBoolean("arg_is_modal", false).orFalse()
        else -> PermissionHelper(fragment.requireContext())
    }
}
