package app.di

import app.helpers.ApiClients
import retrofit2.Retrofit

/**
 * The adapter of the legacy web service (the ws endpoints), which the ad search API still uses.
 */
fun ApiClients.legacyRetrofit(): Retrofit = getWsRetrofit()
