/*
 * Holds the bottom menu's items and selected item id, both nullable.
 */
package app.main

data class BottomNavigationUiState(
    val items: ArrayList<app.ui.model2.MenuItemUiModel>?,
    val selectedItemId: Int?
)
