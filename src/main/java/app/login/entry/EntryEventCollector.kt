/*
 * Applies values collected from the login view model's flows to EmailLoginFragment, and the kind
 * picks how each value is read. Kind 0 treats values as NavigationAction and either calls the
 * fragment's host or opens password recovery. Kind 1 treats each Unit emission as a signal to hide
 * the keyboard. Any other kind treats values as CloseEvent states that drive the progress dialog,
 * the login button, field errors and the error dialog. LifecycleStartCoroutine uses kind 1 for
 * eventFlow, 2 for uiStateReader and 0 for routeFlow, so each instance must be paired with a flow
 * of the matching type, or the casts throw ClassCastException.
 */
package app.login.entry

import androidx.fragment.app.Fragment
import app.auth.event.EmailLoginMethod
import app.helpers.ErrorDialogBuilder
import app.navigation.FinishLogin
import app.navigation.NavigationAction
import app.navigation.OpenPasswordRecovery
import app.navigation.RequestSignIn
import app.navigation.StartLogin
import app.search3.PasswordRecoverFragment
import it.mivenia.android.R
import kotlinx.coroutines.flow.FlowCollector
import sensor.BundleUtils
import utils.CollectionUtils

internal class EntryEventCollector(
    private val owner: EmailLoginFragment,
    private val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val n = value as NavigationAction
                when (n) {
                    is StartLogin -> owner.host?.onLoginStarted()
                    is RequestSignIn -> owner.host?.onSignInRequested(false, EmailLoginMethod.EMAIL)
                    is OpenPasswordRecovery -> {
                        // The recovery screen replaces the whole activity container. It is added
                        // to the back stack under its tag, so pressing back returns to this
                        // screen.
                        val entryPoint = n.entryPoint
                        val supportFragmentManager = owner.requireActivity().supportFragmentManager
                        val transaction = supportFragmentManager.beginTransaction()
                        transaction.setTransition(4099)
                        val fragment: Fragment = PasswordRecoverFragment()
                        // Arguments are attached only when an entry point exists. Otherwise the
                        // recovery fragment gets no arguments bundle at all.
                        if (entryPoint != null) {
                            fragment.arguments = BundleUtils.bundleOf(Pair("entry_point", entryPoint))
                        }
                        transaction.replace(it.mivenia.android.R.id.container, fragment, "PasswordRecoverFragment")
                        transaction.addToBackStack("PasswordRecoverFragment")
                        transaction.commit()
                    }
                    is FinishLogin -> {
                        // Shared element transitions are cleared before the host is told that
                        // login has finished, so the exit does not run them.
                        owner.sharedElementEnterTransition = null
                        owner.sharedElementReturnTransition = null
                        owner.host?.onLoginFinished()
                    }
                }
            }
            1 -> {
                value as Unit
                // When the fragment is detached, activity is null and nothing happens.
                owner.activity?.let { CollectionUtils.hideKeyboard(it) }
            }
            else -> {
                val event = value as CloseEvent
                when (event) {
                    DismissEvent2 -> {
                        // The login button stays disabled until an ErrorMessage arrives.
                        // FieldErrors and Group2 only hide the progress dialog and never re-enable
                        // the button.
                        owner.progressDialog.show(owner.requireActivity())
                        owner.binding().loginButton.isEnabled = false
                    }
                    is FieldErrors -> {
                        owner.hideProgress()
                        // Each flag sets its own error independently. Errors already shown are not
                        // cleared here when a flag is false.
                        if (event.emailError) {
                            owner.binding().emailInputLayout.error = owner.getString(R.string.email_required)
                        }
                        if (event.passwordError) {
                            owner.binding().passwordInputLayout.error = owner.getString(R.string.field_required)
                        }
                    }
                    is ErrorMessage -> {
                        owner.hideProgress()
                        owner.binding().loginButton.isEnabled = true
                        val message = when (event) {
                            is ButtonStyle -> {
                                // For example, the received text Wrong\npassword with a literal
                                // backslash-n is shown on two lines. A null or empty message,
                                // before or after replacement, falls back to the generic error
                                // string.
                                var text = event.message
                                if (!text.isNullOrEmpty()) {
                                    // Server messages arrive with escaped line breaks and quotes.
                                    text = text.replace("\\n", "\n").replace("\\'", "'")
                                }
                                val fallback = owner.getString(R.string.agency_detail_error_fallback)
                                if (text.isNullOrEmpty()) fallback else text
                            }
                            is AgencyDetailLoadingState -> owner.getString(R.string.agency_loading)
                            is BooleanProvider -> owner.getString(R.string.agency_detail_boolean_value, event.value)
                            else -> owner.getString(R.string.agency_detail_error_fallback)
                        }
                        // Without a context no dialog is shown, but the progress dialog has
                        // already been hidden and the button re-enabled.
                        owner.context?.let { ctx ->
                            val builder = ErrorDialogBuilder(ctx)
                            // Only the loading-state message is shown without the error title.
                            if (event !is AgencyDetailLoadingState) {
                                builder.setTitle(R.string.error_title)
                            }
                            builder.setMessage(message)
                            builder.setPositiveButton(android.R.string.ok, null)
                            builder.show()
                        }
                    }
                    Group2 -> {
                        owner.hideProgress()
                    }
                }
            }
        }
    }
}
