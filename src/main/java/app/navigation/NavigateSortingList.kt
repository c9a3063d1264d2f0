package app.navigation

/**
 * Shows the sort orders of [sortOrderList] to choose one.
 */
data class NavigateSortingList(val sortOrderList: ArrayList<*>) : NavigationAction
