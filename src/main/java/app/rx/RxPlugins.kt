package app.rx

import java.util.concurrent.atomic.AtomicReference

/**
 * The registry of the two stream hooks: the primary one (run for settings streams) and the
 * secondary one (run for options streams). A hook not registered yet is the default one,
 * registered on first use; a registered hook can't be replaced.
 */
class RxPlugins private constructor() {

    /** A hook that sees every value handed through a stream; the default one keeps the value. */
    fun interface Hook {
        fun onValue(value: Any?): Any?
    }

    private val primaryHook = AtomicReference<Hook?>()
    private val secondaryHook = AtomicReference<Hook?>()

    /** The primary hook, registering the default one when none was set. */
    fun primary(): Hook {
        primaryHook.compareAndSet(null, DEFAULT_HOOK)
        return primaryHook.get()!!
    }

    /** The secondary hook, registering the default one when none was set. */
    fun secondary(): Hook {
        secondaryHook.compareAndSet(null, DEFAULT_HOOK)
        return secondaryHook.get()!!
    }

    fun registerPrimary(hook: Hook) {
        check(primaryHook.compareAndSet(null, hook)) { "Another primary hook was already registered: ${primaryHook.get()}" }
    }

    fun registerSecondary(hook: Hook) {
        check(secondaryHook.compareAndSet(null, hook)) { "Another secondary hook was already registered: ${secondaryHook.get()}" }
    }

    companion object {
        private val DEFAULT_HOOK = Hook { it }

        @JvmField
        val instance = RxPlugins()
    }
}
