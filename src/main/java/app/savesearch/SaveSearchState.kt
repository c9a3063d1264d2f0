package app.savesearch

/**
 * State of the locality part of the save-search screen; [ActiveSearchState] is the state with a
 * located search row.
 */
interface SaveSearchState
