package app.registration2

import analytics.Tracker

/** The analytics the registration screen reports its steps to; the same as [RegistrationViewModel.events]. */
val RegistrationViewModel.tracker: Tracker
    get() = events
