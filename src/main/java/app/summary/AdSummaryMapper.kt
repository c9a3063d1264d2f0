/*
 * Turns a domain Ad into the AdUiModel a summary shows. buildSummary reads the ad, its agency,
 * discount and auction detail, and falls back to empty strings for missing text. toAdItem and
 * fromAdResponse only forward to buildSummary; fromAdResponse turns circles and full access off.
 * collectCircles turns an ad's coordinates into map shapes, and for auction ads with sub-ads it
 * gathers the shapes of the sub-ads recursively.
 */
package app.summary

import app.contact.AdContactButtonStatusResult
import app.numbers.NumberParser
import app.text.TextChecks
import app.usecase.AppServiceLocator
import app.ad.uimodel.AdUiModel
import ad.data.model.AdResponse
import com.google.android.gms.internal.measurement.z1_2
import com.google.android.gms.internal.measurement.K
import com.fenrorix.android.R
import it.mivenia.android.ad.detail.advertiser.domain.model.Agency
import it.mivenia.android.ad.domain.model.Ad
import it.mivenia.android.search.area.domain.model.Circle
import it.mivenia.android.search.area.domain.model.Point2

object AdSummaryMapper {

    fun buildSummary(
        ad: Ad,
        adStatus: Int,
        note: String?,
        withCircles: Boolean = true,
        userHasFullAccess: Boolean = false,
        isInRenveLioCollection: Boolean = false,
        privacyState: AdContactButtonStatusResult? = null
    ): AdUiModel {
        val agency: Agency? = ad.agency
        // A brokerageId of 123 gives the brokerage_number resource text followed by " 123". A null
        // id gives an empty string.
        val brokerageLabel = ad.brokerageId?.let {
            "${AppServiceLocator.getApplication().getString(R.string.brokerage_number)} $it"
        } ?: ""
        val priceFormatted: String = ad.prezzoFormattedLabel ?: ""
        // address4 replaces address2 when TextChecks accepts it. Blank parts are dropped, so city
        // "Rome", an unusable address4, address2 "Via X" and a null address3 give "Rome • Via X".
        val address = listOf(
            ad.city,
            if (TextChecks.isUsable(ad.address4)) ad.address4 else ad.address2,
            ad.address3
        ).filterNot { it.isNullOrBlank() }.joinToString(" • ")
        val geoHash = ad.geoHash ?: ""
        val latitude = NumberParser.parse(ad.latitude)
        val longitude = NumberParser.parse(ad.longitude)
        // An empty title falls back to tipologia, and to an empty string if tipologia is null.
        val title = ad.title.ifEmpty { ad.tipologia ?: "" }
        val surface = ad.formattedSurfaceLabel ?: ""
        val bathroomsInfo = ad.formattedBathroomsLabel ?: ""
        val court = ad.extDetail
        // Set only for auction ads whose detail counts more than one property. A count of 3 gives
        // "3", while 1 or a non-auction ad gives "".
        val descriptionCommercialAsta =
            if (ad.isAstaV2 && court != null && court.countImmobili > 1) {
                court.countImmobili.toString()
            } else ""
        val description = note ?: ""
        // With withCircles false the model gets an empty list and collectCircles is never called.
        val circles = if (withCircles) collectCircles(ad) else emptyList()
        val discount = ad.discountedPrice
        val discountedPrice = discount?.startPrice ?: ""
        val discountedPercentage = discount?.discount ?: ""
        val floor = ad.floor ?: ""
        // This is mapped only when a contact status is given; otherwise the model gets null.
        val privacyStateUiModel = privacyState?.let { z1_2.K(it) }

        // ad.id!! throws NullPointerException when the ad has no id. visibilityFlag is always 0
        // from this mapper.
        return AdUiModel(
            adId = ad.id!!,
            agencyId = agency,
            brokerageNumber = brokerageLabel,
            adStatus = adStatus,
            address = priceFormatted,
            subAddress = address,
            geoHash = geoHash,
            latitude = latitude,
            longitude = longitude,
            currentUrl = title,
            title = surface,
            tipologia = bathroomsInfo,
            tipologiaLabel = descriptionCommercialAsta,
            description = description,
            promozioni = ad.detailInfoList,
            imageList = ad.immagini,
            planList = ad.planimetrie,
            imageListCount = ad.immaginiCount,
            pianListCount = ad.planimetrieCount,
            isAdNew = ad.isAdNew,
            isAdRemoteDisabled = ad.isRemoteDisabled,
            isNewConstruction = ad.isNewConstruction(),
            circles = circles,
            discountedPrice = discountedPrice,
            discountedPercentage = discountedPercentage,
            adFloor = floor,
            feature = ad.feature,
            isInRenveLioCollection = isInRenveLioCollection,
            isUserLoggedInWithFullAccount = userHasFullAccess,
            visibilityFlag = 0,
            unreadMessages = ad.isUnread,
            adRealContactUiModel = privacyStateUiModel,
            ad = ad
        )
    }

    /** Same as [buildSummary], under the name the list combiners call it by. */
    fun toAdItem(ad: Ad, adStatus: Int, note: String?, withCircles: Boolean, userHasFullAccess: Boolean, isInRenveLioCollection: Boolean, privacyState: AdContactButtonStatusResult?): AdUiModel =
        buildSummary(ad, adStatus, note, withCircles, userHasFullAccess, isInRenveLioCollection, privacyState)

    fun fromAdResponse(
        response: AdResponse,
        isInRenveLioCollection: Boolean,
        privacyState: AdContactButtonStatusResult?
    ): AdUiModel {
        // Response-based summaries never carry circles and always report no full access, whatever
        // the caller's state.
        return buildSummary(
            ad = response.ad,
            adStatus = response.adStatus,
            note = response.note,
            withCircles = false,
            isInRenveLioCollection = isInRenveLioCollection,
            userHasFullAccess = false,
            privacyState = privacyState
        )
    }

    // Auction ads with sub-ads collect the areas of their sub-ads instead of their own
    fun collectCircles(ad: Ad): ArrayList<Any> {
        // The list mixes Circle and Point2 values, hence the element type Any.
        val list = ArrayList<Any>()
        if (ad.isAstaV2) {
            val countImmobili = ad.extDetail?.ads
            // An auction ad with a null or empty sub-ad list falls through and uses its own
            // location below.
            if (countImmobili != null && countImmobili.size > 0) {
                for (item in countImmobili) {
                    // Each sub-ad is mapped by this same method, so nested auction ads are
                    // flattened into one list.
                    list.addAll(collectCircles(item))
                }
                return list
            }
        }
        if (ad.hasLocation) {
            // The !! throws NullPointerException if hasLocation is true while either coordinate is
            // null.
            val lat = ad.latitude!!.toDouble()
            val lon = ad.longitude!!.toDouble()
            // Ads with isFlagind2() true get a Circle with a fixed third argument of 500.0; all
            // other ads get a Point2 at the same coordinates.
            if (ad.isFlagind2()) {
                list.add(Circle(lat, lon, 500.0))
            } else {
                list.add(Point2(lat, lon))
            }
        }
        return list
    }
}
