package autocompletedata

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Prepares the typed [text] for a lookup, off the main thread: surrounding blanks are dropped and
 * runs of blanks inside become one space. [completion] is the frame that waits for the result;
 * none is needed when the block is run through withContext.
 */
class LookupBlock(
    private val text: String,
    private val completion: Continuation<Any?>?,
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? =
        text.trim().replace(Regex("\\s+"), " ")
}
