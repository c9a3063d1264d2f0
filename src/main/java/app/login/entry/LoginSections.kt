package app.login.entry

import android.view.View
import app.login3.LoginFragment
import app.ui.binding.FragmentLoginBinding

/*
 * The sections of the login screen that fade out when the email form opens and fade back in when
 * it returns: the title, the divider between the actions, the two main buttons and the last one.
 */

/** The binding of the login screen, in the call form the transitions use. */
fun LoginFragment.binding(): FragmentLoginBinding = binding

/** The title of the login screen. */
val FragmentLoginBinding.headerView: View
    get() = titleText

/** The divider between the login actions. */
val FragmentLoginBinding.messageView: View
    get() = dividerView

/** The first login button. */
val FragmentLoginBinding.primaryActionView: View
    get() = primaryButton

/** The second login button. */
val FragmentLoginBinding.secondaryActionView: View
    get() = secondaryButton

/** The last login button, below the divider. */
val FragmentLoginBinding.footerView: View
    get() = tertiaryButton
