package host

/**
 * Host activity that handles navigation arguments for its tabs on the profile's request.
 */
interface TabListener
