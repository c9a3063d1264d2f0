/*
 * Routes clicks from many screens through one View.OnClickListener. The integer kind chosen at
 * construction picks a branch, and target is cast to the type that branch expects, so a kind
 * paired with the wrong target throws ClassCastException only when the view is tapped. Most
 * branches forward to a back press, a dismissal or a stored callback. Kinds 3, 5 and 4 check the
 * email, name and password registration steps and write into the shared RegistrationViewModel. Any
 * kind outside 0 to 28 falls to the SubPageFragment back press.
 */
package app.filter

import android.content.Context
import android.text.method.PasswordTransformationMethod
import android.view.View

import androidx.core.app.ActivityCompat
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.d

import appinfo.AppInfo
import cardevents.CardClick
import cardevents.CardState
import cards.ActionBanner
import cards.ActionCard
import cards.PublishCardState
import conversation.ConversationFragment
import dialogs.DialogClickAction
import holders.ListenerHolder
import it.mivenia.android.R
import keyboard.hideKeyboard
import location.LocationSearchFragment
import navigation.Navigator
import pages.SubPageFragment
import permissions.PermissionDialogAction
import app.registration2.EmailStepFragment
import app.registration2.PasswordStepFragment
import app.registration2.RegistrationFragment
import app.registration2.RegistrationUserFragment
import app.registration2.RegistrationViewModel
import registrationerrors.EmailError
import registrationerrors.LoginError
import registrationerrors.RegistrationError
import app.registration.RegistrationFormModel
import ad.report.errors.ReportErrorsFragment
import routes.Route
import screens.HostFragment
import screens.ItemView
import tracking.OpenWebViewData
import ui.DialogBuilder
import validation.isEmail

import com.google.android.material.button.MaterialButton

import io.didomi.sdk.view.mobile.DidomiToggle

import it.mivenia.android.ad.detail.description.presentation.MoreDescriptionActivity
import it.mivenia.android.ad.detail.summary.presentation.AdDetailSummaryView
import it.mivenia.android.messaging.data.model.MessageThreadStatusType
import it.mivenia.android.presentation.tabs.TabsActivity
import it.mivenia.android.privacy.presentation.LicensesActivity
import it.mivenia.android.privacy.presentation.TermsPrivacyActivity
import it.mivenia.android.profile.edit.presentation.WebViewProfileActivity
import it.mivenia.android.profile.widget.PublishListingView
import it.mivenia.android.property.presentation.WebViewPropertyActivity

import kotlinx.coroutines.launch

/**
 * target is typed Any because each kind expects a different class; the cast to that class happens
 * inside onClick.
 */
class ClickHandler(
    val target: Any,
    val kind: Int,
) : View.OnClickListener {

    /**
     * Fixes kind 19 for an ActionCard, so a tap calls onCardClick with CardClick.
     */
    constructor(card: ActionCard, state: CardState) : this(card, 19)

    /**
     * view is passed on only by kinds 11, 12 and 17; every other branch ignores it.
     */
    override fun onClick(view: View?) {
        when (kind) {
            0 -> (target as PickerBottomSheet).dismiss()

            1 -> (target as ReportErrorsFragment).submitReport()

            // Going through the activity's back dispatcher lets registered back callbacks run; a
            // fragment with no activity makes the tap do nothing.
            2 -> (target as RegistrationFragment).let { fragment ->
                fragment.activity?.onBackPressedDispatcher?.onBackPressed()
            }

            3 -> (target as EmailStepFragment).let { fragment ->
                (fragment.viewModel.value as RegistrationViewModel).let { viewModel ->
                    val EMAIL = fragment.binding.email.text.toString()
                    // Only an address that passes isEmail is saved and moves the flow on; anything
                    // else sets EmailError.
                    if (EMAIL.isEmail()) {
                        // The page index advances only past a well-formed email.
                        viewModel.incrementPageIndex()
                        viewModel.savedStateHandle.d(EMAIL, "key_email_key")
                        viewModel.moveToNextStep()
                    } else {
                        val error = EmailError
                        viewModel.error.value = error
                    }
                }
            }

            4 -> (target as PasswordStepFragment).let { fragment ->
                fragment.activity?.hideKeyboard()

                (fragment.viewModel.value as RegistrationViewModel).let { viewModel ->
                    val PASSWORD = fragment.binding.password.text.toString()
                    // Unlike the email and name steps, the page index advances here before any
                    // check, so it moves even when the password is rejected.
                    viewModel.incrementPageIndex()
                    val hasData = viewModel.hasInitialData
                    // When the view model already has initial data, null is saved instead of the
                    // typed password, and both password checks below are skipped.
                    val key = if (hasData) null else PASSWORD
                    viewModel.savedStateHandle.d(key, "key_password")
                    val error: LoginError?

                    val isPasswordEmpty = !hasData && PASSWORD.isEmpty()
                    // Example: with no initial data, "abc" is not empty but shorter than 6, giving
                    // LoginError(false, true, …) with the loading state as the third flag; an
                    // empty password sets both the empty and the length flag.
                    val isPasswordLengthError = !hasData && PASSWORD.length < 6
                    // Submission goes ahead only while no sign-up is loading already; a sign-up in
                    // progress is reported as an invalid form.
                    val isFormValid = viewModel.loading.value != true
                    val isFormInvalid = !isFormValid

                    if (!isPasswordEmpty && !isPasswordLengthError && isFormValid) {
                        (true).let { viewModel.error2.value = it }
                        val firstName = viewModel.firstName.value
                        val lastName = viewModel.lastName.value
                        val email = viewModel.email.value
                        // The form is built from view-model values gathered on earlier steps; the
                        // typed password is not part of it.
                        val emailPhoneNumber = viewModel.phoneNumber.value.fullNumber
                        val mobilePhoneNumber = viewModel.mobilePhoneNumber.value
                        val contactByEmail = viewModel.contactByEmail.value
                        val contactByPhone = viewModel.contactByPhone.value
                        val marketingAgreementObj = viewModel.marketingAgreement.consentValue()
                        val form = RegistrationFormModel(viewModel.registrationSource, firstName, lastName, email, emailPhoneNumber, mobilePhoneNumber, marketingAgreementObj, contactByEmail, contactByPhone)
                        // register runs in viewModelScope, so it is tied to the view model rather
                        // than to the fragment's lifetime.
                        viewModel.viewModelScope.launch { viewModel.register(form) }
                    } else {
                        error = LoginError(isPasswordEmpty, isPasswordLengthError, isFormInvalid)
                        viewModel.error.value = error
                    }
                }
            }

            5 -> (target as RegistrationUserFragment).let { fragment ->
                (fragment.viewModelLazy.value as RegistrationViewModel).let { viewModel ->
                    val FIRST_NAME = fragment.binding.name.text.toString().trim()
                    val SURNAME = fragment.binding.surname.text.toString().trim()
                    val savedStateHandler = viewModel.savedStateHandle
                    // Both trimmed names go to savedStateHandle before validation, whether or not
                    // they pass.
                    savedStateHandler.d(FIRST_NAME, "key_name")
                    savedStateHandler.d(SURNAME, "key_surname")
                    // A name that passes isEmail is rejected just like an empty one; each field
                    // gets its own flag in RegistrationError.
                    val firstNameIsInvalid = FIRST_NAME.isEmpty() || FIRST_NAME.isEmail()
                    val lastNameIsInvalid = SURNAME.isEmpty() || SURNAME.isEmail()
                    if (firstNameIsInvalid || lastNameIsInvalid) {
                        val error = RegistrationError(
                            firstNameIsInvalid,
                            lastNameIsInvalid,
                        )
                        viewModel.error.value = error
                    } else {
                        // The index advances only when both names pass.
                        viewModel.incrementPageIndex()
                        viewModel.moveToNextStep()
                    }
                }
            }

            6 -> (target as AdDetailSummaryView).let { view ->
                view.addressMapClickListener?.invoke()
            }

            7 -> (target as PublishListingView).let { view ->
                val listener = view.publishListener
                // The listener is cast to a ListenerHolder whose owner must be a PublishCardState;
                // a null listener leaves the tap without effect.
                if (listener != null) {
                    ((listener as ListenerHolder).owner as PublishCardState).onPublishClick.invoke()
                }
            }

            // The text is cleared before q is called, and nothing happens when i is null.
            8 -> (target as W7.c_2).let { fragment ->
                fragment.i?.let { editText ->
                    editText.text?.clear()
                    fragment.q()
                }
            }

            9 -> (target as W7.h_2).u()

            10 -> (target as W7.s_2).let { fragment ->

                val cursor = fragment.f?.selectionEnd ?: return@let
                // Each tap flips the masking: a PasswordTransformationMethod is replaced by null,
                // and any other state by the shared PasswordTransformationMethod instance.
                val isPasswordTransformed = fragment.f?.transformationMethod is PasswordTransformationMethod
                fragment.f?.transformationMethod = if (isPasswordTransformed) null else PasswordTransformationMethod.getInstance()
                // selectionEnd is -1 when the field has no selection, and the restore is skipped
                // in that case.
                if (cursor >= 0) fragment.f?.setSelection(cursor)
                fragment.q()
            }

            // Kinds 11 and 12 both treat target as a function and pass it the clicked view.
            11 -> (target as (View?) -> Unit).invoke(view)

            12 -> (target as (View?) -> Unit).invoke(view)

            13 -> (target as ConversationFragment).let { fragment ->
                val viewModel = fragment.viewModel
                val isEndedOrError = viewModel.thread.value?.status
                val isTyping = viewModel.message.value
                // Both error flags are reset first, so a flag from an earlier tap does not stay
                // set once its cause is gone.
                viewModel.threadMissingError.value = false
                viewModel.emptyMessageError.value = false

                var canSend = true
                // A null thread or thread status blocks sending and raises threadMissingError.
                if (isEndedOrError == null) {
                    viewModel.threadMissingError.value = true
                    canSend = false
                }
                // Example: with status USER_BLOCKED_OTHER and a message of "  ", emptyMessageError
                // is raised and nothing is sent; with any other non-null status, a blank message
                // is still sent.
                if (isEndedOrError == MessageThreadStatusType.USER_BLOCKED_OTHER && isTyping.isNullOrBlank()) {
                    viewModel.emptyMessageError.value = true
                    canSend = false
                }

                if (canSend) {
                    // The tracking event is recorded before the send coroutine is launched.
                    viewModel.tracker.track(OpenWebViewData.OpenWebViewEndOfChat)
                    viewModel.viewModelScope.launch { viewModel.send(isEndedOrError, isTyping) }
                }
            }

            14 -> (target as WebViewPropertyActivity).onBackPressed()

            15 -> {
                (target as com.google.android.material.datepicker.k_2).m0()
            }

            16 -> TabsActivity.onNavigationClick(target as TabsActivity)

            17 -> DidomiToggle.a(target as DidomiToggle, view)

            18 -> (target as ActionBanner).onBannerClick.invoke()

            19 -> (target as ActionCard).onCardClick.invoke(CardClick)

            20 -> (target as LicensesActivity).onBackPressed()

            21 -> (target as TermsPrivacyActivity).onBackPressed()

            22 -> (target as MoreDescriptionActivity.DescriptionFragment).requireActivity().let {
                it.onBackPressedDispatcher.onBackPressed()
            }

            23 -> {
                val trackLocationShimmerLayout = target as LocationSearchFragment

                // With location ready, a request starts only if none is active, so repeated taps
                // do not stack requests; otherwise a rationale dialog appears when Android asks
                // for one, and in every other case the tap does nothing.
                when {
                    trackLocationShimmerLayout.locationReady -> {
                        if (!trackLocationShimmerLayout.isLocationRequestActive()) {
                            trackLocationShimmerLayout.requestLocation()
                            trackLocationShimmerLayout.showProgress(true)
                        }
                    }

                    ActivityCompat.shouldShowRequestPermissionRationale(trackLocationShimmerLayout.requireActivity(), "android.permission.ACCESS_FINE_LOCATION") -> {
                        trackLocationShimmerLayout.requireContext().let { context: Context ->
                            DialogBuilder(context).apply {
                                setMessage(trackLocationShimmerLayout.getString(
                                    R.string.location_permission_message,
                                    AppInfo.getInstance().getAppName()
                                ))
                                setNegativeButton(android.R.string.cancel, DialogClickAction(2))
                                setPositiveButton(R.string.enable_location, PermissionDialogAction(4, context, trackLocationShimmerLayout))
                            }
                        }.show()
                    }
                }
            }

            24 -> {
                (target as app.ui.tooltip.TooltipView).dismiss(true)
            }

            25 -> {
                val context = (target as MaterialButton).context
                if (context != null) {
                    Navigator.open(context, Route(2))
                }
            }

            // Uses the host's own back callback instead of the activity dispatcher.
            26 -> (target as HostFragment).backPressedCallback.handleBack()

            27 -> (target as ItemView).onItemClick?.invoke()

            28 -> (target as WebViewProfileActivity).onBackPressed()

            else -> (target as SubPageFragment).activity?.onBackPressedDispatcher?.onBackPressed()
        }
    }


}
