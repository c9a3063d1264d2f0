package app.translation

/**
 * language may be null, but description is always present.
 */
data class TranslationData(
    val language: String?,
    val description: String,
) {
    /** The translated text; same as [description]. */
    val text: String
        get() = description
}
