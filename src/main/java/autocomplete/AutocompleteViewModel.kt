package autocomplete

import androidx.lifecycle.ViewModel

/**
 * What the user asked suggestions for: the [text] typed, the [selection] currently chosen (empty
 * when none), the [previous] selection, [extras] passed on to the lookup, and the [token] that
 * ties the answer to this query.
 */
data class AutocompleteQuery(
    val text: String,
    val selection: String,
    val previous: String?,
    val extras: Map<String, String>,
    val token: Int,
)

/** The [suggestions] found for the query with [token]. */
data class AutocompleteResult(val suggestions: List<Any?>, val token: Int)

/** Where the suggestions for a query come from. */
fun interface AutocompleteRepository {
    suspend fun suggestions(
        previous: String?,
        selection: String,
        text: String,
        extras: Map<String, String>,
    ): List<Any?>
}

/**
 * How the suggestion list is shown: without the header when [hideHeader], else headed by
 * [headerLabel].
 */
data class AutocompleteOptions(val hideHeader: Boolean, val headerLabel: String)

/**
 * The view model of an autocomplete field: asks [repository] for suggestions and lays them out
 * following [options].
 */
open class AutocompleteViewModel(
    @JvmField val repository: AutocompleteRepository,
    @JvmField val options: AutocompleteOptions,
) : ViewModel()
