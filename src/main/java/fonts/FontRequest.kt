package fonts

/** A request for a downloadable font from a font provider. */
typealias FontRequest = androidx.core.provider.FontRequest
