package profile

/**
 * The consent dialog is not shown.
 */
data object Hidden : ConsentState
