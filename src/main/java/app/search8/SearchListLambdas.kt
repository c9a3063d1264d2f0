package app.search8

import app.core.ProfileHelper
import flow.FlowCollector2
import it.mivenia.android.model.entity.User
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

/*
 * The searches list query and its fallback as the transforms of a flow: each takes the flow's
 * collector and value, and runs the matching lambda class on them.
 */

/**
 * For each signed-in user the flow sends, the user's searches of [status], [limit] at a time from
 * [offset], only the active or alert ones when [hasFilter] or [isActive] says so; see the class.
 */
@Suppress("UNUSED_PARAMETER")
fun UserSearchFlowLambda(
    continuation: Continuation<*>?,
    source: ProfileHelper,
    status: Int,
    limit: Int,
    offset: Int,
    hasFilter: Boolean?,
    isActive: Boolean?,
): suspend (FlowCollector<Any?>, Any?) -> Unit {
    val lambda = UserSearchFlowLambda(source, status, limit, offset, hasFilter, isActive)
    return { collector, user -> with(lambda) { collector.asFlowCollector2().invoke(user as User) } }
}

/** A failed searches list query is logged with its page and the list goes on empty; see the class. */
@Suppress("UNUSED_PARAMETER")
fun SearchListErrorLambda(
    status: Int,
    limit: Int,
    offset: Int,
    continuation: Continuation<*>?,
): suspend (FlowCollector<Any?>, Throwable) -> Unit {
    val lambda = SearchListErrorLambda(status, limit, offset)
    return { collector, error -> with(lambda) { collector.asFlowCollector2().invoke(error) } }
}

private fun FlowCollector<Any?>.asFlowCollector2(): FlowCollector2 =
    this as? FlowCollector2 ?: object : FlowCollector2 {
        override suspend fun emit(value: Any?) = this@asFlowCollector2.emit(value)
    }
