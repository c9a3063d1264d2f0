package profile

/**
 * Whether the consent dialog for the user's country is to be shown.
 */
interface ConsentState
