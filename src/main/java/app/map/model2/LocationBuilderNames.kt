package app.map.model2

import it.mivenia.android.geo.locality.domain.model.Location
import it.mivenia.android.geo.locality.domain.model.LocationBuilder

/** The displayed name of the location being built, kept as [LocationBuilder.formattedName]. */
var LocationBuilder.displayName: String?
    get() = formattedName
    set(value) {
        formattedName = value
    }

/** The type of the location being built, kept as [LocationBuilder.type]. */
var LocationBuilder.locationType: Location.Type?
    get() = type
    set(value) {
        type = value
    }
