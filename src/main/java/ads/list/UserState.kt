package ads.list

/**
 * Who is looking at the saved ads list, which decides the empty view shown.
 */
interface CollectionTypeState

/**
 * Same as CollectionTypeState.
 */
typealias UserState = CollectionTypeState

/**
 * The list is shown while a locality is being selected.
 */
object SelectLocalityUiState : CollectionTypeState
