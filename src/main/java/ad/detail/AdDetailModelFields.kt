package ad.detail

import app.advertiser.PagedAd
import app.search4.ParcelableEvent
import it.mivenia.android.ad.detail.advertiser.domain.model.Agency
import it.mivenia.android.ad.detail.domain.model.Details
import it.mivenia.android.ad.detail.domain.model.Doc
import it.mivenia.android.ad.detail.domain.model.Documents
import it.mivenia.android.ad.detail.adv.data.model.AdvPromoBox
import it.mivenia.android.ad.detail.domain.model.ExtDetail
import it.mivenia.android.ad.detail.domain.model.KeyFeature
import it.mivenia.android.ad.detail.domain.model.Feature
import it.mivenia.android.ad.detail.domain.model.ModDep
import it.mivenia.android.ad.detail.domain.model.Opt
import it.mivenia.android.ad.detail.domain.model.Sales
import it.mivenia.android.ad.detail.domain.model.Section
import it.mivenia.android.ad.detail.mortgage.domain.model.MortgageDetail
import it.mivenia.android.ad.detail.summary.domain.model.DiscountedPrice
import it.mivenia.android.ad.detail.surface.data.model.Consistency
import it.mivenia.android.ad.domain.model.Ad
import java.io.Serializable
import java.util.Date

/*
 * The fields of the ad model under the names the detail presenter reads them by; each one is the
 * ad's own field of the same meaning.
 */

/** Whether the ad can be placed on a map. */
val Ad.hasMap: Boolean
    get() = hasLocation

/** The number of photos of the ad. */
val Ad.photoCount: Int
    get() = immagini_count

/** The number of videos of the ad. */
val Ad.videoCount: Int
    get() = videosCount

/** The number of floor plans of the ad. */
val Ad.floorPlanCount: Int
    get() = planimetrieCount

/** The floor plan images of the ad. */
val Ad.floorPlans: List<String>
    get() = planimetrie

/** The photo URLs of the ad. */
val Ad.images: List<String>
    get() = immagini

/** The high-resolution photo URLs of the ad. */
val Ad.largeImages: List<String>
    get() = immaginiHd

/** The virtual tour URL of the ad, if it has one. */
val Ad.virtualTourUrl: String?
    get() = virtualTour

/** The photo plan URL of the ad, if it has one. */
val Ad.photoPlanUrl: String?
    get() = fotoPlan

/** The mortgage offer shown with the ad, if any. */
val Ad.mortgage: MortgageDetail?
    get() = mortgageDetail

/** When the ad was last updated. */
val Ad.lastUpdate: Date?
    get() = lastUpdateDate

/** The web-service query the ad was loaded with; sub ads are loaded with their parent's. */
var Ad.requestParams: Serializable?
    get() = webservices_query
    set(value) {
        webservices_query = value
    }

/** The "rty" entry of the ad's web-service query. */
val Ad.rty: String
    get() = webservicesRty

/** The id of the ad a sub ad belongs to. */
var Ad.parentId: String?
    get() = idParent
    set(value) {
        idParent = value
    }

/**
 * The id the ad is tracked under in analytics: a sub ad is reported under the id of the ad it
 * belongs to, any other ad under its own id.
 */
val Ad.trackingId: String?
    get() = if (isSubAd) idParent else id

/** Marks the ad as a sub ad of another one. */
fun Ad.prepareAsSubAd() = markAsSubAd()

/** Whether the ad is a room for rent. */
val Ad.isRoom: Boolean
    get() = isStanza

/** Whether the ad has a surface breakdown to show. */
val Ad.hasConsistency: Boolean
    get() = isConsistent

/** The formatted price label of the ad. */
val Ad.formattedPrice: String?
    get() = prezzo_formatted_label

/** The section describing the ideal housemate of a room. */
val Ad.idealHousemate: Section?
    get() = roomIdealHousemate

/** The section describing the people already living in a room's home. */
val Ad.roomMates: Section?
    get() = roomResidentsInfo

/** The features that sum up the surface breakdown. */
val Consistency.features: List<Feature>
    get() = totFeatureList

/** The column headers of the surface breakdown. */
val Consistency.headers: List<Feature>
    get() = headerList

/** The rows of the surface breakdown: the name first, then one value per column. */
val Consistency.rows: List<List<String>>
    get() = rowsList

/** The options of a surface breakdown header. */
val Feature.options: List<Opt>
    get() = opt

/** The logo of the advertiser. */
val Agency.icon: String?
    get() = logo

/** The name of the advertiser, empty when it has none. */
val Agency.safeName: String
    get() = name.orEmpty()

/** Whether the advertiser is a private person rather than an agency. */
val Agency.isPrivate: Boolean
    get() = !isAgency

/** Whether the auction has past sales to list. */
val ExtDetail.hasSales: Boolean
    get() = hasDetailSales()

/** The past sales of the auction. */
val ExtDetail.sales: Sales?
    get() = detailSales

/** The rows of the sales table. */
val Sales.items: List<List<Feature>>
    get() = list

/** The fields of the deposit terms. */
val ModDep.items: List<Feature>
    get() = list

/** The documents of the auction. */
val Documents.items: List<Doc>
    get() = docs

/** The fields of an auction detail group. */
val Details.items: List<Feature>
    get() = list

/** The kind of an auction detail group, such as "procedura" or "soggetti". */
val Details.type: String?
    get() = this.section

/** Whether the mortgage offer has any figure or link to show. */
val MortgageDetail.isSectionEnabled: Boolean
    get() = hasContent()

/** Whether the mortgage section is to be shown to the user. */
val MortgageDetail.isSectionVisible: Boolean
    get() = isVisible()

/** Whether the mortgage offer comes with a banner link. */
val MortgageDetail.hasBanner: Boolean
    get() = !hasBlankUrls()

/** The widget version of the mortgage banner; "2" is the button banner. */
val MortgageDetail.bannerType: String?
    get() = widgetVersion

/** The link of the mortgage partner's banner. */
val MortgageDetail.partnerUrl: String?
    get() = bannerUrl

/** The place of the ad in the list it was opened from. */
val PagedAd.position: Int?
    get() = adPosition

/** The search the ad was opened from. */
val PagedAd.searchInfo: ParcelableEvent?
    get() = origin

/**
 * Whether the ad was taken down on the server: its detail then shows only the restricted
 * actions, without notes, contact actions or suggested listings.
 */
val Ad.isRestricted: Boolean
    get() = isRemote_disabled

/** The likes of the ad, as the gallery shows them. */
val Ad.likeCount: String
    get() = likes

/** The dislikes of the ad. */
val Ad.dislikeCount: String
    get() = dislikes

/** The tag shown over the ad's photos: a label with its colour options. */
val Ad.locationTag: Feature?
    get() = visibilityFlag

/** Whether the ad's exact position is withheld, only an approximate location being given. */
val Ad.isPositionHidden: Boolean
    get() = hasApproximateLocation()

/** The key features shown first in the main features. */
val Ad.primaryFeatures: List<KeyFeature>?
    get() = keyFeatures

/** The other feature tags of the ad. */
val Ad.secondaryFeatures: List<String>
    get() = featuresTags.filterNotNull()

/** Whether the key features come with icons, which the main features then show more of. */
val Ad.isRichFeatures: Boolean
    get() = hasKeyFeatureValue()

/** Whether the ad has coworking spaces (portions) to list. */
val Ad.hasCoworking: Boolean
    get() = hasPorzioni

/** The coworking spaces (portions) of the ad. */
val Ad.coworkingSpaces: List<Ad>
    get() = porzioni

/** Whether the ad groups properties of its own to list. */
val Ad.hasSubProperties: Boolean
    get() = hasImmobili

/** The properties the ad groups, by id and title. */
val Ad.subProperties: List<SubProperty>
    get() = immobili.map { SubProperty(it.id.orEmpty(), it.title) }

/** Whether the costs section shows its detail. */
val Ad.showCostsDetail: Boolean
    get() = isTelreTroEnabled

/** The second line of the ad's address. */
val Ad.secondaryAddress: String?
    get() = address2

/** The title the ad's row carries instead of the plain title, if any. */
val Ad.customTitle: String?
    get() = rowTitle

/** The ad's main characteristics in one line, under the title: its rooms, surface and bathrooms. */
val Ad.characteristics: String?
    get() = listOfNotNull(formatted_rooms_label, formatted_surface_label, formatted_bathrooms_label).joinToString(" · ").ifEmpty { null }

/** The advertising promo box shown among the ad's banners, if any. */
val Ad.advBanner: AdvPromoBox?
    get() = advPromoBoxes?.firstOrNull()

/** Whether a visit of the auction can be booked: it has a booking link. */
val Ad.isAuctionBookable: Boolean
    get() = extDetail?.auctionPvp?.url != null

/** The discount of a discounted price, as the summary shows it. */
val DiscountedPrice.discountPrice: String?
    get() = discount
