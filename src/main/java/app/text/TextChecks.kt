package app.text

/**
 * Checks on texts coming from the web service.
 */
object TextChecks {

    /** Whether [text] has something to show: not null and not blank. */
    @JvmStatic
    fun isUsable(text: String?): Boolean = !text.isNullOrBlank()
}
