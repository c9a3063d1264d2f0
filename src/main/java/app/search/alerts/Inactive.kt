package app.search.alerts

/**
 * The locality and alerts section is hidden: offline, alerts not adjustable or no location.
 */
object Inactive : ChoiceOwner
