package agencyevents

/**
 * Open the contact form for the agency: the navigation action under the name the agency detail's
 * events use.
 */
typealias ContactClicked = app.navigation.ContactAdvertiser
