package result

import app.usecase.Result2
import app.usecase.ResultHelper

/**
 * Wraps blocks into [Result2].
 */
object shouldNew {

    /**
     * Runs [block], giving its value as a success or what it throws as an error; cancellation is
     * rethrown.
     */
    inline fun <T> runCatching(block: () -> T): Result2<T> = ResultHelper.runCatching(block)
}
