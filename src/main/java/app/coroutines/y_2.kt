package app.coroutines

import androidx.paging.PagingData
import androidx.paging.insertSeparators

/** Transforms of paged data, under the names the listing lambdas call. */
object y_2 {

    /**
     * Inserts the items [generator] returns between each pair of neighbouring items of [data],
     * and before the first and after the last one (where one side is null). [defaults] marks the
     * terminal separator type as left at its default: separators are added once loading is
     * complete at both ends.
     */
    @JvmStatic
    fun <T : R, R : Any> e(
        data: PagingData<T>,
        defaults: Int,
        generator: suspend (T?, T?) -> R?,
    ): PagingData<R> = data.insertSeparators(generator = generator)
}
