package app.search.loading

import app.params.LoadParams
import app.usecase.Result2

/**
 * initialize must be called before loadAds; loadAds throws IllegalStateException otherwise.
 */
interface LoadingStrategy {
    fun initialize(params: LoadParams)

    /** Sets the strategy up for [params]; the next [loadAds] loads them. Same as [initialize]. */
    fun load(params: LoadParams) = initialize(params)

    suspend fun loadAds(): Result2<*>
}
