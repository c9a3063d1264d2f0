package search.results

/**
 * State of the results list under the locality header.
 */
interface LocalityHeaderState
