package actions

/** The contact arguments an ad action of the saved ads list hands to the contact screens. */
typealias AdActionArgs = contact.ContactArguments
