package telviro

/**
 * State of the visit scheduling screen: loading, loaded or failed.
 */
interface ViewState
