package preferences

import android.content.Context
import android.content.SharedPreferences
import app.delegate.BatchSizer
import app.formatting.ResourceFormatter
import app.usecase.ErrorState
import app.usecase.Result2
import app.usecase.Success
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Reads the user's stored choices (such as a consent given on a form) from [preferences], off the
 * main thread.
 */
class AgencyRepositoryHolder(
    private val preferences: SharedPreferences,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) {

    /** Reads the app's default preferences, through the context of [formatter]'s strings. */
    @Suppress("UNUSED_PARAMETER")
    constructor(formatter: ResourceFormatter, dispatchers: BatchSizer) : this(
        formatter.strings.context.getSharedPreferences(formatter.strings.context.packageName + "_preferences", Context.MODE_PRIVATE),
    )

    /**
     * The choice stored under [key], false when none was stored; a failure to read the
     * preferences is returned as an [ErrorState].
     */
    suspend fun readBoolean(key: String): Result2<Boolean> = withContext(dispatcher) {
        try {
            Success(preferences.getBoolean(key, false))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            ErrorState(e)
        }
    }
}
