package app.handlers

import app.push.api.PushHistoryApi
import app.search7.SearchSerializer
import app.usecase.Result2
import com.google.firebase.messaging.x_2
import result.Outcome
import retrofit2.HttpException

/*
 * The push repository's call of the main screen's dispatch handler, on the messaging holder it
 * keeps as its target (the auth manager, then the push history API, ...).
 */

/**
 * The saved search [searchId] of account [accountId] as the push that announced it ([timestamp] or
 * [pushId]) left it: read from the push history and turned into a search; a failed call or a
 * payload that is no search is a failure.
 */
suspend fun x_2.m(accountId: Long?, searchId: Long, timestamp: Long?, pushId: String?): Outcome =
    Result2.catching {
        val response = (b as PushHistoryApi).getSearchFromPush(searchId, timestamp, pushId)
        val body = response.body() ?: throw HttpException(response)
        SearchSerializer.fromMap(body.search, null, accountId ?: 0L)
            ?: throw IllegalStateException("The push of search $searchId holds no search")
    }
