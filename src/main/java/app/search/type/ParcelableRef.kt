package app.search.type

import android.os.Parcelable

/**
 * How a search or a location was made: from the search bar, on the map, drawn, by metro or by
 * travel time. Each kind parcels itself.
 */
abstract class ParcelableRef : Parcelable
