package app.mapdraw2

import it.mivenia.android.geo.locality.domain.model.Location

/**
 * Builds the location picker's view model for the values only the screen knows: the label of the
 * user's own position and the type of location picked; the saved state and the repositories come
 * from the factory's own side.
 */
interface LocationPickerViewModelFactory {

    fun create(userLocationText: StringRes, locationType: Location.Type): LocationPickerViewModel
}
