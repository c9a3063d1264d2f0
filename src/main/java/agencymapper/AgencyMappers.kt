package agencymapper

import agency.data.model.AgencyDetailDataResponse
import app.model.Agency2
import app.model.Agent
import app.model.AgencyDetailUiModel
import app.model.Court
import app.model.Location
import app.model.Phone
import app.model.ScheduleDay

/** The response's type of a court (auctions by a court), as opposed to an agency. */
private const val TYPE_COURT = "court"

/**
 * The agency (or court) detail the agency screens show, from the server's response. [agencyId] is
 * the id the screen was opened with; [detailId] is the listing's detail id when the detail comes
 * from a listing (a court is known by it), null on the agency's own view.
 */
fun AgencyDetailDataResponse.toAgencyDetailUiModel(agencyId: String, detailId: String?): AgencyDetailUiModel {
    val agents = agents?.mapTo(ArrayList()) { Agent(it.id, it.name, it.surname, it.gender, it.thumb) }
    val location = geography?.let { geography ->
        geography.geolocation?.let {
            Location(it.latitude, it.longitude, geography.municipality.name, geography.province.name)
        }
    }
    val phones = contacts?.phones?.mapTo(ArrayList()) { Phone(it.type, it.number) }
    val schedule = schedule?.mapTo(ArrayList()) { ScheduleDay(it.label, it.periods, it.isOpen, it.isToday) }
    val address = geography?.street
    return if (type == TYPE_COURT) {
        Court(
            detailId ?: id.toString(), name, agencyId, name, webUrl, description, keyUrl, constructorFlag, address,
            agents, logo, location, partnership, phones, realEstateCount, realEstateSoldCount, timeContract,
            externalUrl, schedule,
        )
    } else {
        Agency2(
            agencyId, name, webUrl, description, keyUrl, constructorFlag, address, agents, logo, location,
            partnership, phones, realEstateCount, realEstateSoldCount, timeContract, externalUrl, schedule,
        )
    }
}
