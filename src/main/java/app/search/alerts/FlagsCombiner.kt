package app.search.alerts

import kotlin.coroutines.Continuation

/**
 * Combines two flags of the save search screen into one: the sheet is busy while it loads or
 * saves (variant 3), and shows its error state while there is an error or a save (variant 4).
 * Both variants are true when either flag is. [arity] and [continuation] are the lambda's arity
 * (3 with the continuation) and the frame it resumes, as the combining flow passes them.
 */
class FlagsCombiner(
    private val arity: Int,
    private val variant: Int,
    private val continuation: Continuation<*>?,
) : suspend (Boolean, Boolean) -> Boolean {

    override suspend fun invoke(first: Boolean, second: Boolean): Boolean = first || second
}
