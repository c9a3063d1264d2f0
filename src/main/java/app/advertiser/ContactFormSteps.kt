package app.advertiser

/** The step of the contact form that asks for the reason of the contact. */
const val CONTACT_STEP_REASON = 0

/** The step of the contact form that asks for the message and the contact details. */
const val CONTACT_STEP_DETAILS = 1

/**
 * The step the contact form is at: the reason step while the reasons are offered and none is
 * picked yet, the details step otherwise.
 */
val ContactAdvertiserUiState.currentStep: Int
    get() = if (contactReasonState.isVisible && contactReasonState.currentSelection == null) {
        CONTACT_STEP_REASON
    } else {
        CONTACT_STEP_DETAILS
    }
