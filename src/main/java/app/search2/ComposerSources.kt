package app.search2

import ads.MultiDelegate
import app.messaging.compose.ComposerUtils
import search2.createIntSource as filterTextSource
import search2.createIntegerSource as filterValueSource
import search2.createListSource as filterListSource

/*
 * The value sources of the search filter definitions, under the names [SearchFilters] calls them
 * on [ComposerUtils]; the same as those of the filter package.
 */

/** A value source that gives [items] for any state, such as the items a filter offers. */
fun ComposerUtils.createListSource(items: List<Any?>): MultiDelegate = filterListSource(items)

/** A value source that gives the string resource [resId] in the state's language, such as a filter's title. */
fun ComposerUtils.createIntSource(resId: Int): MultiDelegate = filterTextSource(resId)

/** A value source that gives [value] for any state, such as the drawable resource of a filter's icon. */
fun ComposerUtils.createIntegerSource(value: Int): MultiDelegate = filterValueSource(value)
