package datasource

import android.net.Uri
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
}
