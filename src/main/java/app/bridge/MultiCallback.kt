package app.bridge

import app.callbacks.FiltersAdapter
import app.widget2.FormFieldState

/**
 * A callback bound to two objects, [target] and [payload]; [kind] tells what it is for. Kind 3: the
 * switch of a filter row, where [target] is the [FiltersAdapter] and [payload] the row; turning the
 * switch reports the row and its new state to the adapter's tag action.
 */
open class MultiCallback(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val payload: Any?,
) : FormFieldState {

    override fun onSwitchCheckedChanged(isChecked: Boolean) {
        if (kind == 3) {
            (target as FiltersAdapter).onTagAction.invoke(payload, isChecked)
        }
    }
}
