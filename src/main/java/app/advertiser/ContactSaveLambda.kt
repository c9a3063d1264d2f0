package app.advertiser

import analytics.events.FilterKey
import android.telephony.PhoneNumberUtils
import app.advertiser.ContactAdvertiserViewModel.Companion.Keys
import booking.BookingVisitRequest
import booking.VisitType
import contactform.ContactReason
import contactform.LeadFormModel
import it.mivenia.android.model.entity.User
import results.ResultUtils
import validation.isValidEmail
import visit.VisitKind
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Sends the contact form with the values read from its fields: the [name], [email] and [phone]
 * typed, whether the privacy [consent] was given, and whether the ad is to be saved too
 * ([saveAd]). The reason and the message are the ones the form shows now.
 */
internal class ContactSaveLambda(
    private val viewModel: ContactAdvertiserViewModel,
    private val name: TextFieldUiState,
    private val email: EmailUiState,
    private val phone: PhoneNumberUiState,
    private val consent: Boolean,
    private val saveAd: Boolean,
) : suspend (CoroutineScope) -> Unit {

    /** Launch sites built like a suspend lambda pass a completion, which is not kept. */
    constructor(
        viewModel: ContactAdvertiserViewModel,
        name: TextFieldUiState,
        email: EmailUiState,
        phone: PhoneNumberUiState,
        consent: Boolean,
        saveAd: Boolean,
        completion: Continuation<*>?,
    ) : this(viewModel, name, email, phone, consent, saveAd)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        // load the current user, and use it to check if it's logged in
        val currentUser = ResultUtils.getOrNull(viewModel.clientReportRecorder.m()) as User?
        val isLoggedIn = currentUser != null && currentUser.isLoggedIn()

        // Each check runs even after an earlier one fails, so all invalid fields are flagged in a
        // single pass.
        var isFormValid = true
        if (name.value.isEmpty()) {
            viewModel.savedState[Keys.KEY_NAME] = name.copy(isError = true)
            isFormValid = false
        }
        if (phone.value.isEmpty() || !PhoneNumberUtils.isGlobalPhoneNumber(phone.getFullNumber())) {
            viewModel.savedState[Keys.KEY_PHONE_NUMBER] = phone.copy(isError = true)
            isFormValid = false
        }
        if (email.value.isEmpty() || !isValidEmail(email.value)) {
            viewModel.savedState[Keys.KEY_EMAIL] = email.copy(isError = true)
            isFormValid = false
        }
        // Consent is required only for logged-out users; its error shows on the privacy checkbox.
        if (!isLoggedIn && !consent) {
            viewModel.privacyChecked.value = true
            isFormValid = false
        }
        if (!isFormValid) return

        val form = viewModel.uiState.value
        // The visit the booking screen opened the form with, if any.
        val visitRequest = viewModel.savedStateHandle.get<BookingVisitRequest>("arg_booking_request")
        // The price proposed on the proposal screen (negative when none) and its change in percent.
        val proposedPrice = viewModel.savedStateHandle.get<Long>("arg_proposed_price")?.takeIf { it >= 0 }
        val priceDelta = viewModel.savedStateHandle.get<Double>("arg_reduction_percentage")?.takeIf { !it.isNaN() }
        val contactArgs = viewModel.arguments.contactArgs
        if (saveAd) {
            viewModel.onSaveAdChecked(true)
        }
        viewModel.sendContactRequest(
            LeadFormModel(
                // The kind follows from what is contacted: a visit booked with an agency, a price
                // proposed, an ad, else its agency.
                contactReason = when {
                    contactArgs.isAgency && visitRequest != null -> ContactReason.VISIT_REQUEST
                    proposedPrice != null -> ContactReason.PRICE_PROPOSAL
                    contactArgs.adId != null -> ContactReason.AD
                    else -> ContactReason.AGENCY
                },
                name = name.value,
                email = email.value,
                phone = phone.getFullNumber(),
                message = form.message.text,
                consentGiven = consent,
                adId = contactArgs.adId,
                agencyId = if (contactArgs.isAgency) contactArgs.advertiserId else null,
                formSource = form.reasons.selected?.reason ?: ContactReason.REQUEST_INFO,
                visitKind = visitRequest?.visitType?.let { if (it == VisitType.InPerson) VisitKind.REAL else VisitKind.VIRTUAL },
                // The day and hour texts go in as they are, as the booking screen passes them.
                visitDays = (visitRequest?.availableDays ?: emptyList<Any>()) as List<Pair<FilterKey, Int>>,
                visitTimes = (visitRequest?.availableHours ?: emptyList<Any>()) as List<FilterKey>,
                telreTro = proposedPrice,
                priceDelta = priceDelta,
            ),
        )
    }
}
