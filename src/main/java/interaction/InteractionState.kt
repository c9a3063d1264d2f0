package interaction

import androidx.lifecycle.MutableLiveData

/**
 * The interaction a control is in; [state] holds the current one and starts, like every control
 * once it is released, at [IdleState].
 */
class InteractionState {

    @JvmField
    val state: MutableLiveData<Any> = MutableLiveData(IdleState.INSTANCE)
}
