package app.filter

/**
 * The searches list's dispatching function, under the name the fragment uses: mode 0 builds the
 * view model for a saved state handle, any other mode selects the clicked filter chip.
 */
typealias PickerSelectionState = SearchesViewModelFactory
