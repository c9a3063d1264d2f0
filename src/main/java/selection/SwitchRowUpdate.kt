/*
 * Keeps a text field selection handle's arguments, so that calling the object with a composer
 * composes that handle again through AppUtils.SwitchRow; the second argument is ignored.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_RECEIVER_TYPE")

package selection

import androidx.compose.runtime.Composer

/** Recomposes a text field selection handle with the arguments it was last composed with. */
class SwitchRowUpdate(
    private val isStartHandle: Boolean,
    private val direction: androidx.compose.ui.text.style.ResolvedTextDirection,
    private val manager: LocalityViewModel,
    private val changed: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, ignored: Any?): Any? {
        // The first argument must be a Composer, or the cast throws. Bit 0 is set on the saved
        // change flags, as the other composed bodies here do with `changed or 1`.
        analytics.system.AppUtils.SwitchRow(isStartHandle, direction, manager, composer as Composer, changed or 1)
        return Unit
    }
}
