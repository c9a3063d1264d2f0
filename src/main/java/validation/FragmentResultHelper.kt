package validation

/**
 * Input checks for the login forms.
 */
object FragmentResultHelper {

    /** Whether [email] is a well-formed email address, as [isValidEmail]. */
    @JvmStatic
    fun isValidEmail(email: CharSequence): Boolean = validation.isValidEmail(email)
}
