package coroutine

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

/**
 * Runs [action] now when the fragment is at least started; otherwise once it next starts. A
 * fragment destroyed before that drops the action.
 */
fun Fragment.executeOrPostpone(action: () -> Unit) {
    val lifecycle = lifecycle
    if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
        action()
        return
    }
    if (lifecycle.currentState == Lifecycle.State.DESTROYED) return
    lifecycle.addObserver(object : DefaultLifecycleObserver {
        override fun onStart(owner: LifecycleOwner) {
            owner.lifecycle.removeObserver(this)
            action()
        }

        override fun onDestroy(owner: LifecycleOwner) {
            owner.lifecycle.removeObserver(this)
        }
    })
}
