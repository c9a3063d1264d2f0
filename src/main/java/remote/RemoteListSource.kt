package remote

import http.ApiResponse2

/** A web service call answering with a list: [fetch] makes the call and returns the raw response. */
fun interface RemoteListSource {
    suspend fun fetch(): ApiResponse2
}
