package app.model

import android.os.Parcelable

/**
 * Detail of an agency, or of a court, as shown by the agency screens.
 */
sealed class AgencyDetailUiModel(
    @Suppress("UNUSED_PARAMETER") agents: List<Agent2>?,
    @Suppress("UNUSED_PARAMETER") phones: List<Phone2>?,
    @Suppress("UNUSED_PARAMETER") schedule: List<ScheduleDay>?,
) : Parcelable {
    abstract val agencyId: String
    abstract val name: String
    abstract val url: String
    abstract val description: String
    abstract val keyUrl: String
    abstract val constructorFlag: Int
    abstract val address: String?
    abstract val agents: List<Agent2>?
    abstract val logo: String?
    abstract val location: Location2?
    abstract val partnership: String?
    abstract val phones: List<Phone2>?
    abstract val realEstateCount: Int?
    abstract val realEstateSoldCount: Int?
    abstract val timeContract: Int?
    abstract val website: String?
    abstract val schedule: List<ScheduleDay>?

    /** The agency's presentation, as its overview's caption ("About us: ...") shows it. */
    val caption: String
        get() = description

    /** How many listings the agency has on the site, of every contract, as its overview's first label counts them. */
    val rentCount: Int?
        get() = realEstateCount

    /** How many properties the agency has sold, as its overview's "Sold" label counts them. */
    val saleCount: Int?
        get() = realEstateSoldCount

    /** The id of the agency. */
    fun id(): String = agencyId

    /** The phone numbers of the agency, if any. */
    fun phones(): List<Phone2>? = phones

    /** Where the agency is, if known. */
    fun coordinates(): Location2? = location

    /** The address of the agency's logo image, if it has one. */
    fun logoUrl(): String? = logo

    /** The address of the agency's page with its legal information; empty when it has none. */
    fun legalInfoUrl(): String = url
}
