package io.didomi.sdk.view.mobile

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

/**
 * Stand-in for the Didomi SDK's consent toggle (the SDK is not served here): a switch with three
 * states; a tap ([a]) turns an enabled toggle off and any other one on, and tells [callback].
 */
open class DidomiToggle @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    enum class State { DISABLED, UNKNOWN, ENABLED }

    var state: State = State.UNKNOWN
        set(value) {
            field = value
            isActivated = value == State.ENABLED
        }

    var callback: ((DidomiToggle, State) -> Unit)? = null

    companion object {

        /** The toggle's click: flips [toggle] and reports its new state. */
        @JvmStatic
        fun a(toggle: DidomiToggle, view: View?) {
            toggle.state = if (toggle.state == State.ENABLED) State.DISABLED else State.ENABLED
            toggle.callback?.invoke(toggle, toggle.state)
        }
    }
}
