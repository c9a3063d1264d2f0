package app.formatting

/** Names of zones that have a second, alternative name (bilingual areas). */
object ZoneNameFormatter {
    /**
     * The zone name with its alternative after a slash, the alternative first when [language] is
     * German; just the name when there is no distinct alternative.
     */
    fun formatName(language: String?, name: String, alternativeName: String?): String {
        if (alternativeName.isNullOrBlank() || alternativeName == name) return name
        return if (language.equals("de", ignoreCase = true)) "$alternativeName / $name" else "$name / $alternativeName"
    }
}
