package app.handlers

import com.google.android.gms.measurement.internal.c_2

/**
 * Work of the trigger URI registration [registration]; [kind] names it: 3 registers the queued
 * trigger URIs.
 */
class TriggerTask(@JvmField val registration: c_2, @JvmField val kind: Int) : Runnable {

    override fun run() {
        if (kind == 3) {
            registration.x()
        }
    }
}
