package search2

import ads.MultiDelegate
import app.messaging.compose.ComposerUtils

/*
 * The value sources of the search filter definitions (each a [MultiDelegate] of kind 3, read with
 * the filter state), under the names the definitions call them on [ComposerUtils].
 */

/** A value source that gives [items] for any state, such as the items a filter offers. */
fun ComposerUtils.createListSource(items: List<Any?>): MultiDelegate =
    MultiDelegate({ _: Any?, _: Any? -> items }, 3)

/** A value source that gives the string resource [resId] in the state's language, such as a filter's title. */
fun ComposerUtils.createIntSource(resId: Int): MultiDelegate =
    MultiDelegate({ state: Any?, _: Any? -> (state as SearchState).getString(resId) }, 3)

/** A value source that gives [value] for any state, such as the drawable resource of a filter's icon. */
fun ComposerUtils.createIntegerSource(value: Int): MultiDelegate =
    MultiDelegate({ _: Any?, _: Any? -> value }, 3)
