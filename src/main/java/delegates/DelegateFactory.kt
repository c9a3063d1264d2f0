package delegates

import ads.MultiDelegate

/**
 * Builds the value sources of the filter definitions: each a [MultiDelegate] of kind 3, read with
 * the filter state.
 */
object DelegateFactory {

    /** A value source that gives [value] for any state, such as a filter's fixed list of items. */
    fun constant(value: Any?): MultiDelegate = MultiDelegate({ _: Any?, _: Any? -> value }, 3)
}
