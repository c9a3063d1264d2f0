package naming

/** The initials shown in place of a user's picture. */
object Initials {

    /**
     * The first letter of [firstName] followed by the first letter of [lastName], in upper case;
     * a missing or blank part adds no letter, so "Mario" alone gives "M".
     */
    @JvmStatic
    fun of(firstName: String?, lastName: String?): String =
        listOfNotNull(firstName, lastName)
            .mapNotNull { part -> part.trim().firstOrNull()?.uppercaseChar() }
            .joinToString("")
}
