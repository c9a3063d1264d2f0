package app.data.load

/**
 * A country of the phone prefix list: its [countryCode] (ISO) and its [popularity], how often
 * the prefix is chosen, which orders the list with the most chosen first.
 */
class CountryCodeItem(private val code: String, private val timesChosen: Int) {

    /** The ISO code of the country, compared with the configured country. */
    fun countryCode(): String = code

    /** How often the prefix of this country is chosen; higher comes first. */
    fun popularity(): Int = timesChosen

    override fun equals(other: Any?): Boolean =
        other is CountryCodeItem && other.code == code && other.timesChosen == timesChosen

    override fun hashCode(): Int = 31 * code.hashCode() + timesChosen

    override fun toString(): String = "CountryCodeItem(countryCode=$code, popularity=$timesChosen)"
}
