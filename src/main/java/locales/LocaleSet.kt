package locales

/** The locales a text is shaped for, in order of preference. */
class LocaleSet(val localeList: List<LocaleItem>) {
    override fun equals(other: Any?): Boolean = other is LocaleSet && other.localeList == localeList

    override fun hashCode(): Int = localeList.hashCode()

    override fun toString(): String = localeList.joinToString(",")
}
