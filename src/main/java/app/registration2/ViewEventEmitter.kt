/*
 * Applies what the registration screen receives to its fragment. The eventType chosen at
 * construction fixes how each value is read: 0 treats it as a UiEvent that can finish the
 * activity. Any other type treats it as a screen state that sets up the pager, refreshes a step
 * page, shows an error dialog or navigates away. The cast in emit fails if a value does not match
 * the chosen mode.
 */
package app.registration2

import it.mivenia.android.R
import app.analytics2.EntryPoint
import android.app.Activity
import android.content.Intent
import compat.ParcelableCompat
import dialog.DialogBuilder
import kotlinx.coroutines.flow.FlowCollector
import ad.detail.AdDetailClickListener
import state.EmailAlreadyExists
import state.EmailPending
import state.InvalidRegistration
import state.UserDisabled
import uievent.Close
import app.navigation.RegistrationCompleted
import uievent.UiEvent
import sensor.BundleUtils

class ViewEventEmitter(
    private val fragment: RegistrationFragment,
    private val eventType: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (eventType) {
            0 -> handleUiEvent(value as UiEvent)
            else -> handleLegacyEvent(value as RegistrationUiState)
        }
    }

    private fun handleUiEvent(event: UiEvent) {
        when (event) {
            is RegistrationCompleted -> {
                fragment.hideProgress()
                val signInMethod = event.signInMethod
                // Only an Onboarding entry point in the fragment arguments sends the login type
                // and sign-in method back to the caller; any other entry point, or none, finishes
                // with a plain RESULT_OK.
                val isOnBoarding = fragment.arguments?.let { arguments ->
                    ParcelableCompat.getParcelableCompat(arguments, "entry_point", EntryPoint::class.java)
                } == EntryPoint.Onboarding
                // Without an attached activity, no result is set and nothing is finished.
                fragment.activity?.let { activity ->
                    if (isOnBoarding) {
                        val intent = Intent()
                            .putExtras(BundleUtils.bundleOf(
                                "loginType" to 3,
                                "signInMethod" to signInMethod,
                            ))
                        activity.setResult(Activity.RESULT_OK, intent)
                    } else {
                        activity.setResult(Activity.RESULT_OK)
                    }
                    activity.finish()
                }
            }

            is Close -> {
                fragment.activity?.finish()
            }

            else -> { /* no-op */
            }
        }
    }

    private fun handleLegacyEvent(obj: Any) {
        when (obj) {
            is StepsState -> {
                // The adapter is built once, from the first steps state; later steps states leave
                // the pager unchanged.
                if (fragment.adapter == null) {
                    fragment.adapter = FiltersListState(fragment, obj.steps)
                    fragment.binding.viewPager.adapter = fragment.adapter
                }
            }

            is EmailPageState -> {
                // Each step page state passes its userLogin to the same page update.
                RegistrationFragment.updatePage(fragment, obj.userLogin)
            }

            is UserPageState -> {
                RegistrationFragment.updatePage(fragment, obj.userLogin)
            }

            is PhonePageState -> {
                RegistrationFragment.updatePage(fragment, obj.userLogin)
            }

            is PasswordPageState -> {
                RegistrationFragment.updatePage(fragment, obj.userLogin)
            }

            is ErrorState -> {
                fragment.hideProgress()
                val error = obj.error
                // An InvalidRegistration with a null or empty message falls back to the generic
                // error text.
                val message = when (error) {
                    is InvalidRegistration -> error.message.orEmpty().ifEmpty {
                        fragment.getString(R.string.common_generic_error)
                    }
                    is EmailPending -> fragment.getString(R.string.registration_email_access_with_google_description)
                    is EmailAlreadyExists -> fragment.getString(R.string.registration_facebook_access_description)
                    is UserDisabled -> fragment.getString(R.string.user_disabled_message_error, error.contactEmail)
                    else -> fragment.getString(R.string.common_generic_error)
                }
                // Only the email pending and email exists dialogs get a listener on OK,
                // AdDetailClickListener with code 6; the others pass no listener.
                val dismissListener = if (error is EmailPending || error is EmailAlreadyExists) {
                    AdDetailClickListener(fragment, 6)
                } else null

                // With no context the dialog is skipped, but the error is still cleared
                // afterwards.
                fragment.context?.let { ctx ->
                    val dialog = DialogBuilder(ctx)
                    val isEmailPending = error is EmailPending
                    // The email pending dialog has no title.
                    if (!isEmailPending) dialog.setTitle(R.string.common_error)
                    dialog.setMessage(message)
                    dialog.setPositiveButton(android.R.string.ok, dismissListener)
                    dialog.show()
                }
                // Error handled
                fragment.viewModel.clearError()
            }

            is ExternalNavigation -> {
                // requireActivity throws if the fragment is not attached to an activity.
                val activity = fragment.requireActivity()
                fragment.navigator.navigate(activity)
            }

            else -> { /* no-op */
            }
        }
    }
}
