package autocompletedata

import autocomplete.AutocompleteRepository
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Asks [repository] for the suggestions of [text] given the [selection] and [previous] selection
 * and the [extras] of the query; the answer is the list of suggestions. [completion] is the frame
 * that waits for it; none is needed when the block is run through withContext.
 */
class SuggestionsBlock(
    private val previous: String?,
    private val selection: String,
    private val text: String,
    private val repository: AutocompleteRepository,
    private val extras: Map<String, String>,
    private val completion: Continuation<Any?>?,
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? =
        repository.suggestions(previous, selection, text, extras)
}
