package Tm

/**
 * The action that does nothing: handed where an action is wanted but no work is, such as the
 * value and completion handlers of an error-only observer. [a] is the shared instance.
 */
class e_2 private constructor() : Consumer {
    override fun accept(o: Any?) {}

    companion object {
        @JvmField
        val a = e_2()
    }
}
