/*
 * Lifecycle observer whose onStateChanged behaviour is picked by an integer mode fixed at
 * construction, with delegate and callback cast differently in each mode. Mode 0 hands a pending
 * task to an attached fragment view holder. Mode 1 removes a handler runnable on destroy. Mode 2
 * forwards events to a DefaultLifecycleObserver and then an optional observer. Mode 3 releases a
 * handle on start. Every other mode dispatches through per-event lists held in callback. Modes 0,
 * 1 and 3 unregister themselves once they act.
 */
package ui.lifecycle

import android.os.Handler
import android.widget.FrameLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager2.adapter.FragmentViewHolder
import app.callbacks2.DispatchRunnable
import handle.ReleasableHandle

internal class ObserverWrapper : LifecycleEventObserver {
    private val delegate: Any
    val callback: Any?

    /** Selects which behaviour [onStateChanged] runs. */
    private val diff_found: Int

    /**
     * Only constructor that can produce modes 1 and 3; delegate and callback must have the types
     * the chosen mode casts to, or onStateChanged throws ClassCastException.
     */
    internal constructor(diff_found: Int, delegate: Any, callback: Any?){
        this.diff_found = diff_found
        this.delegate=delegate
        this.callback=callback
    }

    /**
     * Mode 0: callback is the PendingTask, delegate the FragmentViewHolder it schedules into.
     */
    internal constructor(item_id_found: PendingTask, binder: FragmentViewHolder){
        diff_found = 0
        delegate = binder
        callback = item_id_found
    }

    /**
     * Mode 2; a null callback means only the DefaultLifecycleObserver receives events.
     */
    internal constructor(defaultLifecycleObserver: DefaultLifecycleObserver, callback: LifecycleEventObserver?){
        diff_found = 2
        this.delegate = defaultLifecycleObserver
        this.callback = callback
    }

    /**
     * Mode 4, handled by the else branch.
     */
    internal constructor(lifecycle: LifecycleObserver) {
        diff_found = 4
        delegate = lifecycle
        // Reuses the cached callback info for the observer's class, creating it on first use
        val cache = androidx.lifecycle.d_2.c
        val observerClass = lifecycle.javaClass as Class<*>
        callback = cache.a.get(observerClass) as androidx.lifecycle.b_2? ?: cache.a(observerClass, null)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (diff_found) {
            0 -> {
                val state = (callback as PendingTask).state
                // A finished task leaves the observer registered and does nothing.
                if(!state.isFinished()){
                    // Removal comes before the attachment check, so the observer fires at most
                    // once even if nothing gets scheduled.
                    source.lifecycle.removeObserver(this)

                    val holder = delegate as FragmentViewHolder
                    if((holder.itemView as FrameLayout).isAttachedToWindow){
                        (callback as PendingTask).schedule(holder)
                    }
                }
            }

            1 -> {
                // Other events leave both the runnable and the registration in place.
                if(event === Lifecycle.Event.ON_DESTROY){
                    (delegate as Handler).removeCallbacks(callback as DispatchRunnable)
                    source.lifecycle.removeObserver(this)
                }
            }

            2 -> {
                val observer = delegate as DefaultLifecycleObserver
                when (event) {
                    Lifecycle.Event.ON_CREATE ->  observer.onCreate(source)
                    Lifecycle.Event.ON_START ->  observer.onStart(source)
                    Lifecycle.Event.ON_RESUME ->  observer.onResume(source)
                    Lifecycle.Event.ON_PAUSE ->  observer.onPause(source)
                    Lifecycle.Event.ON_STOP ->  observer.onStop(source)
                    Lifecycle.Event.ON_DESTROY ->  observer.onDestroy(source)
                    // ON_ANY is never delivered as a real event, so receiving it is rejected.
                    Lifecycle.Event.ON_ANY ->  throw IllegalArgumentException(
                        "ON_ANY must not been send by anybody"
                    )
                }

                (callback as LifecycleEventObserver?)?.onStateChanged(source, event)
            }

            3 -> {
                // Unregisters from the lifecycle held in delegate, which may differ from source,
                // then releases the handle.
                if(event === Lifecycle.Event.ON_START){
                    (delegate as Lifecycle).removeObserver(this)
                    (callback as ReleasableHandle).release()
                }
            }

            else -> {
                val callbackInfo = callback as androidx.lifecycle.b_2
                // Either list may be null; the event-specific calls run before the ON_ANY calls.
                val calls = callbackInfo.a.get(event) as List<*>?
                val callsAny = callbackInfo.a.get(Lifecycle.Event.ON_ANY) as List<*>?
                val observer = delegate as LifecycleObserver
                androidx.lifecycle.b_2.a(calls, source, event, observer)
                androidx.lifecycle.b_2.a(callsAny, source, event, observer)
            }
        }
    }
}
