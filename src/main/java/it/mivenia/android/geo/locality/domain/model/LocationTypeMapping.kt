package it.mivenia.android.geo.locality.domain.model

/**
 * Switch map from [Location.Type] ordinals to case indexes with AREA as case 1 and POINT as case 2;
 * same as [LocationTypeReversedSwitchMap].
 */
typealias LocationTypeMapping = LocationTypeReversedSwitchMap
