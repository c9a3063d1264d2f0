package profile

/**
 * The profile's sections state before the user's info has arrived: nothing to show yet.
 */
typealias CloseEvent = EmptyProfileSections
