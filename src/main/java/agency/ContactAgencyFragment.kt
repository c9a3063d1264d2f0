package agency

/**
 * Marks an activity that can host the contact-agency screen.
 */
interface ContactAgencyFragment
