/*
 * Runs the delete on the IO dispatcher and wraps the outcome: Success carries the boolean returned
 * by deleteDatabase, and any other throwable becomes an ErrorState instead of escaping to the
 * caller.
 */
package app.fensalio

import app.context.ContextWrapper2
import app.search4.AppServices
import app.usecase.ErrorState
import app.usecase.Result2
import app.usecase.Success
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Deletes the local cities database ("cities_new.sqlite").
 */
internal class DeleteFensaLioAction(
    private val databaseProvider: AppServices
) {
    suspend operator fun invoke(): Result2<Boolean> = withContext(Dispatchers.IO) {
        try {
            Success((databaseProvider as ContextWrapper2).contextWrapper.deleteDatabase("cities_new.sqlite"))
        } catch (e: CancellationException) {
            // Rethrown so that coroutine cancellation propagates instead of being reported as a
            // failed delete.
            throw e
        } catch (e: Throwable) {
            ErrorState(e)
        }
    }
}
