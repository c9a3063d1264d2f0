package it.mivenia.android.mapdraw.presentation.aroundposition.model

/**
 * The travel mode of a search around a point: a plain circle, or by car, on foot or by bike.
 */
typealias TravelTimesMode = travel.mode.TravelMode
