package it.mivenia.android.presentation

import app.helpers.ApiClients

/**
 * Creates the app's API services on the shared Retrofit instance.
 */
object ServiceCreation {
    /**
     * The implementation of the API interface [service]; [message] names the call in the error
     * when none is made.
     */
    fun <T> create(service: Class<T>, message: String): T =
        requireNotNull(ApiClients.getRetrofit().create(service)) { message }
}
