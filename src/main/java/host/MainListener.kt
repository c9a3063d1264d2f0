package host

/**
 * Host activity that opens the main screens (such as recent ads) on the profile's request.
 */
interface MainListener
