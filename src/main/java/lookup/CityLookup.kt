package lookup

import app.locality.metro.CityStateModel
import app.map.model.CityMetroUiModel

/** The city of these lists whose municipality id is [key]; null when no city has it or [key] is null. */
fun CityStateModel.findItemByKey(key: String?): CityMetroUiModel? =
    key?.let { id -> cityList.firstOrNull { it.municipalityId == id } }
