package app.deeplink2

import android.net.Uri

/**
 * Result of processing a branded link: every kind keeps the URI that processing produced.
 */
sealed interface BrandingResult {
    val processedUri: Uri
}
