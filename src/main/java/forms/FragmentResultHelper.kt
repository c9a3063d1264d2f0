package forms

import android.util.Patterns

/**
 * Checks for the values typed into forms.
 */
object FragmentResultHelper {

    /**
     * True when [input] is an email address, as the password recovery form asks for.
     */
    @JvmStatic
    fun isValidInput(input: String): Boolean = Patterns.EMAIL_ADDRESS.matcher(input).matches()
}
