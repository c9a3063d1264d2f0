package app.advertiser

import contactform.ContactReason
import contactform.LeadFormModel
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

    override suspend fun invoke(scope: CoroutineScope) {
        val form = viewModel.uiState.value
        val contactArgs = viewModel.arguments.contactArgs
        if (saveAd) {
            viewModel.onSaveAdChecked(true)
        }
        viewModel.sendContactRequest(
            LeadFormModel(
                contactReason = form.reasons.selected?.reason ?: ContactReason.REQUEST_INFO,
                name = name.value,
                email = email.value,
                phone = phone.value,
                message = form.message.text,
                consentGiven = consent,
                adId = contactArgs.adId,
                agencyId = if (contactArgs.isAgency) contactArgs.advertiserId else null,
            ),
        )
    }
}
