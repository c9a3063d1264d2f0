package app.agency.events

/**
 * How the user asked to contact the agency.
 */
sealed interface AgencyContactType

object MessageContact : AgencyContactType

object PhoneContact : AgencyContactType
