package app.advertiser

import android.telephony.PhoneNumberUtils
import contactform.ContactFormModel
import contactform.ContactType
import analytics.events.DetailSentEmail
import analytics.events.DetailSentVisitRequest
import result.valueOrNull
import strings.NumberParser
import strings.trimmed
import validation.isValidEmail

/**
 * Validates every field, sends nothing if any check fails, and otherwise builds the form and sends
 * it once.
 */
internal suspend fun ContactAdvertiserViewModel.saveContact(
    name: TextFieldUiState,
    email: EmailUiState,
    phone: PhoneNumberUiState,
    consentAccepted: Boolean,
    isFromAdList: Boolean
) {
    // load the current user, and use it to check if it's logged in
    val currentUser = clientReportRecorder.getCurrentUser().valueOrNull
    val isLoggedIn = currentUser != null && currentUser.isLoggedIn

    // Each check runs even after an earlier one fails, so all invalid fields are flagged in a
    // single pass.
    val validationPassed = kotlin.run {
        var isFormValid = true

        if (name.value.isEmpty()) {
            // force an error to be built into ui state, to be displayed as an error
            savedStateHandle["key_name"] = name.copy(isError = true)
            isFormValid = false
        }

        if (phone.value.isEmpty() || !PhoneNumberUtils.isGlobalPhoneNumber(phone.getFullNumber())) {
            // force an error to be built into ui state, to be displayed as an error
            savedStateHandle["key_phone_number"] = phone.copy(isError = true)
            isFormValid = false
        }

        if (email.value.isEmpty() || !isValidEmail(email.value)) {
            // force an error to be built into ui state, to be displayed as an error
            savedStateHandle["key_email"] = email.copy(isError = true)
            isFormValid = false
        }

        // Consent is required only for logged-out users. Its error goes through errorEvents, not
        // savedState.
        if (!isLoggedIn && !consentAccepted) {
            // force an error to be built into ui state, to be displayed as an error
            errorEvents.value = true
            isFormValid = false
        }

        isFormValid
    }

    if (!validationPassed) return

    // The consent choice is stored only for logged-out users and only after validation has passed.
    if (!isLoggedIn) {
        // if logged out, persist the consent state
        resourceProvider.saveBoolean("contact_advertiser_consent", consentAccepted)
    }

    advertiserContactType.trackEvent(
        if (navigator.visitRequest != null) DetailSentVisitRequest.INSTANCE else DetailSentEmail.INSTANCE
    )

    val currentContactReason = contactReasonState.value
    val contactArguments = navigator.contactArguments
    val messageUiState = messageState.value
    // A hidden message field contributes an empty body, even if it still holds text.
    val requestBody = messageUiState.value.takeIf { messageUiState.isVisible }.orEmpty()

    // Ids that do not parse as numbers become null instead of failing the send.
    val contextIdLong = contactArguments.adInfo?.idRemote?.let(NumberParser::parseLongOrNull)
    val contextType = contactArguments.adInfo?.realtyType
    val contextEstateIdLong = contactArguments.adInfo?.estateId?.let(NumberParser::parseLongOrNull)
    val contextAgencyIdLong = contactArguments.agencyId?.let(NumberParser::parseLongOrNull)

    val formName = name.value.trimmed.toString()
    val formPhone = phone.getFullNumber().trimmed.toString()
    val formEmail = email.value.trimmed.toString()
    val formMessage = requestBody.trimmed.toString()

    // The default text is flagged when no contact has been sent yet or the trimmed message is
    // empty.
    val defaultMessage = !hasSentContact || formMessage.isEmpty()
    // Order matters: a visit request to an agency wins over a price proposal, and that wins over
    // an ad contact. If nothing matches, the type is null.
    val contact = when {
        contactArguments.isAgency && navigator.visitRequest != null -> ContactType.VISIT_REQUEST
        navigator.telreTroId != null -> ContactType.PRICE_PROPOSAL
        isAdContact() -> ContactType.AD
        contactArguments.isAgency && contactArguments.agencyId != null -> ContactType.AGENCY
        else -> null
    }

    // A reason is sent only while the reason selector is visible.
    val contactReasonType = currentContactReason.selectedReason?.type.takeIf { currentContactReason.isVisible }

    val form = ContactFormModel(
        contactType = contact,
        adRemoteId = contextIdLong,
        rty = contextType,
        estateId = contextEstateIdLong,
        entryPoint = contactArguments.entryPoint,
        agencyId = contextAgencyIdLong,
        fullName = formName,
        phone = formPhone,
        email = formEmail,
        message = formMessage,
        isDefaultMessage = defaultMessage,
        visitType = navigator.visitRequest?.visitType,
        availableDays = navigator.visitRequest?.availableDays,
        availableHours = navigator.visitRequest?.availableHours,
        proposedPrice = navigator.telreTroId,
        reductionPercentage = navigator.telreTroPercentage,
        isAdSaved = isFromAdList,
        contactReason = contactReasonType
    )

    sendContactRequest(form)
}
