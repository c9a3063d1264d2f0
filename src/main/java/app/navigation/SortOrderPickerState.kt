/*
 * Navigation action carrying a picker title and an untyped list of sort orders.
 */
package app.navigation

data class SortOrderPickerState(
    val title: String,
    val sortOrderList: ArrayList<*>,
) : NavigationAction
