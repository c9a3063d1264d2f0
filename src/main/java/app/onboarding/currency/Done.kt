package app.onboarding.currency

/**
 * A picker closed with a choice: the keys picked, by the id of the list they were picked from.
 */
internal data class Done(val values: Map<String, List<String>>)
