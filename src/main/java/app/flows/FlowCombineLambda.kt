package app.flows

import app.filter.EmptyStateDefault
import app.filter.EmptyStateHidden
import app.filter.EmptyStateHighlighted
import app.filter.PickerAlignment
import app.filter.SearchListViewModel
import app.ui.model2.UserInfo
import kotlin.coroutines.Continuation

/**
 * Combiner of two flows of the searches list ([owner]): from the latest user (the first flow) and
 * the latest counts of the user's searches (the second), the list's empty view: hidden while the
 * list holds searches, else shown for the list's status, highlighted for a signed-in user.
 */
class FlowCombineLambda(
    private val owner: Any?,
    private val completion: Continuation<Any?>?,
    private val arity: Int,
) : suspend (Any?, Any?) -> Any? {

    override suspend fun invoke(first: Any?, second: Any?): Any? {
        val status = (owner as SearchListViewModel).args.searchListStatus
        return when {
            (second as PickerAlignment).page > 0 -> EmptyStateHidden
            (first as UserInfo).isLoggedIn -> EmptyStateHighlighted(status)
            else -> EmptyStateDefault(status)
        }
    }
}
