package licensecatalog

import license.model.LicenseUrlFallback

/**
 * Licenses of libraries that declare none in their metadata, each a [LicenseUrlFallback] naming
 * the library's coordinates and the url of its license.
 */
object LicenseCatalog {

    val overrides: List<LicenseUrlFallback> = listOf(LicenseUrlFallback())
}
