package outcome

import app.usecase.Result2

typealias Outcome<T> = Result2<T>

/**
 * Runs [block], giving its value as a success or what it throws as a failure; cancellation is
 * rethrown.
 */
suspend fun <T> Result2.Companion.catching(block: suspend () -> T): Result2<T> = Result2.catching(block)
