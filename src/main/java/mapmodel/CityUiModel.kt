package mapmodel

/** A city of the metro map: its municipality id, name, icon and bounding box. */
typealias CityUiModel = app.map.model.CityMetroUiModel
