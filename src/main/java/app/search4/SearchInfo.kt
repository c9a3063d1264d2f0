package app.search4

import app.label.AnalyticsLoggable

/**
 * Search filters attached to analytics events. Every filter is nullable; null means the filter is
 * unset.
 */
class SearchInfo(
    val contract: String?,
    val typology: List<FilterOption>?,
    val minPrice: Long?,
    val maxPrice: Long?,
    val minSurface: Long?,
    val maxSurface: Long?,
    val minRooms: Long?,
    val bathrooms: String?
) : AnalyticsLoggable {

    /** The search of [contract] alone, with no filter known yet (as a deeplink search is tracked before it is read). */
    constructor(contract: String?) : this(contract, null, null, null, null, null, null, null)

    /**
     * The search [tracked] as the save search sheet reports it when it opens: the filters of the
     * tracked search, with where the sheet was opened from ([entryPoint], [entrySource]), the
     * alerts chosen ([recurrence]), the active search switch, the results count and the extra
     * analytics parameters.
     */
    constructor(
        entryPoint: app.analytics2.EntryPoint?,
        tracked: SearchInfo,
        recurrence: RecurrenceType,
        entrySource: SearchEntrySource,
        activeSearchEnabled: Boolean?,
        totalResults: Int?,
        extraParams: Map<*, *>?,
    ) : this(
        tracked.contract,
        tracked.typology,
        tracked.minPrice,
        tracked.maxPrice,
        tracked.minSurface,
        tracked.maxSurface,
        tracked.minRooms,
        tracked.bathrooms,
    ) {
        this.entryPoint = entryPoint
        this.recurrence = recurrence
        this.entrySource = entrySource
        this.activeSearchEnabled = activeSearchEnabled
        this.totalResults = totalResults
        this.extraParams = extraParams
    }

    /** Where the save search sheet was opened from; null when not reported by the sheet. */
    var entryPoint: app.analytics2.EntryPoint? = null
        private set

    /** The alerts chosen for the search; null when not reported by the sheet. */
    var recurrence: RecurrenceType? = null
        private set

    /** What opened the save search sheet; null when not reported by the sheet. */
    var entrySource: SearchEntrySource? = null
        private set

    /** Whether active search is on for the search; null when not chosen or not reported. */
    var activeSearchEnabled: Boolean? = null
        private set

    /** The number of results of the search; null when unknown. */
    var totalResults: Int? = null
        private set

    /** The extra analytics parameters of the search; null when there are none. */
    var extraParams: Map<*, *>? = null
        private set
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        other ?: return false
        // Exact class match rather than an is check, so a subclass instance never equals a
        // SearchInfo.
        if (javaClass != other::class.java) return false

        other as SearchInfo

        if (contract != other.contract) return false
        // ArrayList equality compares elements in order, so the same typologies in another order
        // differ.
        if (typology != other.typology) return false
        if (minPrice != other.minPrice) return false
        if (maxPrice != other.maxPrice) return false
        if (minSurface != other.minSurface) return false
        if (maxSurface != other.maxSurface) return false
        if (minRooms != other.minRooms) return false
        if (bathrooms != other.bathrooms) return false

        return true
    }

    override fun hashCode(): Int {
        // the always-null category after contract only adds a factor
        var result = 31 * (contract?.hashCode() ?: 0)
        result = 31 * result + (typology?.hashCode() ?: 0)
        result = 31 * result + (minPrice?.hashCode() ?: 0)
        result = 31 * result + (maxPrice?.hashCode() ?: 0)
        result = 31 * result + (minSurface?.hashCode() ?: 0)
        result = 31 * result + (maxSurface?.hashCode() ?: 0)
        result = 31 * result + (minRooms?.hashCode() ?: 0)
        // the always-null maxRooms only adds a factor
        result = 31 * 31 * result + (bathrooms?.hashCode() ?: 0)
        // the always-null trailing filters only scale the result
        return result * -844471871
    }

    // Filters not carried by this class are always reported as null
    override fun toString(): String {
        return "SearchInfo(searchId=null, searchType=null, country=null, region=null, province=null, city=null, cityName=null, provinceName=null, regionName=null, countryName=null, isocronousMethod=null, isocronousRange=null, macroZones=null, microZones=null, metroLines=null, metroStations=null, contract=$contract, category=null, typology=$typology, minPrice=$minPrice, maxPrice=$maxPrice, minSurface=$minSurface, maxSurface=$maxSurface, minRooms=$minRooms, maxRooms=null, bathrooms=$bathrooms, propertyCondition=null, propertyType=null, floor=null, garage=null, heating=null, garden=null, efficiency=null, otherFeatures=null, excludeAuctions=null, hasVirtualTour=null, isIncomePropertyFilter=null, sortCriteria=null, sortOrder=null, viewType=null, availableForStudents=null, keywords=null, circles=null, points=null)"
    }
}
