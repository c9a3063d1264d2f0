/*
 * Groups nullable string filters for an area agencies query; each argument must be passed, since
 * none has a default.
 */
package agency.data.model

data class AreaAgenciesQueryParams(
    val provinceId: String?,
    val cityId: String?,
    val galroRenId: String?,
    val microZoneId: String?,
    val points: String?,
    val latitude: String?,
    val longitude: String?,
    val radius: String?
)
