/*
 * Rebuilds many unrelated models from a Parcel through one Parcelable.Creator, where the
 * constructor's kind picks the model; HuaweiManufacturer, for one, builds its CREATOR with kind 0.
 * Fields are read by position, so each branch must read the same types in the same order the
 * writer wrote them, or every later read is shifted. Lists are stored as an int count followed by
 * that many elements, and optional objects as an int flag where 0 means null. newArray switches on
 * the same kind, so the two numberings must stay in step.
 */
package app.auth.event

import android.os.Parcel
import android.os.Parcelable
import app.ad.uimodel.AdUiModel
import app.ad.uimodel.Contact
import app.count.AdsCollectionInfo
import app.count.CollectionItem
import app.geo.polygon.MultiPolygonModel
import app.geo.polygon.PolygonModel
import app.geo.polygon.SimpleLatLng
import app.ads.model.Analytics
import app.ads.model.AdInfo
import app.ads.model.AgencyInfo
import app.ads.model.ActiveStatus
import app.ads.model.BlockedByUser
import app.ads.model.BlockedBySystem
import app.ads.model.BlockedPhoneOnly
import app.ads.model.Direction
import app.ads.model.MessageInfo
import app.ads.model.MessageType
import app.ads.model.MessagingThread
import app.ads.model.PaginatedMessagingThread
import app.ads.model.Participant
import app.pages.SurfaceData
import app.pages.SurfaceDataItem
import app.pages.SurfaceModel
import app.search4.AdOrigin
import app.search4.DefaultOrigin
import com.github.mikephil.charting.data.Entry
import it.mivenia.android.ad.detail.domain.model.Feature
import it.mivenia.android.ad.detail.summary.domain.model.DiscountedPrice
import it.mivenia.android.ad.detail.surface.data.model.Consistency
import it.mivenia.android.countrycodes.domain.model.CountryCode
import it.mivenia.android.geo.city.domain.model.City
import zone.SelectedMicroZone
import zone.SelectedZone
import java.util.ArrayList
import java.util.Date

/**
 * Shared [Parcelable.Creator] for several models; [kind] selects which model is read
 * and which array type is created.
 */
class ModelParcelCreator(val kind: Int): Parcelable.Creator<Any> {

	/**
	 * Kinds 0 through 28 each have their own layout; any other value, negative included, falls
	 * through to the SurfaceData layout instead of failing. Where a branch calls another creator's
	 * createFromParcel directly, that object's fields follow inline with no class-name header,
	 * unlike readParcelable, which expects the header writeParcelable writes.
	 */
	override fun createFromParcel(parcel: Parcel): Any = when (kind) {
            // Kind 0 carries only a placeholder int, which HuaweiManufacturer writes as 1; it is
            // read and dropped to keep the position aligned, and the shared instance is returned
            // whatever its value.
            0 -> {
                parcel.readInt(); HuaweiManufacturer.HUAWEI
            }
            1 -> {
                // Each !! here and below turns a null written field into a NullPointerException,
                // and the cast to non-null Date rejects a null date the same way.
                Contact(
                    adId = parcel.readLong(),
                    threadId = parcel.readString(),
                    date = parcel.readSerializable() as Date,
                    relativeTimeSpan = parcel.readString()!!
                )
            }
            2 -> {
                // Field order below is the wire order; both parcelable lists are count-prefixed
                // and reject null elements, while firstContact is flag-prefixed and read inline
                // through Contact.CREATOR.
                AdUiModel(
                    id = parcel.readString()!!,
                    agency = parcel.readParcelable(AdUiModel::class.java.classLoader),
                    brokerageId = parcel.readString()!!,
                    status = parcel.readInt(),
                    price = parcel.readString()!!,
                    address = parcel.readString()!!,
                    geoHash = parcel.readString()!!,
                    latitude = parcel.readDouble(),
                    longitude = parcel.readDouble(),
                    typology = parcel.readString()!!,
                    surface = parcel.readString()!!,
                    bathroomCount = parcel.readString()!!,
                    unitsCount = parcel.readString()!!,
                    note = parcel.readString(),
                    detailInfoList = parcel.readInt().let { count ->
                        ArrayList<Parcelable>(count).apply {
                            // Capacity is preset to the count, and readParcelable resolves each
                            // element's stored class name with AdUiModel's class loader.
                            repeat(count) { add(parcel.readParcelable(AdUiModel::class.java.classLoader)!!) }
                        }
                    },
                    imageList = parcel.createStringArrayList()!!,
                    planimetrieList = parcel.createStringArrayList()!!,
                    imagesCount = parcel.readInt(),
                    planimetrieCount = parcel.readInt(),
                    isAdNew = parcel.readInt() != 0,
                    isExpired = parcel.readInt() != 0,
                    isNewConstruction = parcel.readInt() != 0,
                    mapObjects = parcel.readInt().let { count ->
                        ArrayList<Parcelable>(count).apply {
                            // Same count-then-elements pattern; a count of 0 gives an empty list
                            // and reads nothing more.
                            repeat(count) { add(parcel.readParcelable(AdUiModel::class.java.classLoader)!!) }
                        }
                    },
                    startPrice = parcel.readString(),
                    discount = parcel.readString()!!,
                    floor = parcel.readString()!!,
                    visibilityFlag = parcel.readParcelable(AdUiModel::class.java.classLoader),
                    isInRenveLioCollection = parcel.readInt() != 0,
                    shouldHideNcBadge = parcel.readInt() != 0,
                    currentImagePosition = parcel.readInt(),
                    isUnread = parcel.readInt() != 0,
                    firstContact = if (parcel.readInt() == 0) null else Contact.CREATOR.createFromParcel(parcel) as Contact,
                    ad = parcel.readParcelable(AdUiModel::class.java.classLoader)
                )
            }
            // Three required strings, passed in constructor order.
            3 -> {
                CountryCode(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                )
            }
            // x and y are read before the flag, so their order matters.
            4 -> {
                Entry().apply {
                    x = parcel.readFloat()
                    y = parcel.readFloat()
                    // Only a flag of exactly 1 reads data; any other value reads nothing further
                    // and leaves data at the Entry default.
                    if (parcel.readInt() == 1) data = parcel.readParcelable<Parcelable>(Any::class.java.classLoader)
                }
            }
            // Nullable numbers carry a flag first: flag 1 then long 42 gives _id = 42, while flag
            // 0 gives null and skips the long, so the next read is idComune.
            5 -> {
                City(
                    _id = if (parcel.readInt() == 0) null else parcel.readLong(),
                    idComune = parcel.readLong(),
                    nome = parcel.readString()!!,
                    fkProvincia = parcel.readString()!!,
                    numzone = parcel.readInt(),
                    fkTipoGalrorenComune = if (parcel.readInt() == 0) null else parcel.readInt(),
                    capoluogo = parcel.readInt(),
                    disabled = parcel.readInt() != 0,
                    active_mask = parcel.readInt(),
                    i18n = parcel.readString(),
                    order_field = parcel.readInt(),
                )
            }
            // Micro zones follow as a count, then each zone's fields inline through
            // SelectedMicroZone.CREATOR rather than readParcelable.
            6 -> {
                SelectedZone(
                    zoneId = parcel.readInt(),
                    zoneTitle = parcel.readString()!!,
                    cityId = parcel.readLong(),
                    cityName = parcel.readString(),
                    selectedMicroZones = parcel.readInt().let { count ->
                        ArrayList<SelectedMicroZone>(count).apply {
                            repeat(count) { add(SelectedMicroZone.CREATOR.createFromParcel(parcel) as SelectedMicroZone) }
                        }
                    }
                )
            }
            // Order is int, required string, int, long, then a nullable string.
            7 -> {
                SelectedMicroZone(
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readLong(),
                    parcel.readString()
                )
            }
            // The nullable Date cast lets a null lastViewedDate through, unlike Contact's date.
            8 -> {
                AdsCollectionInfo(
                    id = parcel.readString(),
                    name = parcel.readString(),
                    lastViewedDate = parcel.readSerializable() as Date?,
                    adsNumber = parcel.readInt(),
                )
            }
            // Same layout as kind 8 without the trailing adsNumber.
            9 -> {
                CollectionItem(
                    id = parcel.readString(),
                    name = parcel.readString(),
                    lastViewedDate = parcel.readSerializable() as Date?,
                )
            }
            // As with kind 0, a placeholder int is consumed and the single object is returned;
            // kind 11 does the same for AdOrigin.
            10 -> {
                parcel.readInt(); DefaultOrigin
            }
            11 -> {
                parcel.readInt(); AdOrigin
            }
            12 -> {
                DiscountedPrice(
                    parcel.readString(),
                    parcel.readString()
                )
            }
            // Each polygon is read inline from the current position by the creator
            // parcelizedCreator<PolygonModel>() returns; idParent comes after the whole list.
            13 -> {
                MultiPolygonModel(
                    id = parcel.readString()!!,
                    title = parcel.readString()!!,
                    polygons = parcel.readInt().let { count ->
                        ArrayList<PolygonModel>(count).apply {
                            repeat(count) { add(parcelizedCreator<PolygonModel>().createFromParcel(parcel)) }
                        }
                    },
                    idParent = parcel.readString(),
                )
            }
            // Coordinates are a count plus that many non-null parcelables; holes are a flag, an
            // outer count, then per hole its own count and points.
            14 -> {
                PolygonModel(
                    coordinates = parcel.readInt().let { count ->
                        ArrayList<SimpleLatLng>(count).apply {
                            repeat(count) { add(parcel.readParcelable(PolygonModel::class.java.classLoader)!!) }
                        }
                    },
                    holes = if (parcel.readInt() == 0) null else {
                        // Example: flag 1, outer count 2, then 3 points and 4 points gives two
                        // holes of 3 and 4 points; flag 0 gives null and no counts are read.
                        parcel.readInt().let { count ->
                            ArrayList<ArrayList<SimpleLatLng>>(count).apply {
                                repeat(count) {
                                    add(parcel.readInt().let { innerCount ->
                                        ArrayList<SimpleLatLng>(innerCount).apply {
                                            repeat(innerCount) { add(parcel.readParcelable(PolygonModel::class.java.classLoader)!!) }
                                        }
                                    })
                                }
                            }
                        }
                    }
                )
            }
            // Only analytics is flag-prefixed; the !! marks the five strings that must be present,
            // and isActive is an int where nonzero means true.
            15 -> {
                AdInfo(
                    id = parcel.readString()!!,
                    rty = parcel.readString(),
                    title = parcel.readString()!!,
                    city = parcel.readString()!!,
                    price = parcel.readString()!!,
                    url = parcel.readString()!!,
                    isActive = parcel.readInt() != 0,
                    imageUrl = parcel.readString(),
                    galroRen = parcel.readString(),
                    microZone = parcel.readString(),
                    address = parcel.readString(),
                    brokerageId = parcel.readString(),
                    analytics = if (parcel.readInt() == 0) null else parcelizedCreator<Analytics>().createFromParcel(parcel),
                    baths = parcel.readString(),
                    floor = parcel.readString(),
                    rooms = parcel.readString(),
                )
            }
            // A long id, a required name, then two nullable strings.
            16 -> {
                AgencyInfo(
                    id = parcel.readLong(),
                    name = parcel.readString()!!,
                    imageUrl = parcel.readString(),
                    address = parcel.readString(),
                )
            }
            // Eleven nullable strings with no flags; readString carries null itself.
            17 -> {
                Analytics(
                    price = parcel.readString(),
                    priceRange = parcel.readString(),
                    country = parcel.readString(),
                    region = parcel.readString(),
                    province = parcel.readString(),
                    galroRen = parcel.readString(),
                    microZone = parcel.readString(),
                    typology = parcel.readString(),
                    contract = parcel.readString(),
                    advertiser = parcel.readString(),
                    agencyId = parcel.readString()
                )
            }
            // participant and info are read inline without a null flag, so the writer must include
            // them; entity and agencyInfo are flag-prefixed, and readParcelable may add null
            // message entries.
            18 -> {
                MessagingThread(
                    participantId = parcel.readString(),
                    participant = Participant.CREATOR.createFromParcel(parcel),
                    info = MessageInfo.CREATOR.createFromParcel(parcel),
                    entity = if (parcel.readInt() == 0) null else parcelizedCreator<AdInfo>().createFromParcel(parcel),
                    isActivated = parcel.readInt(),
                    isActive = parcel.readInt(),
                    statusDetailPolicy = parcel.readParcelable(MessagingThread::class.java.classLoader),
                    agencyInfo = if (parcel.readInt() != 0) parcelizedCreator<AgencyInfo>().createFromParcel(parcel) else null,
                    messages = parcel.readInt().let { count -> ArrayList<MessageInfo?>(count).apply { repeat(count) { add(parcel.readParcelable(MessagingThread::class.java.classLoader)) } } },
                )
            }
            // A long, a Direction read inline, a nullable string, then two ints read as booleans.
            19 -> {
                MessageInfo(
                    parcel.readLong(),
                    Direction.CREATOR.createFromParcel(parcel),
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0
                )
            }
            // The enum arrives as its constant name; valueOf throws IllegalArgumentException for
            // an unknown name, so renaming a constant breaks parcels written with the old name.
            20 -> Direction.valueOf(parcel.readString()!!) /* Enum */
            // type is read inline between firstName and assetId; the rest are nullable strings.
            21 -> {
                Participant(
                    firstName = parcel.readString(),
                    type = MessageType.CREATOR.createFromParcel(parcel),
                    assetId = parcel.readString(),
                    realEstateAddress = parcel.readString(),
                    userPictureUrl = parcel.readString(),
                )
            }
            // Decoded by name like Direction, with the same exception on an unknown name.
            22 -> MessageType.valueOf(parcel.readString()!!)
            23 -> {
                parcel.readInt(); ActiveStatus
            }
            // The only status kind here carrying data: one nullable string.
            24 -> {
                BlockedBySystem(parcel.readString())
            }
            // Kinds 25 and 26 use the placeholder-int layout as well.
            25 -> {
                parcel.readInt(); BlockedByUser
            }
            26 -> {
                parcel.readInt(); BlockedPhoneOnly
            }
            // Threads are a count, then each thread inline through MessagingThread.CREATOR;
            // lastLoadedPage comes after the last thread.
            27 -> {
                PaginatedMessagingThread(
                    data = parcel.readInt().let { count -> ArrayList<MessagingThread?>(count).apply { repeat(count) { add(MessagingThread.CREATOR.createFromParcel(parcel)) } } },
                    lastLoadedPage =  parcel.readInt()
                )
            }
            // Three count-prefixed lists in order: header features, rows that are each a string
            // list, then total features.
            28 -> Consistency(
                headerList = parcel.readInt().let { count -> ArrayList<Feature>(count)
                    .apply { repeat(count) { add(Feature.CREATOR.createFromParcel(parcel) as Feature) } } },
                rowsList =  parcel.readInt().let { count -> ArrayList<List<String>>(count)
                    .apply { repeat(count) { add(parcel.createStringArrayList()!!) } } },
                totFeatureList = parcel.readInt().let { count -> ArrayList<Feature>(count)
                    .apply { repeat(count) { add(Feature.CREATOR.createFromParcel(parcel) as Feature) } } },
            )
            else -> SurfaceData(
                label = parcel.readString(),
                surfaceList = parcel.readInt().let { count -> ArrayList<SurfaceModel?>(count).apply { repeat(count) { add(parcel.readParcelable(SurfaceData::class.java.classLoader)) } } },
                dataList = parcel.readInt().let { count -> ArrayList<SurfaceDataItem?>(count).apply { repeat(count) { add(SurfaceDataItem.CREATOR.createFromParcel(parcel) as SurfaceDataItem) } } },
            )
        }

	/**
	 * kindix is the requested length; kind alone picks the element type. The unchecked cast works
	 * because JVM arrays are covariant, but storing a different type in the array throws
	 * ArrayStoreException.
	 */
	@Suppress("UNCHECKED_CAST")
	override fun newArray(kindix: Int): Array<Any?> {
        // Numbering must match createFromParcel, so kind 20 yields a Direction array here and a
        // Direction value there.
        return when (kind) {
            0 -> arrayOfNulls<HuaweiManufacturer>(kindix)
            1 -> arrayOfNulls<Contact>(kindix)
            2 -> arrayOfNulls<AdUiModel>(kindix)
            3 -> arrayOfNulls<CountryCode>(kindix)
            4 -> arrayOfNulls<Entry>(kindix)
            5 -> arrayOfNulls<City>(kindix)
            6 -> arrayOfNulls<SelectedZone>(kindix)
            7 -> arrayOfNulls<SelectedMicroZone>(kindix)
            8 -> arrayOfNulls<AdsCollectionInfo>(kindix)
            9 -> arrayOfNulls<CollectionItem>(kindix)
            10 -> arrayOfNulls<DefaultOrigin>(kindix)
            11 -> arrayOfNulls<AdOrigin>(kindix)
            12 -> arrayOfNulls<DiscountedPrice>(kindix)
            13 -> arrayOfNulls<MultiPolygonModel>(kindix)
            14 -> arrayOfNulls<PolygonModel>(kindix)
            15 -> arrayOfNulls<AdInfo>(kindix)
            16 -> arrayOfNulls<AgencyInfo>(kindix)
            17 -> arrayOfNulls<Analytics>(kindix)
            18 -> arrayOfNulls<MessagingThread>(kindix)
            19 -> arrayOfNulls<MessageInfo>(kindix)
            20 -> arrayOfNulls<Direction>(kindix)
            21 -> arrayOfNulls<Participant>(kindix)
            22 -> arrayOfNulls<MessageType>(kindix)
            23 -> arrayOfNulls<ActiveStatus>(kindix)
            24 -> arrayOfNulls<BlockedBySystem>(kindix)
            25 -> arrayOfNulls<BlockedByUser>(kindix)
            26 -> arrayOfNulls<BlockedPhoneOnly>(kindix)
            27 -> arrayOfNulls<PaginatedMessagingThread>(kindix)
            28 -> arrayOfNulls<Consistency>(kindix)
            else -> arrayOfNulls<SurfaceData>(kindix)
        } as Array<Any?>
    }
}
