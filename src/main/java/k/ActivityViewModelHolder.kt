package k

import android.content.Context
import androidx.lifecycle.viewmodel.CreationExtras
import app.delegate.BatchSizer
import app.formatting.ResourceFormatter
import app.usecase.ErrorState
import app.usecase.Result2
import app.usecase.Success
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Keeps the view model creation extras of an activity across configuration changes: the activity
 * hands its default extras over when the holder has none, and drops them when it is destroyed.
 */
class ActivityViewModelHolder {

    constructor()

    /**
     * A holder built around [source], a search or session repository (kept in [target]), whose
     * work runs in batches of [batchSizer].
     */
    constructor(source: Any?, batchSizer: BatchSizer) {
        target = source
        this.batchSizer = batchSizer
    }

    /** The batch size of the work on the source, when the holder is built around one. */
    @JvmField
    var batchSizer: BatchSizer? = null

    /** The extras view models of the activity are created with; null until handed over. */
    @JvmField
    var extras: CreationExtras? = null

    /** The extras kept for a view model built outside an activity. */
    @JvmField
    var target: Any? = null

    /** The repository this holder wraps when it is built around one (kept in [target]). */
    val repository: Any?
        get() = target

    /** Same as [target]: the source this holder was built around. */
    val holder: Any?
        get() = target

    /**
     * The number of saved searches of the user [userId] with immediate alerts, counted by the
     * search repository this holder was built around; a failed count is an error result.
     */
    suspend fun countImmediateSearches(userId: Long): Result2<Int> = app.search8.SearchCountFallbackLambda(this, userId)()

    /**
     * Stores the choice [value] under [key] (such as a consent given on a form) in the app's
     * default preferences, reached through the formatter this holder was built around, off the
     * main thread; a failure to write is returned as an error result.
     */
    suspend fun executeWithRetry(key: String, value: Boolean): Result2<Unit> = withContext(Dispatchers.IO) {
        try {
            val context = (target as ResourceFormatter).strings.context
            context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)
                .edit()
                .putBoolean(key, value)
                .apply()
            Success(Unit)
        } catch (t: Throwable) {
            if (t is CancellationException) throw t
            ErrorState(t)
        }
    }

    /** Same as [extras]. */
    var creationExtras: CreationExtras?
        get() = extras
        set(value) {
            extras = value
        }

    /** True while the holder has no extras, so the activity must hand its own over. */
    fun needsCreationExtras(): Boolean = extras == null

    /** Same as [needsCreationExtras]. */
    fun isValid(): Boolean = needsCreationExtras()

    /** Same as [needsCreationExtras]. */
    fun isActive(): Boolean = needsCreationExtras()

    /** Same as [needsCreationExtras]. */
    fun isNull(): Boolean = needsCreationExtras()

    /** Drops the extras, so the next activity instance hands over its own. */
    fun clear() {
        extras = null
    }
}
