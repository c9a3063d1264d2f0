package cn

/**
 * The plugins of the reactive library: the execution hooks that observables, completables and
 * singles report to. [f] is the shared instance; each hook is set once and by default does
 * nothing to what passes through it.
 */
class e_2 private constructor() {

    /** Hook seen by a source as it runs; the default passes everything on unchanged. */
    open class ExecutionHook

    private val completableHook = ExecutionHook()
    private val observableHook = ExecutionHook()
    private val singleHook = ExecutionHook()

    /** The hook of completables. */
    fun a(): ExecutionHook? = completableHook

    /** The hook of observables. */
    fun c(): ExecutionHook? = observableHook

    /** The hook of singles. */
    fun f(): ExecutionHook? = singleHook

    companion object {
        @JvmField
        val f = e_2()
    }
}
