package io.sentry

import app.tracking.TrackingOption
import java.util.Date

/**
 * Sentry's scope under its renamed name: what is attached to the events captured while it is
 * current, as the app's scope callbacks read and change it.
 */
interface W_2 {

    /** Sets the fingerprint of the events. */
    fun i(fingerprint: List<String>)

    /** Sets the name of the transaction. */
    fun w(transaction: String)

    /** The current session, null when none is running. */
    fun q(): Session?

    /** The screen shown, such as "app.main.MainActivity"; null when unknown. */
    fun E(): String?

    /** Sets the replay id of the events. */
    fun j(replayId: Any?)

    /** Runs [task] with the scope's lock held. */
    fun F(task: Runnable)

    /** Applies the tracking [option] to the scope. */
    fun x(option: TrackingOption)

    /** A session of the scope; [a] is when it started. */
    class Session(@JvmField val a: Date?)
}
