package app.search.alerts

/**
 * State of the locality and alerts section of the edit-search screen: [Active] shows it, [Inactive]
 * hides it. Not sealed: [Active] is compiled apart from this interface.
 */
interface ChoiceOwner
