package common

import app.core.ProfileHelper
import app.search8.UserSearchFlowLambda
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

/**
 * Two values handed to the home view model together: [first] the source of the user's searches
 * (the searches list's [ProfileHelper]: the search repository over the user table) and [second]
 * the store behind it.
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
         * The signed-in user's searches of status [kind] ([RECENT] or [SAVED]) in [holder]'s
         * source, at most [limit] of them, the last changed first, as the searches list queries
         * them ([UserSearchFlowLambda]); a holder without a source gives none.
         */
        @JvmStatic
        fun searchesFlow(holder: ValueHolder, kind: Int, limit: Int): Flow<List<Any?>> {
            val source = holder.first as? ProfileHelper ?: return emptyFlow()
            @Suppress("UNCHECKED_CAST")
            return bm.u_2.B((source.target as io.sentry.clientreport.a_2).s(), UserSearchFlowLambda(null, source, kind, limit, 0, null, null)) as Flow<List<Any?>>
        }
    }
}
