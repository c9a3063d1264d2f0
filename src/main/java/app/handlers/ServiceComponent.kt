package app.handlers

/**
 * A part of the measurement service, owned by [owner] (the service's core, a
 * com.google.android.gms.measurement.internal.a_2, or the component that made it). Its work runs on
 * the service's worker, and it is usable once [initialize] has run.
 */
open class ServiceComponent(@JvmField val owner: Any) {

    private var ready = false

    /** Checks that the call runs where the service runs; the service here runs on the caller's thread. */
    fun verifyThread() {
    }

    /** Fails unless [initialize] has run. */
    fun verifyReady() {
        check(ready) { "Not initialized" }
    }

    /** Makes the component usable; a component is initialized once. */
    open fun initialize() {
        check(!ready) { "Can't initialize twice" }
        onInitialize()
        ready = true
    }

    /** The component's own set-up, run by [initialize]. */
    protected open fun onInitialize() {
    }
}
