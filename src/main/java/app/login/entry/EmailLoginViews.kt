package app.login.entry

import androidx.activity.ComponentActivity
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.main.ProgressDialogController
import app.ui.binding.EmailLoginBinding
import app.ui.binding.LinearTextBinding
import com.google.android.material.button.MaterialButton
import kotlin.properties.ReadOnlyProperty
import v5.FragmentViewBindings

/*
 * The views of the email login form under the names the login screen reads them by.
 */

/** The button that sends the login request. */
internal val EmailLoginBinding.mail: MaterialButton
    get() = loginButton

/** The button that opens the password recovery. */
internal val EmailLoginBinding.passwordRequest: MaterialButton
    get() = secondaryButton

/** The disclaimer under the form, with the terms and privacy links. */
internal val EmailLoginBinding.disclaimer: LinearTextBinding
    get() = includedBinding

/** The text of the disclaimer. */
internal val LinearTextBinding.message: TextView
    get() = textView

/** Shows the progress dialog over [activity]. */
internal fun ProgressDialogController.show(activity: ComponentActivity) {
    onNavigate(activity)
}

/**
 * The form's binding made by [viewBinder] from the fragment; [onViewDestroyed] gets it when the view
 * goes away. Both factories always return a value, never null.
 */
internal fun <F : Fragment, T> FragmentViewBindings.viewBinding(
    fragment: F,
    viewBinder: EntryBindingFactory,
    onViewDestroyed: EntryBindingFactory,
): ReadOnlyProperty<F, T> =
    viewBinding(fragment, { owner: F -> viewBinder(owner)!! }, { binding: Any -> onViewDestroyed(binding)!! })
