package analytics.events

import ad.detail2.AdInfo
import android.os.Parcelable
import app.analytics2.EntryPoint
import app.search4.ParcelableEvent
import it.mivenia.android.ad.detail.advertiser.domain.model.Phone
import app.label.AnalyticsLoggable
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class AdvertiserInfo(
    val agencyId: String?,
    val agencyName: String? = null,
    val courtId: String? = null,
    val courtName: String? = null,
    val phones: List<Phone>,
    val type: AdvertiserType
) : Parcelable, AnalyticsLoggable {
    /**
     * The advertiser of an ad's detail page, as the detail builds it from its agency: the agency's
     * name and phones, a private advertiser when [isPrivateAgency]. The detail's agency gives no
     * agency or court id here, so those stay null. The ad ([searchEvent]) is kept as [adInfo], for
     * the forms the advertiser is written to from; its id, position and search ([adId],
     * [adPosition], [tipoAnnuncio]), the page's [entryPoint] and the agency flag ([isAgency]; the
     * kind comes from [isPrivateAgency]), logo, display name and website describe the page, not the
     * advertiser, and are not kept.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(
        adId: String?,
        searchEvent: AdInfo,
        isAgency: Boolean,
        agencyIcon: String?,
        agencyName: String?,
        agencyNameSafe: String?,
        agencyWebsite: String?,
        isPrivateAgency: Boolean,
        agencyPhoneNumbers: List<Phone>,
        adPosition: Int?,
        tipoAnnuncio: ParcelableEvent?,
        entryPoint: EntryPoint,
    ) : this(
        agencyId = null,
        agencyName = agencyName,
        phones = agencyPhoneNumbers,
        type = if (isPrivateAgency) AdvertiserType.PRIVATE else AdvertiserType.AGENCY,
    ) {
        this.adInfo = searchEvent
    }

    /**
     * Same as the four-argument constructor, for Java callers that pass the mask of the defaulted
     * parameters (the court's id and name) as [defaults]; the court stays unknown.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(agencyId: String?, agencyName: String?, phones: List<Phone>, type: AdvertiserType, defaults: Int) :
        this(agencyId, agencyName, phones, type)

    /** An advertiser with no court: its id, name, phones and kind, as the messaging thread gives it. */
    constructor(agencyId: String?, agencyName: String?, phones: List<Phone>, type: AdvertiserType) :
        this(agencyId, agencyName, null, null, phones, type)

    /**
     * An advertiser as a screen tracks it: its id, its kind and the screen it was seen from
     * ([viewFlow]); it has no name or phones.
     */
    constructor(id: String?, type: AdvertiserType, viewFlow: EntryPoint) : this(id, null, null, null, emptyList(), type) {
        this.viewFlow = viewFlow
    }

    /** The screen the advertiser was seen from, when tracked; not parcelled. */
    @IgnoredOnParcel
    var viewFlow: EntryPoint? = null

    /** The ad of the detail page the advertiser was seen on, when built from one; not parcelled. */
    @IgnoredOnParcel
    var adInfo: AdInfo? = null

    /** The advertiser's id, [agencyId], as the lead's receiver id. */
    val id: String?
        get() = agencyId
}
