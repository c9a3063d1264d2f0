/*
 * Holds one real estate ad, with the fields named as the JSON names them, and derives the flags
 * and labels that screens and events read from it. Several accessors only rename snake_case or
 * Italian fields. Equality and hashing use only the id pair. The Parcelable path needs the private
 * Parcel constructor to read every field in exactly the order writeToParcel writes it: nullable
 * objects and lists carry a leading 0/1 presence int, lists carry a size, and the companion
 * helpers decode those layouts. Nested ads (immobili, porzioni) go through the same constructor
 * and writer recursively, so one layout change affects the whole tree.
 */
package it.mivenia.android.ad.domain.model

import android.os.Parcel
import android.os.Parcelable
import extensions.hasItems
import it.mivenia.android.ad.detail.adv.data.model.AdvPromoBox
import it.mivenia.android.ad.detail.advertiser.domain.model.Agency
import it.mivenia.android.ad.detail.advertiser.domain.model.Agent
import it.mivenia.android.ad.detail.domain.model.Costs
import it.mivenia.android.ad.detail.domain.model.ExtDetail
import it.mivenia.android.ad.detail.domain.model.ExternalUrl
import it.mivenia.android.ad.detail.domain.model.Feature
import it.mivenia.android.ad.detail.domain.model.ImageTag
import it.mivenia.android.ad.detail.domain.model.KeyFeature
import it.mivenia.android.ad.detail.domain.model.KeyFeaturesGroup
import it.mivenia.android.ad.detail.domain.model.Section
import it.mivenia.android.ad.detail.energy.presentation.model.EnergyClass
import it.mivenia.android.ad.detail.mortgage.domain.model.MortgageDetail
import it.mivenia.android.ad.detail.summary.domain.model.DiscountedPrice
import it.mivenia.android.ad.detail.summary.presentation.DetailInfo
import it.mivenia.android.ad.detail.surface.data.model.Consistency
import it.mivenia.android.annotations.minification.KeepGsonModel
import listings.ParamsMapper
import app.listings.RowItem
import utils.DimensUtils
import java.io.Serializable
import java.util.Date

/**
 * Every property has a default, so an Ad can be built with no arguments. The count fields
 * (immagini_count, videosCount, planimetrieCount) take their list's size only as a default. After
 * that they are kept and parceled on their own, so a caller that passes a count can make it differ
 * from the list.
 */
@KeepGsonModel
class Ad(
    var id: String? = null,

    var uuid: String? = null,

    var code: String? = null,

    var idParent: String? = null,

    var isSubAd: Boolean = false,

    val isNuove_costruzioni: Boolean = false,

    var description: String? = null,

    val city: String? = null,

    val title: String = "",

    val prezzo: Long = 0,

    val prezzo_formatted_label: String? = null,

    val contratto: String? = null,

    val immagini: List<String> = emptyList(),

    val immaginiHd: List<String> = emptyList(),

    val immagini_count: Int = immagini.size,

    val imagesTags: List<ImageTag> = emptyList(),

    val videos: List<String> = emptyList(),

    val videosCount: Int = videos.size,

    val planimetrie: List<String> = emptyList(),

    val planimetrieCount: Int = planimetrie.size,

    val planimetrieHd: List<String> = emptyList(),

    val virtualTour: String? = null,

    val latitude: String? = null,

    val longitude: String? = null,

    val nomeContratto: String? = null,

    val remote_id: String = "",

    val tipologia: String? = null,

    val flagind: String? = null,

    val catId: String? = null,

    val address2: String? = null,

    val address3: String? = null,

    val address4: String? = null,

    val region: String? = null,

    val geoHash: String? = null,

    var webservices_query: Serializable? = null,

    val tipId: String? = null,

    var agency: Agency? = null,

    val isAstaV2: Boolean = false,

    val extDetail: ExtDetail? = null,

    val detailInfoList: List<DetailInfo> = emptyList(),

    var immobili: List<Ad> = emptyList(),

    val porzioni: List<Ad> = emptyList(),

    val mortgageDetail: MortgageDetail? = null,

    val bannerTop: ParamsMapper? = null,

    var keyFeaturesGroups: List<KeyFeaturesGroup>? = null,

    val keyFeatures: List<KeyFeature>? = null,

    val formatted_rooms_label: String? = null,

    val formatted_surface_label: String? = null,

    val prezzo_formatted_label_range: String? = null,

    val rooms: String? = null,

    val bedrooms: String? = null,

    val isFull: Boolean = false,

    val rif: String? = null,

    val brokerageId: String? = null,

    val surface: Int = 0,

    val isLuxury: Boolean = false,

    val prezzo_stanza: Map<String, String>? = null,

    val disp_letto: String? = null,

    val likes: String = "0",

    val dislikes: String = "0",

    val is_asta: Boolean = false,

    var isRemote_disabled: Boolean = false,

    val isStanza: Boolean = false,

    val discountedPrice: DiscountedPrice? = null,

    val imageLabels: List<String?> = emptyList(),

    val planLabels: List<String?> = emptyList(),

    val videosThumbs: List<String?> = emptyList(),

    val prezzo_label: String? = null,

    val floor: String? = null,

    val featuresTags: List<String?> = emptyList(),

    val costs: Costs? = null,

    val schedules: List<Feature> = emptyList(),

    val fotoPlan: String? = null,

    val agent: Agent? = null,

    val roomAvailability: Section? = null,

    val roomInfo: Section? = null,

    val roomIdealHousemate: Section? = null,

    val roomResidentsInfo: Section? = null,

    val isLot: Boolean = false,

    val site_url: String? = null,

    val externalUrl: ExternalUrl? = null,

    val consistency: Consistency? = null,

    val formatted_bathrooms_label: String? = null,

    val energyClass: EnergyClass? = null,

    val isAdNew: Boolean = false,

    val visibilityFlag: Feature? = null,

    val plainProperties: String? = null,

    val is_doppio_contratto: Boolean = false,

    val doppio_contratto: Map<String, String>? = null,

    val canBeTranslated: Boolean = false,

    val translationToken: String? = null,

    val descriptionLanguage: String? = null,

    val presentedBy: String? = null,

    val capienza: String? = null,

    val isPortion: Boolean = false,

    val rowTitle: String? = null,

    val creationDate: Date? = null,

    val lastUpdateDate: Date? = null,

    var isUnread: Boolean = false,

    var isTelreTroEnabled: Boolean = false,

    val analytics: Serializable? = null,

    val advPromoBoxes: List<AdvPromoBox>? = null,
) : Parcelable, RowItem {
    /** An ad's row has no fixed height: it takes the height its content needs. */
    override val rowHeight: Int
        get() = android.view.ViewGroup.LayoutParams.WRAP_CONTENT

    /** The id of the ad on the server, as the JSON names it [remote_id]; empty when unknown. */
    val remoteId: String
        get() = remote_id

    /** The formatted price, as the summaries read it; same as [prezzo_formatted_label]. */
    val prezzoFormattedLabel: String?
        get() = prezzo_formatted_label

    /** The formatted surface, as the summaries read it; same as [formatted_surface_label]. */
    val formattedSurfaceLabel: String?
        get() = formatted_surface_label

    /** The formatted bathrooms count, as the summaries read it; same as [formatted_bathrooms_label]. */
    val formattedBathroomsLabel: String?
        get() = formatted_bathrooms_label

    /** The number of photos; same as [immagini_count]. */
    val immaginiCount: Int
        get() = immagini_count

    /** Whether the ad was taken down on the server; same as [isRemote_disabled]. */
    var isRemoteDisabled: Boolean
        get() = isRemote_disabled
        set(value) {
            // Writes through to the snake_case field, so isRemote_disabled, isRemoteDisabled and
            // isExcludedFromTracking always agree.
            isRemote_disabled = value
        }

    /** Ads taken down on the server are left out of the tracked detail events. */
    val isExcludedFromTracking: Boolean
        get() = isRemote_disabled

    /** The units of a project: its sub ads ([immobili]); set, only the ads among the values are kept. */
    var units: List<Any?>
        get() = immobili
        set(value) {
            // filterIsInstance drops nulls and anything that is not an Ad. For example, [adA,
            // null, "x", adB] stores [adA, adB], and that is what the getter returns afterwards.
            immobili = value.filterIsInstance<Ad>()
        }

    // The flag is parceled, so a sub ad stays marked after being passed between screens.
    fun markAsSubAd() {
        this.isSubAd = true
    }

    /** The ad's id on the server, as the contact events report it; same as [remoteId]. */
    fun host(): String? = remoteId

    /** The "rty" entry of the webservices query, as the contact events report it; see [webservicesRty]. */
    fun loginStatus(): String? = webservicesRty

    // The "rty" entry of the webservices query, when the query is a map
    val webservicesRty: String
        get() {
            // Reads the var property once, so the type check and the cast work on the same value.
            val webservicesMap = this.webservices_query
            // Any Map passes the check, and its keys are treated as String without being checked.
            // Only get("rty") is used afterwards. A null query, or one that is not a map, gives
            // null here.
            val rtyNullable = if (webservicesMap is Map<*, *>) webservicesMap as Map<String, Any?> else null
            // A missing entry or a non-String value gives "". For example, a map holding "rty" ->
            // "nc" gives "nc", and one holding "rty" -> 5 gives "".
            return (rtyNullable?.get("rty") as? String).orEmpty()
        }

    // The constant is on the left of ==, so a null flagind simply gives false.
    fun isFlagind2(): Boolean = "2" == flagind

    /** Whether the position is only approximate (address flag 2), drawn as an area, not a marker. */
    fun hasApproximateLocation(): Boolean = isFlagind2()

    /** The ad id as text, "null" when unset (keys of the saved and chat maps). */
    fun idAsString(): String = id.toString()

    /** Whether both coordinates are given; as for an agency, "0" and "0.0" count as missing. */
    fun hasCoordinates(): Boolean = latitude != null && latitude != "0" && latitude != "0.0" &&
        longitude != null && longitude != "0" && longitude != "0.0"

    /** Whether the detail lists sub ads (the units of a project) to pin on the map. */
    fun hasSubAds(): Boolean = extDetail?.hasAds() == true

    // The consistency's feature list is judged by the hasItems extension. When consistency is
    // null, the extension receives null.
    val isConsistent: Boolean get() = consistency?.totFeatureList.hasItems()

    val hasImmobili: Boolean
        get() = this.immobili.isNotEmpty()

    // When there is no agency, the result is false.
    val isAgencyEnabled: Boolean get() = this.agency?.hasPhones ?: false

    val hasPorzioni: Boolean get() = porzioni.isNotEmpty()

    // Unlike hasCoordinates, this parses the coordinates instead of comparing raw strings. A
    // result of exactly 0.0 for either axis counts as no position.
    val hasLocation: Boolean get() {
        val parsedLatitude = DimensUtils.parseCoordinate(latitude)
        val parsedLongitude = DimensUtils.parseCoordinate(longitude)
        return if (parsedLatitude != 0.0 && parsedLongitude != 0.0) {
            true
        } else {
            // Only multi-lot auctions fall back to their lots. Every other ad without its own
            // coordinates has no location.
            if (!hasMultipleLots) return false
            // True when any lot of the detail has a location by its own rule, which can recurse
            // into that lot's own lots. A null extDetail or a null ads list gives false.
            extDetail?.ads?.any { it.hasLocation } ?: false
        }

    }

    // Uses the stored count, not videos.size, so it follows whatever count came from JSON or from
    // the parcel.
    val hasVideos get() = this.videosCount > 0

    val hasVisitButton get() = this.agency?.hasVisitButton ?: false

    // Because extDetail is a val, the == true check smart-casts it to non-null, so the second
    // operand reads it without a safe call. Both the auction flag and a non-null URL are needed.
    val isAuction get() = extDetail?.hasAuctionPvp == true && extDetail.auctionPvp?.url != null

    // A null extDetail counts as 0 units. For example, countImmobili 1 gives false and 2 gives
    // true, but only when isAstaV2 is set.
    val hasMultipleLots get() = isAstaV2 && (extDetail?.countImmobili ?: 0) > 1

    /** Same as [visibilityFlag], as the summary mapper reads it. */
    val feature: Feature? get() = visibilityFlag

    // Either source is enough: an "rty" of "nc" in the webservices query, or the flag from JSON.
    fun isNewConstruction() = "nc" == webservicesRty || this.isNuove_costruzioni

    // True when at least one key feature has an icon. A null or empty list gives false.
    fun hasKeyFeatureValue(): Boolean = keyFeatures?.any { it.icon != null } ?: false

    // Only the exact string "1" means sale. Any other value, null included, is reported as "rent".
    fun getContractType(): String {
        return if (contratto == "1") "sale" else "rent"
    }

    // Two ads are equal when their classes are exactly Ad and both id and remote_id match; every
    // other field is ignored. For example, two copies with the same ids but different titles or
    // prices are equal, and two ads with null ids are equal when their remote_ids match.
    override fun equals(o: Any?): Boolean {
        if (this === o) {
            return true
        }
        if (o == null || Ad::class.java != o.javaClass) {
            return false
        }
        val ad = o as Ad
        if (id != ad.id) {
            return false
        }
        return remote_id == ad.remote_id
    }

    // Mixes the same two fields as equals, so equal ads hash alike. A null id counts as 0. For
    // example, id "7" and remote_id "9" give 31 * 55 + 57 = 1762.
    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + remote_id.hashCode()
        return result
    }

    // Reads each field in the exact order writeToParcel writes it, because a Parcel has no field
    // names. Inserting, removing or reordering a read here without the same change in the writer
    // shifts every later value. Non-null String fields (title, remote_id, likes, dislikes) fall
    // back to orEmpty. Counts are read as stored, not recomputed from their lists.
    private constructor(`in`: Parcel) : this(
        id = `in`.readString(),
        uuid = `in`.readString(),
        code = `in`.readString(),
        idParent = `in`.readString(),
        isSubAd = `in`.readInt() == 1,
        isNuove_costruzioni = `in`.readInt() == 1,
        description = `in`.readString(),
        city = `in`.readString(),
        title = `in`.readString().orEmpty(),
        prezzo = `in`.readLong(),
        prezzo_formatted_label = `in`.readString(),
        contratto = `in`.readString(),
        immagini = ArrayList<String>().also { `in`.readStringList(it) },
        immaginiHd = ArrayList<String>().also { `in`.readStringList(it) },
        immagini_count = `in`.readInt(),
        imagesTags = readImagesTagFromParcel(`in`),
        videos = ArrayList<String>().also { `in`.readStringList(it) },
        videosCount = `in`.readInt(),
        planimetrie = ArrayList<String>().also { `in`.readStringList(it) },
        planimetrieCount = `in`.readInt(),
        planimetrieHd = ArrayList<String>().also { `in`.readStringList(it) },
        virtualTour = `in`.readString(),
        latitude = `in`.readString(),
        longitude = `in`.readString(),
        nomeContratto = `in`.readString(),
        remote_id = `in`.readString().orEmpty(),
        tipologia = `in`.readString(),
        flagind = `in`.readString(),
        catId = `in`.readString(),
        address2 = `in`.readString(),
        address3 = `in`.readString(),
        address4 = `in`.readString(),
        region = `in`.readString(),
        geoHash = `in`.readString(),
        webservices_query = `in`.readSerializable(),
        tipId = `in`.readString(),
        agency = if (`in`.readInt() == 0) null else Agency(`in`),
        isAstaV2 = `in`.readInt() == 1,
        extDetail = if (`in`.readInt() == 0) null else ExtDetail(`in`),
        detailInfoList = readTypedListFromParcel(`in`) { DetailInfo(it) },
        immobili = readTypedListFromParcel(`in`) { Ad(it) },
        porzioni = readTypedListFromParcel(`in`) { Ad(it) },
        mortgageDetail = if (`in`.readInt() == 0) null else MortgageDetail(`in`),
        bannerTop = `in`.readParcelable(ParamsMapper::class.java.getClassLoader()),
        keyFeaturesGroups = readKeyFeaturesGroupsFromParcel(`in`),
        keyFeatures = readKeyFeaturesFromParcel(`in`),
        formatted_rooms_label = `in`.readString(),
        formatted_surface_label = `in`.readString(),
        prezzo_formatted_label_range = `in`.readString(),
        rooms = `in`.readString(),
        bedrooms = `in`.readString(),
        isFull = `in`.readInt() == 1,
        rif = `in`.readString(),
        brokerageId = `in`.readString(),
        surface = `in`.readInt(),
        isLuxury = `in`.readInt() == 1,
        prezzo_stanza = readRoomPricesFromParcel(`in`),
        disp_letto = `in`.readString(),
        likes = `in`.readString().orEmpty(),
        dislikes = `in`.readString().orEmpty(),
        is_asta = `in`.readInt() == 1,
        isRemote_disabled = `in`.readInt() == 1,
        isStanza = `in`.readInt() == 1,
        discountedPrice = if (`in`.readInt() == 0) null else DiscountedPrice(`in`),
        imageLabels = ArrayList<String>().also { `in`.readStringList(it) },
        planLabels = ArrayList<String>().also { `in`.readStringList(it) },
        videosThumbs = ArrayList<String>().also { `in`.readStringList(it) },
        prezzo_label = `in`.readString(),
        floor = `in`.readString(),
        featuresTags = ArrayList<String>().also { `in`.readStringList(it) },
        costs = if (`in`.readInt() == 0) null else Costs(`in`),
        schedules = readTypedListFromParcel(`in`) { Feature(it) },
        fotoPlan = `in`.readString(),
        agent = if (`in`.readInt() == 0) null else Agent(`in`),
        roomAvailability = if (`in`.readInt() == 0) null else Section(`in`),
        roomInfo = if (`in`.readInt() == 0) null else Section(`in`),
        roomIdealHousemate = if (`in`.readInt() == 0) null else Section(`in`),
        roomResidentsInfo = if (`in`.readInt() == 0) null else Section(`in`),
        isLot = `in`.readInt() == 1,
        site_url = `in`.readString(),
        externalUrl = if (`in`.readInt() == 0) null else ExternalUrl(`in`),
        consistency = if (`in`.readInt() == 0) null else Consistency(`in`),
        formatted_bathrooms_label = `in`.readString(),
        energyClass = if (`in`.readInt() == 0) null else EnergyClass(`in`),
        isAdNew = `in`.readInt() == 1,
        visibilityFlag = if (`in`.readInt() == 0) null else Feature(`in`),
        plainProperties = `in`.readString(),
        is_doppio_contratto = `in`.readInt() == 1,
        doppio_contratto = readDoppioContrattoFromParcel(`in`),
        canBeTranslated = `in`.readInt() == 1,
        translationToken = `in`.readString(),
        descriptionLanguage = `in`.readString(),
        presentedBy = `in`.readString(),
        capienza = `in`.readString(),
        isPortion = `in`.readInt() == 1,
        rowTitle = `in`.readString(),
        creationDate = readDate(`in`),
        lastUpdateDate = readDate(`in`),
        isUnread = `in`.readInt() == 1,
        isTelreTroEnabled = `in`.readInt() == 1,
        analytics = `in`.readSerializable(),
        advPromoBoxes = readAdvPromoBoxesFromParcel(`in`),
    )

    // Each write here is matched one to one by a read in the private constructor. flags is passed
    // down unchanged to every nested writer.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(uuid)
        dest.writeString(code)
        dest.writeString(idParent)
        // Booleans travel as ints 1 or 0, and the reader treats only 1 as true.
        dest.writeInt(if (isSubAd) 1 else 0)
        dest.writeInt(if (isNuove_costruzioni) 1 else 0)
        dest.writeString(description)
        dest.writeString(city)
        dest.writeString(title)
        dest.writeLong(prezzo)
        dest.writeString(prezzo_formatted_label)
        dest.writeString(contratto)
        dest.writeStringList(immagini)
        dest.writeStringList(immaginiHd)
        dest.writeInt(immagini_count)
        // Only the size goes before the tags, with no presence flag, because the list is never
        // null. readImagesTagFromParcel reads this layout.
        dest.writeInt(imagesTags.size)
        for (imageTag in imagesTags) {
            imageTag.writeToParcel(dest, flags)
        }
        dest.writeStringList(videos)
        dest.writeInt(videosCount)
        dest.writeStringList(planimetrie)
        dest.writeInt(planimetrieCount)
        dest.writeStringList(planimetrieHd)
        dest.writeString(virtualTour)
        dest.writeString(latitude)
        dest.writeString(longitude)
        dest.writeString(nomeContratto)
        dest.writeString(remote_id)
        dest.writeString(tipologia)
        dest.writeString(flagind)
        dest.writeString(catId)
        dest.writeString(address2)
        dest.writeString(address3)
        dest.writeString(address4)
        dest.writeString(region)
        dest.writeString(geoHash)
        // Written with Java serialization, so the query's runtime value must be serializable; the
        // reader uses readSerializable.
        dest.writeSerializable(webservices_query)
        dest.writeString(tipId)
        // Presence-flag layout: 0 alone for null, or 1 followed by the object. The constructor
        // checks readInt() == 0 before building the object from the same parcel.
        if (agency == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // agency is a var, so no smart cast applies after the null check, hence the !!.
            agency!!.writeToParcel(dest, flags)
        }
        dest.writeInt(if (isAstaV2) 1 else 0)
        if (extDetail == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            extDetail!!.writeToParcel(dest, flags)
        }
        // Non-null lists are written as a size and then each item, with no presence flag. An empty
        // list writes 0 and reads back as an empty list.
        dest.writeInt(detailInfoList.size)
        for (detailInfo in detailInfoList) {
            detailInfo.writeToParcel(dest, flags)
        }
        // Each child ad writes its full layout recursively, including its own children, so the
        // parcel grows with the depth of the tree.
        dest.writeInt(immobili.size)
        for (immobile in immobili) {
            immobile.writeToParcel(dest, flags)
        }
        dest.writeInt(porzioni.size)
        for (porzione in porzioni) {
            porzione.writeToParcel(dest, flags)
        }
        if (mortgageDetail == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            mortgageDetail!!.writeToParcel(dest, flags)
        }
        // writeParcelable stores the class name together with the value and accepts null. The
        // reader passes ParamsMapper's class loader to resolve it.
        dest.writeParcelable(bannerTop, flags)
        // Nullable lists use a presence flag and then the size, so null and empty stay distinct
        // after the round trip.
        if (keyFeaturesGroups == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(keyFeaturesGroups!!.size)
            for (featuresGroup in keyFeaturesGroups!!) {
                featuresGroup.writeToParcel(dest, flags)
            }
        }
        if (keyFeatures == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(keyFeatures.size)
            for (feature in keyFeatures) {
                feature.writeToParcel(dest, flags)
            }
        }
        dest.writeString(formatted_rooms_label)
        dest.writeString(formatted_surface_label)
        dest.writeString(prezzo_formatted_label_range)
        dest.writeString(rooms)
        dest.writeString(bedrooms)
        dest.writeInt(if (isFull) 1 else 0)
        dest.writeString(rif)
        dest.writeString(brokerageId)
        dest.writeInt(surface)
        dest.writeInt(if (isLuxury) 1 else 0)
        // Entries are written as key then value, in the map's iteration order.
        // readRoomPricesFromParcel rebuilds them into a LinkedHashMap, which keeps that order.
        if (prezzo_stanza == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(prezzo_stanza.size)
            for (entry in prezzo_stanza.entries) {
                dest.writeString(entry.key)
                dest.writeString(entry.value)
            }
        }
        dest.writeString(disp_letto)
        dest.writeString(likes)
        dest.writeString(dislikes)
        dest.writeInt(if (is_asta) 1 else 0)
        dest.writeInt(if (isRemote_disabled) 1 else 0)
        dest.writeInt(if (isStanza) 1 else 0)
        if (discountedPrice == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            discountedPrice!!.writeToParcel(dest, flags)
        }
        // String lists are written with writeStringList and read back with readStringList into
        // fresh ArrayLists.
        dest.writeStringList(imageLabels)
        dest.writeStringList(planLabels)
        dest.writeStringList(videosThumbs)
        dest.writeString(prezzo_label)
        dest.writeString(floor)
        dest.writeStringList(featuresTags)
        if (costs == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            costs!!.writeToParcel(dest, flags)
        }
        dest.writeInt(schedules.size)
        for (schedule in schedules) {
            schedule.writeToParcel(dest, flags)
        }
        dest.writeString(fotoPlan)
        if (agent == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            agent!!.writeToParcel(dest, flags)
        }
        if (roomAvailability == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            roomAvailability!!.writeToParcel(dest, flags)
        }
        if (roomInfo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            roomInfo!!.writeToParcel(dest, flags)
        }
        if (roomIdealHousemate == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            roomIdealHousemate!!.writeToParcel(dest, flags)
        }
        if (roomResidentsInfo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            roomResidentsInfo!!.writeToParcel(dest, flags)
        }
        dest.writeInt(if (isLot) 1 else 0)
        dest.writeString(site_url)
        if (externalUrl == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            externalUrl!!.writeToParcel(dest, flags)
        }
        if (consistency == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            consistency!!.writeToParcel(dest, flags)
        }
        dest.writeString(formatted_bathrooms_label)
        if (energyClass == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            energyClass!!.writeToParcel(dest, flags)
        }
        dest.writeInt(if (isAdNew) 1 else 0)
        if (visibilityFlag == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            visibilityFlag!!.writeToParcel(dest, flags)
        }
        dest.writeString(plainProperties)
        dest.writeInt(if (is_doppio_contratto) 1 else 0)
        if (doppio_contratto == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(doppio_contratto.size)
            for (entry in doppio_contratto.entries) {
                dest.writeString(entry.key)
                dest.writeString(entry.value)
            }
        }
        dest.writeInt(if (canBeTranslated) 1 else 0)
        dest.writeString(translationToken)
        dest.writeString(descriptionLanguage)
        dest.writeString(presentedBy)
        dest.writeString(capienza)
        dest.writeInt(if (isPortion) 1 else 0)
        dest.writeString(rowTitle)
        // Dates are stored as epoch milliseconds, with -1 meaning null. readDate keeps only values
        // above 0, so a Date at or before the epoch also comes back as null.
        dest.writeLong(creationDate?.time ?: -1L)
        dest.writeLong(lastUpdateDate?.time ?: -1L)
        dest.writeInt(if (isUnread) 1 else 0)
        dest.writeInt(if (isTelreTroEnabled) 1 else 0)
        dest.writeSerializable(analytics)
        // Copies the property into a local so the null check smart-casts it for the loop below.
        val advPromoBoxes = advPromoBoxes
        if (advPromoBoxes == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(advPromoBoxes.size)
            for (box in advPromoBoxes) {
                box.writeToParcel(dest, flags)
            }
        }
    }

    // 0 means the parcel carries no special objects such as file descriptors.
    override fun describeContents(): Int = 0

    companion object {

        /**
         * Reads the size and then that many ImageTags, with no presence flag, matching the
         * imagesTags block of the writer.
         */
        private fun readImagesTagFromParcel(`in`: Parcel): List<ImageTag> {
            val size = `in`.readInt()
            val imagesTags = ArrayList<ImageTag>(size)
            for (i in 0 until size) {
                imagesTags.add(ImageTag(`in`))
            }
            return imagesTags
        }

        // Reads a list written as its size followed by each item
        private inline fun <T> readTypedListFromParcel(`in`: Parcel, readItem: (Parcel) -> T): List<T> {
            // Shared by detailInfoList, immobili, porzioni and schedules. readItem must consume
            // exactly one item's bytes, or every later field is misread.
            val size = `in`.readInt()
            val items = ArrayList<T>(size)
            for (i in 0 until size) {
                items.add(readItem(`in`))
            }
            return items
        }

        private fun readKeyFeaturesGroupsFromParcel(`in`: Parcel): List<KeyFeaturesGroup>? {
            // A 0 flag means the writer stored null and wrote no size, so nothing more is read.
            if (`in`.readInt() == 0) return null
            val size = `in`.readInt()
            val keyFeaturesGroups: MutableList<KeyFeaturesGroup> =
                ArrayList(size)
            for (i in 0 until size) {
                keyFeaturesGroups.add(KeyFeaturesGroup(`in`))
            }
            return keyFeaturesGroups
        }

        private fun readKeyFeaturesFromParcel(`in`: Parcel): List<KeyFeature>? {
            if (`in`.readInt() == 0) return null
            val size = `in`.readInt()
            val keyFeatures: MutableList<KeyFeature> = ArrayList(size)
            for (i in 0 until size) {
                keyFeatures.add(KeyFeature(`in`))
            }
            return keyFeatures
        }

        /**
         * Room prices are decoded as a presence flag, a size, and then alternating key and value
         * strings. A LinkedHashMap keeps them in the order they were written.
         */
        private fun readRoomPricesFromParcel(`in`: Parcel): Map<String, String>? {
            if (`in`.readInt() == 0) return null
            val size = `in`.readInt()
            val roomPrices = LinkedHashMap<String, String>(size)
            for (i in 0 until size) {
                roomPrices[`in`.readString()!!] = `in`.readString()!!
            }
            return roomPrices
        }

        /**
         * Uses the same flag, size and key/value layout as the room prices, for the
         * doppio_contratto map.
         */
        private fun readDoppioContrattoFromParcel(`in`: Parcel): Map<String, String>? {
            if (`in`.readInt() == 0) return null
            val size = `in`.readInt()
            val doppioContratto = LinkedHashMap<String, String>(size)
            for (i in 0 until size) {
                doppioContratto[`in`.readString()!!] = `in`.readString()!!
            }
            return doppioContratto
        }

        /**
         * Turns the stored milliseconds back into a Date. The -1 written for null, and any value
         * of 0 or below, give null.
         */
        private fun readDate(`in`: Parcel): Date? {
            val dateVal = `in`.readLong()
            var date: Date? = null
            if (dateVal > 0) {
                date = Date(dateVal)
            }
            return date
        }

        /**
         * Reads the flag, then the size, then each box, mirroring the last block of writeToParcel.
         */
        private fun readAdvPromoBoxesFromParcel(`in`: Parcel): List<AdvPromoBox>? {
            if (`in`.readInt() == 0) return null
            val size = `in`.readInt()
            val advPromoBoxes = ArrayList<AdvPromoBox>(size)
            for (i in 0 until size) {
                advPromoBoxes.add(AdvPromoBox(`in`))
            }
            return advPromoBoxes
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Ad> =
            object : Parcelable.Creator<Ad> {
                // Delegates to the private Parcel constructor, which also builds nested ads.
                override fun createFromParcel(`in`: Parcel): Ad {
                    return Ad(`in`)
                }

                // Returns an array of nulls of the requested size, which Android uses when
                // unparceling typed arrays of Ad.
                override fun newArray(size: Int): Array<Ad?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
