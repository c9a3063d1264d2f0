package app.usecases

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.analytics2.AnalyticsManager
import app.continuations.PageRepository

/**
 * Built in one of two roles: around a [context], it tells whether an installed app opens a link;
 * around the saved ads of the collections ([pageRepository]), it is what the collection sheet
 * reads them through, tracked with [analyticsManager]. [kind] is the call site's tag.
 */
class CollectionUseCase private constructor(
    @JvmField val context: Context?,
    @JvmField val analyticsManager: AnalyticsManager?,
    @JvmField val pageRepository: PageRepository?,
    @JvmField val kind: Int,
) {

    constructor(context: Context, kind: Int) : this(context, null, null, kind)

    constructor(analyticsManager: AnalyticsManager, pageRepository: PageRepository) : this(null, analyticsManager, pageRepository, 0)

    /** Whether some installed activity opens [uri]; false when built without a context. */
    fun canHandle(uri: Uri): Boolean {
        val packageManager = context?.packageManager ?: return false
        return packageManager.queryIntentActivities(Intent(Intent.ACTION_VIEW, uri), 0).isNotEmpty()
    }
}
