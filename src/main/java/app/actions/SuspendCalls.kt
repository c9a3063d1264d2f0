package app.actions

import app.search7.SearchRepositoryContract
import io.sentry.clientreport.a_2
import it.mivenia.android.search.data.entity.Search
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/*
 * The suspend calls of the search edit sheet's coroutines in their compiled form, as those
 * coroutines' bodies make them: the continuation to resume comes last, and each call answers with
 * its result, or with COROUTINE_SUSPENDED when it suspended and resumes the continuation later.
 */

/** [SearchRepositoryContract.deleteSearch] in its compiled form. */
@Suppress("UNCHECKED_CAST")
internal fun SearchRepositoryContract.deleteSearch(searchId: Long, continuation: Continuation<*>): Any? =
    (suspend { deleteSearch(searchId) }).startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)

/** [a_2.t] (stores [search] under [name] with the save [mode]) in its compiled form. */
@Suppress("UNCHECKED_CAST")
internal fun a_2.t(search: Search, name: String, mode: Int, continuation: Continuation<*>): Any? =
    (suspend { t(search, name, mode) }).startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)
