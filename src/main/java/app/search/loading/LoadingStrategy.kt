package app.search.loading

import app.params.LoadParams
import app.usecase.Result2

/**
 * initialize must be called before loadAds; loadAds throws IllegalStateException otherwise.
 */
interface LoadingStrategy {
    fun initialize(params: LoadParams)

    suspend fun loadAds(): Result2<*>
}
