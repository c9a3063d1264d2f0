package datasource

import android.net.Uri
import app.usecase.ErrorState
import app.usecase.Result2
import app.usecase.Success
import app.usecase.UnitResult

/**
 * Keeps the deep link that the install attribution delivered before the app was first opened.
 */
interface DeferredLinkDataSource {

    /** Forgets the stored link and its attributes. */
    suspend fun clearDeferredAttributes(): UnitResult

    /** The stored link, as a success holding a [Uri]. */
    suspend fun getDeferredUri(): UnitResult

    /** Stores [uri] as the deferred link. */
    suspend fun storeDeferredUri(uri: Uri): UnitResult

    /**
     * The stored link as a [Uri]: a success holding it, a failure when none is stored (the empty
     * link [getDeferredUri] reads then), or the failure of [getDeferredUri].
     */
    suspend fun resolve(): Result2<Uri> = when (val result = getDeferredUri().map { it as Uri }) {
        is Success -> if (result.value.toString().isEmpty()) ErrorState(NoSuchElementException("No deferred link")) else result
        else -> result
    }

    /**
     * Forgets the stored link just before it is opened, so that a deferred link opens only on the
     * first start that reads it.
     */
    suspend fun prefetch(): UnitResult = clearDeferredAttributes()
}
