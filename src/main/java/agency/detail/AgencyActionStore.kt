package agency.detail

import app.count.CountSource
import paging.PagingEvent
import telviro.BranchedFunction1

/**
 * The actions the agency screen dispatches after a result (a login, a picked event): each one runs
 * on the value it acts on, held by the parts of the screen it is joined to: the list's paging event
 * ([pagingEvent], the page in view, for the page loaded again after a login) or the ads count
 * ([countSource]). Any one-argument function is an action; it casts the value to the type it expects.
 */
class AgencyActionStore(
    private val pagingEvent: () -> PagingEvent,
    private val countSource: CountSource,
) {
    /** Runs [action] on its value: the paging event for a page load, the count source otherwise. */
    @Suppress("UNCHECKED_CAST")
    fun dispatch(action: Function1<Nothing, Any?>) {
        (action as (Any?) -> Any?)(if (action is BranchedFunction1) pagingEvent() else countSource)
    }
}
