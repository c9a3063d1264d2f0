package app.registration2

import uievent.UiEvent

/** The user tapped the terms of service link of the registration; the host opens that page. */
data object TermsRequested : UiEvent

/** The user tapped the privacy policy link of the registration; the host opens that page. */
data object PrivacyRequested : UiEvent
