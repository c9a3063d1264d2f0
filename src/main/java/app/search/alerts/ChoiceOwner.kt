package app.search.alerts

/**
 * State of the locality and alerts section of the edit-search screen: [Active] shows it, [Inactive]
 * hides it.
 */
sealed interface ChoiceOwner
