package app.main

/**
 * The synced ads of the user were counted.
 */
object FiltersListState : ErrorMessage
