/*
 * Lets search model code refer to metro2.MetroStationUiModel from this package.
 */
package search.model

typealias MetroStationUiModel = metro2.MetroStationUiModel
