package it.mivenia.android.geo.locality.domain.model

import android.os.Parcel
import android.os.Parcelable
import it.mivenia.android.annotations.minification.KeepGsonModel
import it.mivenia.android.geo.city.domain.model.City
import locality.model.SuggestionMatch
import app.pages.ParcelCreator

/** Search suggestion for a locality. */
@KeepGsonModel
class LocalitySearchSuggestion(
    /** Full name of the city. */
    var fullCityName: String? = null,
    /** Localized city name. */
    var localizedCityName: String? = null,
    /** City from search. */
    val city: City? = null,
    /** Location this suggestion points to. */
    var location: Location,
) : Parcelable {

    /**
     * Transient, so Gson skips this field. writeToParcel does not write it either, so it is lost
     * on both paths.
     */
    @Transient
    var i18nMap: Map<String, String>? = null

    @Transient
    var matchingRange: SuggestionMatch? = null

    fun hasValidCity(): Boolean {
        // True only when city is non-null and flagged as an urban area.
        return city?.isUrbanArea() == true
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        // Equality uses only location and fullCityName. Two suggestions that differ only in
        // localizedCityName or city are equal.
        return (other as LocalitySearchSuggestion).let {
            location == it.location && fullCityName == it.fullCityName
        }
    }

    override fun hashCode(): Int {
        // Hashes the same two fields equals compares. A null fullCityName hashes to 0.
        var result = fullCityName.hashCode()
        result = 31 * result + location.hashCode()
        return result
    }

    /**
     * True when the location is a city or zones search and [city] has at least one zone.
     */
    fun hasCityResults() =
        (location.type == Location.Type.CITY || location.type == Location.Type.ZONES) &&
            city != null && city.numzone > 0

    /**
     * True when the location is a city or zones search but [city] is missing.
     */
    fun isMissingCity() =
        (location.type == Location.Type.CITY || location.type == Location.Type.ZONES) && city == null

    /** The name shown for the suggestion: the localized city name, else the full city name. */
    fun displayName(): String? = localizedCityName ?: fullCityName

    /** Shows the suggestion under [label], kept as its full city name. */
    fun applyLabel(label: String?) {
        fullCityName = label
    }

    /** A copy of the suggested location, to select without changing the suggestion. */
    fun toLocation(): Location = location.copy()

    /** The label the suggestion is shown and selected under; same as [displayName]. */
    fun getLabel(): String? = displayName()

    /** The text under the suggestion's name: its localized city name. */
    fun getDescription(): String? = localizedCityName

    fun isZone(): Boolean = location.type == Location.Type.ZONES

    fun isArea(): Boolean = location.type == Location.Type.AREA

    fun isCity(): Boolean = location.type == Location.Type.CITY

    /** The zone switch can be used only for a city or zones search whose city has zones. */
    fun isSwitchEnabled(): Boolean = hasCityResults()

    /** The zone switch is on when the location already holds a zone selection. */
    fun isSwitchChecked(): Boolean = location.hasZones()

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes fullCityName, localizedCityName, city, then location. The reading side must consume
     * them in exactly this order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(this@LocalitySearchSuggestion.fullCityName)
            writeString(this@LocalitySearchSuggestion.localizedCityName)
            writeParcelable(this@LocalitySearchSuggestion.city, flags)
            writeParcelable(location, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LocalitySearchSuggestion> = ParcelCreator(15) as Parcelable.Creator<LocalitySearchSuggestion>
    }

}
