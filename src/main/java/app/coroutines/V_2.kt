@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutines

/** An event of a paging stream (a page inserted or dropped, load states changed). */
internal typealias V_2 = androidx.paging.PageEvent<Any>

/** The event with only the items [predicate] accepts; the event's filter. */
internal suspend fun V_2.a(predicate: suspend (Any) -> Boolean): V_2 = filter(predicate)

/** The event with every item changed by [transform]; the event's map. */
internal suspend fun V_2.b(transform: suspend (Any) -> Any): V_2 = map(transform)
