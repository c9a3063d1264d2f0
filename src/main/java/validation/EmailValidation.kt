package validation

import android.util.Patterns

/** True when the text is an email address. */
fun CharSequence.isEmail(): Boolean = Patterns.EMAIL_ADDRESS.matcher(this).matches()

/** True when [email] is an email address. */
fun isValidEmail(email: CharSequence): Boolean = Patterns.EMAIL_ADDRESS.matcher(email).matches()
