package app.deeplink2

import android.net.Uri

/**
 * @param processedUri 処理されたURI
 * @param resolvedButNotShortenedLink 解決済みだが短縮されていないリンク
 */
data class ActualBranded(
    override val processedUri: Uri,
    val resolvedButNotShortenedLink: String?
) : BrandingResult
