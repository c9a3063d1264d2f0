package locales

/** One locale of a text's locale list. */
class LocaleItem(val platformLocale: java.util.Locale) {
    override fun equals(other: Any?): Boolean = other is LocaleItem && other.platformLocale == platformLocale

    override fun hashCode(): Int = platformLocale.hashCode()

    override fun toString(): String = platformLocale.toLanguageTag()
}
