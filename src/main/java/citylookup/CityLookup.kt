package citylookup

import app.locality.metro.CityStateModel
import mapmodel.CityUiModel

/** The city of [state] whose municipality id is [id]; null when [id] is null or no city has it. */
fun findCityById(state: CityStateModel, id: String?): CityUiModel? =
    id?.let { state.cityList.firstOrNull { city -> city.municipalityId == it } }
