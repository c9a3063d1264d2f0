package app.ad.uimodel

import android.os.Parcel
import android.os.Parcelable
import app.auth.event.ModelParcelCreator
import it.mivenia.android.ad.detail.advertiser.domain.model.Agency
import it.mivenia.android.ad.detail.domain.model.Feature
import it.mivenia.android.ad.domain.model.Ad

/**
 * Parcelable snapshot of an ad for display, including list, image and contact state.
 */
data class AdUiModel(
    val id: String,
    val agency: Agency?,
    val brokerageId: String,
    val status: Int,
    val price: String,
    val address: String,
    val geoHash: String,
    val latitude: Double,
    val longitude: Double,
    val typology: String,
    val surface: String,
    val bathroomCount: String,
    val unitsCount: String,
    val note: String?,
    val detailInfoList: List<Parcelable>,
    val imageList: List<String>,
    val planimetrieList: List<String>,
    val imagesCount: Int,
    val planimetrieCount: Int,
    val isAdNew: Boolean,
    val isExpired: Boolean,
    val isNewConstruction: Boolean,
    val mapObjects: List<Parcelable>,
    val startPrice: String?,
    val discount: String,
    val floor: String,
    val visibilityFlag: Feature?,
    val isInRenveLioCollection: Boolean,
    val shouldHideNcBadge: Boolean,
    val currentImagePosition: Int,
    val isUnread: Boolean,
    val firstContact: Contact?,
    val ad: Ad?
) : Parcelable {

    /** The summary mapper's form: its arguments fill the fields in declaration order. */
    constructor(
        adId: String, agencyId: Agency?, brokerageNumber: String, adStatus: Int, address: String,
        subAddress: String, geoHash: String, latitude: Double?, longitude: Double?, currentUrl: String,
        title: String, tipologia: String, tipologiaLabel: String, description: String?,
        promozioni: List<Parcelable>, imageList: List<String>, planList: List<String>,
        imageListCount: Int, pianListCount: Int, isAdNew: Boolean, isAdRemoteDisabled: Boolean,
        isNewConstruction: Boolean, circles: List<Any>, discountedPrice: String?,
        discountedPercentage: String, adFloor: String, feature: Feature?,
        isInRenveLioCollection: Boolean, isUserLoggedInWithFullAccount: Boolean, visibilityFlag: Int,
        unreadMessages: Boolean, adRealContactUiModel: Contact?, ad: Ad?
    ) : this(
        adId, agencyId, brokerageNumber, adStatus, address, subAddress, geoHash, latitude ?: 0.0,
        longitude ?: 0.0, currentUrl, title, tipologia, tipologiaLabel, description, promozioni,
        imageList, planList, imageListCount, pianListCount, isAdNew, isAdRemoteDisabled,
        isNewConstruction, circles.filterIsInstance<Parcelable>(), discountedPrice,
        discountedPercentage, adFloor, feature, isInRenveLioCollection, isUserLoggedInWithFullAccount,
        visibilityFlag, unreadMessages, adRealContactUiModel, ad
    )

    /** Same as [id], as the saved ads map looks the selected ad up. */
    val adId: String
        get() = id

    /** Where the ad is, as the map places its marker. */
    val position: it.mivenia.android.mobileservices.maps.model.LatLng
        get() = it.mivenia.android.mobileservices.maps.model.LatLng(latitude, longitude)

    /** The status bits, as the listing row reads them (bit 8: the call button already handled the ad). */
    val flags: Int
        get() = status

    /** Same as [firstContact]: the user's first contact about the ad, if any. */
    val contact: Contact?
        get() = firstContact

    /** Whether the ad can no longer be opened: it has expired. */
    val isUnavailable: Boolean
        get() = isExpired

    /** The status bits the card was listed with ([flags]), passed on to the detail screen. */
    val sourceFlags: Int
        get() = flags

    /** The image the card shows, [currentImagePosition]. */
    val imageIndex: Int
        get() = currentImagePosition

    /** The urls of the ad's images, [imageList]. */
    val images: List<String>
        get() = imageList

    /** Whether the user saved the ad in a collection. */
    fun isSaved(): Boolean = isInRenveLioCollection

    // True when the bit with value 4 is set in status
    fun isStatusFlagSet() = status and 4 != 0

    /**
     * No file descriptors are written, so the content flags are 0.
     */
    override fun describeContents() = 0

    /**
     * Fields are written in declaration order; any reader must consume them in exactly this
     * sequence, so adding or reordering a field means changing both sides together.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(id)
            writeParcelable(agency, flags)
            writeString(brokerageId)
            writeInt(status)
            writeString(price)
            writeString(address)
            writeString(geoHash)
            writeDouble(latitude)
            writeDouble(longitude)
            writeString(typology)
            writeString(surface)
            writeString(bathroomCount)
            writeString(unitsCount)
            // Nullable strings such as note and startPrice go through writeString, which can
            // record null.
            writeString(note)
            // Each list is written as its size followed by that many parcelables, so a reader
            // loops size times; an empty list writes just 0.
            writeInt(detailInfoList.size)
            detailInfoList.forEach {
                writeParcelable(it, flags)
            }
            writeStringList(imageList)
            writeStringList(planimetrieList)
            writeInt(imagesCount)
            writeInt(planimetrieCount)
            // Booleans are stored as ints, 1 for true and 0 for false.
            writeInt(if (isAdNew) 1 else 0)
            writeInt(if (isExpired) 1 else 0)
            writeInt(if (isNewConstruction) 1 else 0)
            writeInt(mapObjects.size)
            mapObjects.forEach {
                writeParcelable(it, flags)
            }
            writeString(startPrice)
            writeString(discount)
            writeString(floor)
            writeParcelable(visibilityFlag, flags)
            writeInt(if (isInRenveLioCollection) 1 else 0)
            writeInt(if (shouldHideNcBadge) 1 else 0)
            writeInt(currentImagePosition)
            writeInt(if (isUnread) 1 else 0)
            // A presence marker precedes the contact: 0 means null and nothing follows, 1 means
            // its fields follow inline.
            when (firstContact) {
                null -> writeInt(0)
                else -> {
                    writeInt(1)
                    firstContact.writeToParcel(out, flags)
                }
            }
            writeParcelable(ad, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR = ModelParcelCreator(2)
    }
}
