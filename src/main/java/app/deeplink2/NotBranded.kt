package app.deeplink2

import android.net.Uri

/**
 * @param processedUri 処理されたURI
 */
data class NotBranded(
    override val processedUri: Uri
) : BrandingResult
