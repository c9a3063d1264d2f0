package common

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.map

/**
 * Two values handed to the home view model together: [first] the source of the user's searches
 * (a flow of search lists) and [second] the store behind it.
 */
class ValueHolder(
    val first: Any?,
    val second: Any?,
) {
    companion object {
        /** The search kinds a [searchesFlow] call may ask for. */
        const val RECENT = 2
        const val SAVED = 4

        /**
         * The searches of [holder]'s source of kind [kind] ([RECENT] or [SAVED]), at most [limit]
         * of them, newest first as the source lists them; a holder without a source gives none.
         */
        @JvmStatic
        fun searchesFlow(holder: ValueHolder, kind: Int, limit: Int): Flow<List<Any?>> {
            @Suppress("UNCHECKED_CAST")
            val source = holder.first as? Flow<List<Any?>> ?: return emptyFlow()
            return source.map { searches ->
                searches.filter { search -> search !is KindedSearch || search.kind == kind }.take(limit)
            }
        }
    }

    /** A search that tells whether it is a recent ([RECENT]) or a saved ([SAVED]) one. */
    interface KindedSearch {
        val kind: Int
    }
}
