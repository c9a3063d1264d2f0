package search.results

/**
 * A feedback the search results screen shows once: about a contacted ad ([ContactState]) or about
 * the search itself ([SearchFeedbackState]).
 */
interface ButtonSizes
