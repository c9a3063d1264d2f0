package app.search.alerts

import com.google.android.libraries.places.api.model.Place

/** The name of the place, as the Places SDK now calls it: its display name. */
internal val Place.name: String?
    get() = displayName
