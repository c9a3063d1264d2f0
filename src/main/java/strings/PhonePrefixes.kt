package strings

/**
 * This phone number without its international [prefix] (the country's dial code, such as "+39"),
 * as the phone field shows it beside the country: "+393331234" with "+39" gives "3331234", and so
 * does "00393331234". A number that does not start with the prefix comes back unchanged.
 */
fun String.joinPrefix(prefix: String): String {
    val number = trim()
    return when {
        prefix.isEmpty() -> number
        number.startsWith(prefix) -> number.removePrefix(prefix).trimStart()
        prefix.startsWith("+") && number.startsWith("00" + prefix.substring(1)) ->
            number.removePrefix("00" + prefix.substring(1)).trimStart()
        else -> number
    }
}
