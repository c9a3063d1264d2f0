package app.main

/** The bottom navigation state, under the name the main view model builds it by. */
typealias BottomBarState = BottomNavigationUiState
