package agency.map

/** Detail state before the detail is known: the contact button is left as it is. */
data object LocalitySearchViewModel : MapEvent
