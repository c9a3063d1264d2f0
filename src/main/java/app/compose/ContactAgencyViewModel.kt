package app.compose

/** The view model of the price proposal screen, under the name its content uses. */
typealias ContactAgencyViewModel = telretro.PhoneNumberFormatter
