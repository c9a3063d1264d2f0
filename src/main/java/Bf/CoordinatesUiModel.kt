package Bf

/** A point given by latitude and longitude, as the screens show it. */
typealias CoordinatesUiModel = app.map.model.CoordinatesUiModel
