package host

/**
 * Host activity that switches to a saved-items tab (saved ads or saved searches) on the profile's
 * request.
 */
interface SecondaryListener
