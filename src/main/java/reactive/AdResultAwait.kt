package reactive

import app.usecase.Result2
import app.util3.AppUtils

/**
 * The first value of this source, awaited without blocking, as a [Result2]: its failure becomes an
 * [app.usecase.ErrorState]; cancellation is passed on.
 */
suspend fun <T> ads.AdResult<T>.awaitResult(): Result2<T> = AppUtils.awaitResult(this)
