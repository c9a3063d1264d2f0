package app.deeplink2

import android.net.Uri

/**
 * @param processedUri 処理されたURI
 */
data class OtherBranded(
    override val processedUri: Uri
) : BrandingResult
