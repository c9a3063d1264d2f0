package profile

/**
 * State of the profile screen's sections.
 */
interface ProfileSections
