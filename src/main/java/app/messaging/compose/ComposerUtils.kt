package app.messaging.compose

/**
 * Small helpers shared by screens and view models.
 */
object ComposerUtils {

    /** Throws [IllegalArgumentException] with [message] when [condition] is false. */
    @JvmStatic
    fun checkArgument(condition: Boolean, message: String) {
        require(condition) { message }
    }

    /** The value, with null counting as false. */
    @JvmStatic
    fun unboxOrFalse(value: Boolean?): Boolean = value ?: false

    /** The upper-case initials of a name and a last name, for example "IM"; a blank part adds none. */
    @JvmStatic
    fun collapseWhitespace(name: String?, lastName: String?): String =
        listOfNotNull(name, lastName)
            .mapNotNull { it.trim().firstOrNull()?.uppercaseChar() }
            .joinToString("")

    /** Name and last name joined by a space, without leading or trailing spaces. */
    @JvmStatic
    fun concatTrimmed(name: String?, lastName: String?): String =
        "${name.orEmpty()} ${lastName.orEmpty()}".trim()

    /** Whether a web service response map reports success: "success" is true or "1". */
    @JvmStatic
    fun isSuccessResponse(response: Map<*, *>): Boolean {
        val success = response["success"]
        return success == true || success?.toString() == "1" || success?.toString() == "true"
    }

    /** Each item of [items] mapped by [transform]; a missing list gives an empty one. */
    @JvmStatic
    fun <T, R> toPropertyMap(items: List<T>?, transform: (T) -> R): List<R> = items.orEmpty().map(transform)
}
