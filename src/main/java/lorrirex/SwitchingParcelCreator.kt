/*
 * Rebuilds one of 30 classes from an Android Parcel through a single Parcelable.Creator, with the
 * constructor's kind value choosing the class that both createFromParcel and newArray produce; any
 * kind outside 0 to 28 falls to MarkerUiModel. Kinds 0 to 9 read tagged records: each loop reads
 * an int header, switches on its low 16 bits as a field number, stores known fields in local
 * defaults, passes unknown ones to z1_2.G, and stops at the bound that z1_2.Q returned. Every
 * other kind reads untagged values in a fixed sequence, so the writer's order is the only
 * contract. The companion's writeRequestToParcel writes the tagged record that kind 9 reads back.
 */
package lorrirex

import wrappers.ParcelWrapper
import valueholders.IntValueHolder
import credentials.CredentialData
import contact.ContactSubmitResult
import app.advertiser.PagedAd
import app.agency.model.AdInfo
import app.agency.model.AgencyDetailParams
import app.analytics2.EntryPoint
import app.label.EnumKind
import app.map.model.BoundingBoxUiModel
import app.map.model.CityMetroUiModel
import app.map.model.CoordinatesUiModel
import app.search.SearchCriteria
import ad.parcel.MapBounds
import ad.parcel.MapPoint
import ad.parcel.MarkerUiModel
import ad.parcel.SearchAreaBounds
import gms.auth.AccountRequest
import gms.auth.ActionItem
import gms.auth.FlagsConfig
import gms.auth.IntArrayConfig
import gms.auth.ItemList
import gms.auth.ProgressRecord
import gms.auth.ResolveAccountResponse
import gms.auth.ServiceRequestBundle
import gms.auth.ServiceRequestParams
import holders.IntegerHolder
import map.shape.CircleShape
import map.shape.PolygonShape
import attachments.AttachmentItem
import ad.detail2.AdInfo as DetailAdInfo

import android.accounts.Account
import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable

import androidx.versionedparcelable.ParcelImpl

import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.Scope
import com.google.android.gms.internal.measurement.T1_2
import com.google.android.gms.internal.measurement.z1_2
import com.google.android.gms.maps.model.LatLng

import it.mivenia.android.ad.detail.mortgage.domain.model.MortgageDetail
import it.mivenia.android.mobileservices.maps.model.LatLng as MapLatLng

/**
 * A Parcelable CREATOR shared by several classes; the kind selects the class that is created.
 *
 * @param kind The kind of this parcelable creator.
 */
class SwitchingParcelCreator<T>(@JvmField val kind: Int) : Parcelable.Creator<T> {
    /**
     * Holds the writer paired with kind 9: every field number it writes is one that kind 9's loop
     * reads, and it never writes field 9, which that loop also has no case for.
     */
    companion object {
        /**
         * Writes the given [ServiceRequestParams] to the parcel in safe-parcel form.
         */
        @JvmStatic
        fun writeRequestToParcel(source: ServiceRequestParams, dest: Parcel, flags: Int) {
            // The value T1_2.L returns is kept and handed to T1_2.N at the very end, so every
            // field write has to sit between these two calls; the constant passed here is used as
            // given.
            val mySafeParcel: Int = T1_2.L(dest, 20293)
            // Each int-valued field is written as a T1_2.O call with its field number and 4,
            // followed by the raw int, so fields 1, 2 and 3 come back in kind 9 as status, id and
            // lowOrderTimeInSeconds.
            T1_2.O(dest, 1, 4)
            dest.writeInt(source.version)
            T1_2.O(dest, 2, 4)
            dest.writeInt(source.serviceId)
            T1_2.O(dest, 3, 4)
            dest.writeInt(source.clientVersion)
            // Fields 4 to 11 each go through a single T1_2 call; field 9 is skipped.
            T1_2.G(dest, 4, source.callingPackage)
            T1_2.D(dest, 5, source.accountBinder)
            // The caller's flags are forwarded only to the calls for fields 6, 8, 10 and 11.
            T1_2.I(dest, 6, source.scopes, flags)
            T1_2.A(dest, 7, source.extras)
            T1_2.F(dest, 8, source.account, flags)
            T1_2.I(dest, 10, source.defaultFeatures, flags)
            T1_2.I(dest, 11, source.apiFeatures, flags)
            T1_2.O(dest, 12, 4)
            // Booleans travel as ints, 1 for true and 0 for false; kind 9 reads field 12 back into
            // isFull.
            dest.writeInt((if (source.connectionInfoSupported) 1 else 0))
            T1_2.O(dest, 13, 4)
            dest.writeInt(source.telemetryConfiguration)
            // telemetryRequested is read into k before the T1_2.O call for field 14; kind 9 stores
            // that field as wasCompensatedDueToLowerBound.
            val k: Boolean = source.telemetryRequested
            T1_2.O(dest, 14, 4)
            dest.writeInt((if (k) 1 else 0))
            T1_2.G(dest, 15, source.attributionTag)
            // Called last, after field 15, with the value T1_2.L returned at the start.
            T1_2.N(dest, mySafeParcel)
        }
    }

    // The caller's CREATOR type names the class the kind creates.
    @Suppress("LongMethod", "ComplexMethod", "MaxLineLength", "UNCHECKED_CAST")
    override fun createFromParcel(parcel: Parcel): T = createOfKind(parcel) as T

    /**
     * The branch is picked by kind, fixed at construction. In the tagged kinds, field order on the
     * wire does not matter and missing fields keep the local defaults; in the untagged kinds each
     * read must match the writer's order and type exactly, or every later value shifts and is
     * misread.
     */
    @Suppress("LongMethod", "ComplexMethod", "MaxLineLength")
    private fun createOfKind(parcel: Parcel): Any = when (kind) {
        // Builds FiltersListState; field 3 fills typesList, which starts empty and is passed as
        // irrigationTypes, while field 12 fills types, passed as cropTypes.
        0 -> {
            // validate is the bound the loop runs to and is handed to z1_2.r once the loop ends;
            // every tagged kind below follows the same Q, loop, r sequence.
            val validate: Int = z1_2.Q(parcel)
            var locations: ArrayList<LatLng>? = null
            var types: ArrayList<SelectionStrategy>? = null
            val typesList: ArrayList<Any?> = ArrayList<Any?>()
            var irrigationStart: Int = 0
            var irrigationEnd: Int = 0
            var irrigationCoefficient: Float = 0.0f
            var isNightIrrigationEligible: Boolean = false
            var isEastWest: Boolean = false
            var isNorthSouth: Boolean = false
            var seedingCoef: Float = 0.0f
            var rowSpacingMode: Int = 0
            // Fields may arrive in any order, and a repeated field overwrites the earlier value,
            // since each case simply assigns.
            while (parcel.dataPosition() < validate) {
                val safeParcelEventEnumAsInt: Int = parcel.readInt()
                // toChar keeps only the low 16 bits of the header, so headers 0x00000005 and
                // 0x00120005 both select field 5.
                when (safeParcelEventEnumAsInt.toChar()) {
                    '\u0002' -> locations = z1_2.q(parcel, safeParcelEventEnumAsInt, LatLng.CREATOR)
                    '\u0003' -> {
                        // This creator's class loader is used for the elements readList creates.
                        val classLoader: ClassLoader? = SwitchingParcelCreator::class.java.getClassLoader()
                        // nestedListStart is taken right after z1_2.F returns the length, so the
                        // position can be set past the list afterwards.
                        val nestedListLength = z1_2.F(parcel, safeParcelEventEnumAsInt)
                        val nestedListStart: Int = parcel.dataPosition()
                        // With a length of 0 nothing is read and typesList stays an empty list
                        // rather than null.
                        if (nestedListLength != 0) {
                            parcel.readList(typesList, classLoader)
                            // Jumps to start plus length regardless of how much readList consumed;
                            // with nestedListStart 100 and length 24, the next header is read at
                            // 124.
                            parcel.setDataPosition(nestedListStart + nestedListLength)
                        }
                    }
                    '\u0004' -> seedingCoef = z1_2.z(parcel, safeParcelEventEnumAsInt)
                    '\u0005' -> irrigationStart = z1_2.C(parcel, safeParcelEventEnumAsInt)
                    '\u0006' -> irrigationEnd = z1_2.C(parcel, safeParcelEventEnumAsInt)
                    '\u0007' -> irrigationCoefficient = z1_2.z(parcel, safeParcelEventEnumAsInt)
                    '\b' -> isNightIrrigationEligible = z1_2.x(parcel, safeParcelEventEnumAsInt)
                    '\t' -> isEastWest = z1_2.x(parcel, safeParcelEventEnumAsInt)
                    '\n' -> isNorthSouth = z1_2.x(parcel, safeParcelEventEnumAsInt)
                    '\u000b' -> rowSpacingMode = z1_2.C(parcel, safeParcelEventEnumAsInt)
                    '\u000c' -> types = z1_2.q(parcel, safeParcelEventEnumAsInt, SelectionStrategy.CREATOR)
                    else -> z1_2.G(parcel, safeParcelEventEnumAsInt)
                }
            }
            // Runs once with the same bound, after all fields are consumed.
            z1_2.r(parcel, validate)
            FiltersListState(
                locations = locations,
                irrigationTypes = typesList,
                seedingCoef = seedingCoef,
                irrigationStart = irrigationStart,
                irrigationEnd = irrigationEnd,
                irrigationCoefficient = irrigationCoefficient,
                isNightIrrigationEligible = isNightIrrigationEligible,
                isEastWest = isEastWest,
                isNorthSouth = isNorthSouth,
                rowSpacingMode = rowSpacingMode,
                cropTypes = types
            )
        }
        // ActionItem: field 1 goes into rst and field 2 into msg; absent fields give 0 and null.
        1 -> {
            val validate: Int = z1_2.Q(parcel)
            var rst: Int = 0
            var msg: String? = null
            while (parcel.dataPosition() < validate) {
                val safeParcelEventEnumAsInt: Int = parcel.readInt()
                when (safeParcelEventEnumAsInt.toChar()) {
                    '\u0001' -> rst = z1_2.C(parcel, safeParcelEventEnumAsInt)
                    '\u0002' -> msg = z1_2.n(parcel, safeParcelEventEnumAsInt)
                    else -> z1_2.G(parcel, safeParcelEventEnumAsInt)
                }
            }
            z1_2.r(parcel, validate)
            ActionItem(rst,msg)
        }
        // ItemList: field 1 is the index, and field 2 is a list built with ProgressRecord.CREATOR
        // that stays null when absent.
        2 -> {
            val validate: Int = z1_2.Q(parcel)
            var index: Int = 0
            var rst: ArrayList<ProgressRecord>? = null
            while (parcel.dataPosition() < validate) {
                val safeParcelEventEnumAsInt: Int = parcel.readInt()
                when (safeParcelEventEnumAsInt.toChar()) {
                    '\u0001' -> index = z1_2.C(parcel, safeParcelEventEnumAsInt)
                    '\u0002' -> rst = z1_2.q(parcel, safeParcelEventEnumAsInt, ProgressRecord.CREATOR)
                    else -> z1_2.G(parcel, safeParcelEventEnumAsInt)
                }
            }
            z1_2.r(parcel, validate)
            ItemList(index, rst)
        }
        // ProgressRecord; every field defaults to 0 or null except read, which stays -1 when field
        // 9 is absent.
        3 -> {
            val validate: Int = z1_2.Q(parcel)
            var progress: Int = 0
            var max: Int = 0
            var bounds: Int = 0
            var minIntervalTime: Long = 0
            var activeTime: Long = 0
            var tag: String? = null
            var lastSetTag: String? = null
            var version: Int = 0
            var read: Int = -1
            while (parcel.dataPosition() < validate) {
                val safeParcelEventEnumAsInt: Int = parcel.readInt()
                when (safeParcelEventEnumAsInt.toChar()) {
                    '\u0001' -> progress = z1_2.C(parcel, safeParcelEventEnumAsInt)
                    '\u0002' -> max = z1_2.C(parcel, safeParcelEventEnumAsInt)
                    '\u0003' -> bounds = z1_2.C(parcel, safeParcelEventEnumAsInt)
                    '\u0004' -> minIntervalTime = z1_2.E(parcel, safeParcelEventEnumAsInt)
                    '\u0005' -> activeTime = z1_2.E(parcel, safeParcelEventEnumAsInt)
                    '\u0006' -> tag = z1_2.n(parcel, safeParcelEventEnumAsInt)
                    '\u0007' -> lastSetTag = z1_2.n(parcel, safeParcelEventEnumAsInt)
                    '\b' -> version = z1_2.C(parcel, safeParcelEventEnumAsInt)
                    '\t' -> read = z1_2.C(parcel, safeParcelEventEnumAsInt)
                    else -> z1_2.G(parcel, safeParcelEventEnumAsInt)
                }
            }
            z1_2.r(parcel, validate)
            // Arguments follow field numbers 1 to 9 in order.
            ProgressRecord(progress, max, bounds, minIntervalTime, activeTime, tag,lastSetTag, version, read)
        }
        // AccountRequest: the constructor order rst, account, index, signInAccount matches field
        // numbers 1 to 4.
        4 -> {
            val validate: Int = z1_2.Q(parcel)
            var rst: Int = 0
            var index: Int = 0
            var account: Account? = null
            var signInAccount: GoogleSignInAccount? = null
            while (parcel.dataPosition() < validate) {
                val safeParcelEventEnumAsInt: Int = parcel.readInt()
                when (safeParcelEventEnumAsInt.toChar()) {
                    '\u0001' -> rst = z1_2.C(parcel, safeParcelEventEnumAsInt)
                    '\u0002' -> account = z1_2.m(parcel, safeParcelEventEnumAsInt, Account.CREATOR) as Account?
                    '\u0003' -> index = z1_2.C(parcel, safeParcelEventEnumAsInt)
                    '\u0004' -> signInAccount = z1_2.m(parcel, safeParcelEventEnumAsInt, GoogleSignInAccount.CREATOR) as GoogleSignInAccount?
                    else -> z1_2.G(parcel, safeParcelEventEnumAsInt)
                }
            }
            z1_2.r(parcel, validate)
            AccountRequest(rst, account, index, signInAccount)
        }
        // ResolveAccountResponse: field 2 is a binder, field 3 a ConnectionResult built with its
        // CREATOR, and fields 4 and 5 are booleans; all default to 0, null or false.
        5 -> {
            val validate: Int = z1_2.Q(parcel)
            var rst: Int = 0
            var iBinder: IBinder? = null
            var connectionResult: ConnectionResult? = null
            var isSuccess: Boolean = false
            var wasWarmUpRequest: Boolean = false
            while (parcel.dataPosition() < validate) {
                val safeParcelEventEnumAsInt: Int = parcel.readInt()
                when (safeParcelEventEnumAsInt.toChar()) {
                    '\u0001' -> rst = z1_2.C(parcel, safeParcelEventEnumAsInt)
                    '\u0002' -> iBinder = z1_2.B(parcel, safeParcelEventEnumAsInt)
                    '\u0003' -> connectionResult = z1_2.m(parcel, safeParcelEventEnumAsInt, ConnectionResult.CREATOR) as ConnectionResult?
                    '\u0004' -> isSuccess = z1_2.x(parcel, safeParcelEventEnumAsInt)
                    '\u0005' -> wasWarmUpRequest = z1_2.x(parcel, safeParcelEventEnumAsInt)
                    else -> z1_2.G(parcel, safeParcelEventEnumAsInt)
                }
            }
            z1_2.r(parcel, validate)
            ResolveAccountResponse(rst, iBinder, connectionResult, isSuccess, wasWarmUpRequest)
        }
        // FlagsConfig: the constructor takes the three ints first (fields 1, 4 and 5) and then the
        // booleans (fields 2 and 3), so argument order differs from field order.
        6 -> {
            val validate: Int = z1_2.Q(parcel)
            var configurationType: Int = 0
            var completionType: Int = 0
            var requiredPage: Int = 0
            var wasDroppedAfter: Boolean = false
            var num: Boolean = false
            while (parcel.dataPosition() < validate) {
                val safeParcelEventEnumAsInt: Int = parcel.readInt()
                when (safeParcelEventEnumAsInt.toChar()) {
                    '\u0001' -> configurationType = z1_2.C(parcel, safeParcelEventEnumAsInt)
                    '\u0002' -> wasDroppedAfter = z1_2.x(parcel, safeParcelEventEnumAsInt)
                    '\u0003' -> num = z1_2.x(parcel, safeParcelEventEnumAsInt)
                    '\u0004' -> completionType = z1_2.C(parcel, safeParcelEventEnumAsInt)
                    '\u0005' -> requiredPage = z1_2.C(parcel, safeParcelEventEnumAsInt)
                    else -> z1_2.G(parcel, safeParcelEventEnumAsInt)
                }
            }
            z1_2.r(parcel, validate)
            FlagsConfig(
                configurationType,
                completionType,
                requiredPage,
                wasDroppedAfter,
                num
            )
        }
        // ServiceRequestBundle: field 1 is the bundle, field 2 the item array, field 3 the index
        // and field 4 a nested IntArrayConfig.
        7 -> {
            val validate: Int = z1_2.Q(parcel)
            var list: Array<AttachmentItem?>? = null
            var bundle: Bundle? = null
            var index: Int = 0
            var config: IntArrayConfig? = null
            while (parcel.dataPosition() < validate) {
                val safeParcelEventEnumAsInt: Int = parcel.readInt()
                when (safeParcelEventEnumAsInt.toChar()) {
                    '\u0001' -> bundle = z1_2.j(parcel, safeParcelEventEnumAsInt)
                    '\u0002' -> list = z1_2.p(parcel, safeParcelEventEnumAsInt, AttachmentItem.CREATOR) as Array<AttachmentItem?>?
                    '\u0003' -> index = z1_2.C(parcel, safeParcelEventEnumAsInt)
                    '\u0004' -> config = z1_2.m(parcel, safeParcelEventEnumAsInt, IntArrayConfig.CREATOR) as IntArrayConfig?
                    else -> z1_2.G(parcel, safeParcelEventEnumAsInt)
                }
            }
            z1_2.r(parcel, validate)

            // The object is made with its no-argument constructor and the apply block assigns
            // afterwards, so whatever the constructor set for these four properties is replaced,
            // with null for a bundle, array or config field that was absent.
            ServiceRequestBundle().apply {
                this.bundle = bundle
                this.items = list
                this.index = index
                this.config = config
            }
        }
        // IntArrayConfig: fields 4 and 6 are int arrays read with createIntArray and then skipped
        // to their end as in kind 0; a zero length leaves the array null.
        8 -> {
            val validate: Int = z1_2.Q(parcel)
            var crops: IntArray? = null
            var mtx: IntArray? = null
            var parentTile: FlagsConfig? = null
            var isEastWest: Boolean = false
            var isNorthSouth: Boolean = false
            var rowSpacingMode: Int = 0
            while (parcel.dataPosition() < validate) {
                val safeParcelEventEnumAsInt: Int = parcel.readInt()
                when (safeParcelEventEnumAsInt.toChar()) {
                    '\u0001' -> parentTile = z1_2.m(parcel, safeParcelEventEnumAsInt, FlagsConfig.CREATOR) as FlagsConfig?
                    '\u0002' -> isEastWest = z1_2.x(parcel, safeParcelEventEnumAsInt)
                    '\u0003' -> isNorthSouth = z1_2.x(parcel, safeParcelEventEnumAsInt)
                    '\u0004' -> {
                        val iterationLength = z1_2.F(parcel, safeParcelEventEnumAsInt)
                        // listEnd is the position just after the length is read, where the array
                        // data starts, and the skip is measured from it.
                        val listEnd: Int = parcel.dataPosition()
                        if (iterationLength != 0) {
                            crops = parcel.createIntArray()
                            parcel.setDataPosition(listEnd + iterationLength)
                        } else {
                            // An explicit null, so a zero-length field 4 replaces any value left
                            // by an earlier repeat of the same field.
                            crops = null
                        }
                    }
                    '\u0005' -> rowSpacingMode = z1_2.C(parcel, safeParcelEventEnumAsInt)
                    '\u0006' -> {
                        val iterationLength = z1_2.F(parcel, safeParcelEventEnumAsInt)
                        val listEnd: Int = parcel.dataPosition()
                        if (iterationLength != 0) {
                            mtx = parcel.createIntArray()
                            parcel.setDataPosition(listEnd + iterationLength)
                        } else {
                            mtx = null
                        }
                    }
                    else -> z1_2.G(parcel, safeParcelEventEnumAsInt)
                }
            }
            z1_2.r(parcel, validate)
            // Arguments are parentTile, the two booleans, crops, rowSpacingMode and mtx, mirroring
            // field numbers 1 to 6.
            IntArrayConfig(parentTile, isEastWest, isNorthSouth, crops, rowSpacingMode, mtx)
        }
        // ServiceRequestParams, the reader for writeRequestToParcel. The scope and feature arrays
        // start at the class's DEFAULT constants and the extras start as an empty Bundle, so a
        // record missing those fields still passes these values on; a field present on the wire
        // replaces them.
        9 -> {
            val validate: Int = z1_2.Q(parcel)
            var channelId: Array<Scope?>? = ServiceRequestParams.DEFAULT_SCOPES
            var text: Array<AttachmentItem?>? = ServiceRequestParams.DEFAULT_FEATURES
            var rst: String? = null
            var restTimeInBackground: Bundle? = Bundle()
            var estimatedTime: Array<AttachmentItem?>? = ServiceRequestParams.DEFAULT_FEATURES
            var centerInMap: Account? = null
            var iBinder: IBinder? = null
            var tagText: String? = null
            var status: Int = 0
            var id: Int = 0
            var lowOrderTimeInSeconds: Int = 0
            var isFull: Boolean = false
            var byteLength: Int = 0
            var wasCompensatedDueToLowerBound: Boolean = false
            while (parcel.dataPosition() < validate) {
                val safeParcelEventEnumAsInt: Int = parcel.readInt()
                // Field 9 ('\t') has no case and goes to z1_2.G, matching the writer, which never
                // emits it.
                when (safeParcelEventEnumAsInt.toChar()) {
                    '\u0001' -> status = z1_2.C(parcel, safeParcelEventEnumAsInt)
                    '\u0002' -> id = z1_2.C(parcel, safeParcelEventEnumAsInt)
                    '\u0003' -> lowOrderTimeInSeconds = z1_2.C(parcel, safeParcelEventEnumAsInt)
                    '\u0004' -> rst = z1_2.n(parcel, safeParcelEventEnumAsInt)
                    '\u0005' -> iBinder = z1_2.B(parcel, safeParcelEventEnumAsInt)
                    '\u0006' -> channelId = z1_2.p(parcel, safeParcelEventEnumAsInt, Scope.CREATOR) as Array<Scope?>?
                    '\u0007' -> restTimeInBackground = z1_2.j(parcel, safeParcelEventEnumAsInt)
                    '\b' -> centerInMap = z1_2.m(parcel, safeParcelEventEnumAsInt, Account.CREATOR) as Account?
                    '\n' -> text = z1_2.p(parcel, safeParcelEventEnumAsInt, AttachmentItem.CREATOR) as Array<AttachmentItem?>?
                    '\u000b' -> estimatedTime = z1_2.p(parcel, safeParcelEventEnumAsInt, AttachmentItem.CREATOR) as Array<AttachmentItem?>?
                    '\u000c' -> isFull = z1_2.x(parcel, safeParcelEventEnumAsInt)
                    '\r' -> byteLength = z1_2.C(parcel, safeParcelEventEnumAsInt)
                    '\u000e' -> wasCompensatedDueToLowerBound = z1_2.x(parcel, safeParcelEventEnumAsInt)
                    '\u000f' -> tagText = z1_2.n(parcel, safeParcelEventEnumAsInt)
                    else -> z1_2.G(parcel, safeParcelEventEnumAsInt)
                }
            }
            z1_2.r(parcel, validate)
            // Arguments follow field numbers 1 to 8 and then 10 to 15, the same order in which
            // writeRequestToParcel writes the source's properties.
            ServiceRequestParams(
                status,
                id,
                lowOrderTimeInSeconds,
                rst,
                iBinder,
                channelId,
                restTimeInBackground,
                centerInMap,
                text,
                estimatedTime,
                isFull,
                byteLength,
                wasCompensatedDueToLowerBound,
                tagText
            )
        }
        // IntegerHolder's constructor receives the parcel first; the value is then read with
        // readValue from wherever the constructor leaves the position, and becomes null if a null
        // was written.
        10 -> IntegerHolder(parcel).apply { this.value = parcel.readValue(IntegerHolder::class.java.classLoader) as Int? }
        // The first nine strings use !!, so a null written in any of them throws
        // NullPointerException here; the last three may be null.
        11 -> MortgageDetail(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )
        // Reads two coordinates back to back with the coordinates CREATOR; the first one read
        // becomes the first constructor argument.
        12 -> BoundingBoxUiModel(CoordinatesUiModel.CREATOR.createFromParcel(parcel)!!, CoordinatesUiModel.CREATOR.createFromParcel(parcel)!!)
        // Three required strings, then coordinates for the icon, then a bounding box, each nested
        // read continuing where the previous one stopped.
        13 -> CityMetroUiModel(
            municipalityId = parcel.readString()!!,
            name = parcel.readString()!!,
            iconUrl = parcel.readString()!!,
            iconPosition = CoordinatesUiModel.CREATOR.createFromParcel(parcel)!!,
            boundingBox = BoundingBoxUiModel.CREATOR.createFromParcel(parcel)!!
        )
        // Latitude is read before longitude; both are doubles, so a writer that swapped them would
        // not fail but would silently transpose the point.
        14 -> CoordinatesUiModel(latitude = parcel.readDouble(), longitude = parcel.readDouble())
        // ParcelWrapper does its own reading from the parcel it is given.
        15 -> ParcelWrapper(parcel)
        // The two nullable numbers and the PagedAd each follow an int flag: 0 means null with
        // nothing after it, any other int means the value follows. For example, flag 1 then 41.9
        // gives 41.9, while flag 0 moves straight on to the next flag.
        16 -> SearchCriteria(
            parcel.readParcelable(SearchCriteria::class.java.classLoader),
            if (parcel.readInt() == 0) null else parcel.readDouble(),
            if (parcel.readInt() == 0) null else parcel.readDouble(),
            if (parcel.readInt() == 0) null else PagedAd.CREATOR.createFromParcel(parcel),
            parcel.readString(), parcel.readParcelable(SearchCriteria::class.java.classLoader),
        )
        // center must not be null; the rest are read as radius, fill colour, stroke colour, z
        // index and stroke width, and the colour ints and the two floats would not catch a swap
        // within their pair.
        17 -> CircleShape(
            center = parcel.readParcelable<MapLatLng>(CircleShape::class.java.classLoader)!!,
            radius = parcel.readDouble(),
            fillColor = parcel.readInt(),
            strokeColor = parcel.readInt(),
            zIndex = parcel.readFloat(),
            strokeWidth = parcel.readFloat(),
        )
        // The vertex count is read first and serves as both the list capacity and the number of
        // reads; a count of 0 gives an empty list, and a negative count makes the ArrayList
        // constructor throw IllegalArgumentException. Unlike the vertices, center may be null.
        18 -> PolygonShape(
            points = parcel.readInt().let { size ->
                ArrayList<MapLatLng>(size).also { l ->
                    repeat(size) {
                        // Each vertex is read as a parcelable with this class's loader; the
                        // shape writes no null vertices.
                        l += parcel.readParcelable<MapLatLng>(PolygonShape::class.java.classLoader)!!
                    }
                }
            },
            center = parcel.readParcelable(PolygonShape::class.java.classLoader),
            fillColor = parcel.readInt(),
            strokeColor = parcel.readInt(),
            zIndex = parcel.readFloat(),
            strokeWidth = parcel.readFloat(),
        )
        // Two nullable strings, then a boolean stored as an int where any nonzero value is true.
        19 -> AdInfo(
            parcel.readString(),
            parcel.readString(),
            parcel.readInt() != 0
        )
        // The first string is required; the nested AdInfo is preceded by a nonzero flag when
        // present and read with parcelize's creator for that type, and is null otherwise.
        20 -> AgencyDetailParams(
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() != 0) kotlinx.parcelize.parcelableCreator<AdInfo>().createFromParcel(parcel) else null,
            parcel.readInt(),
            parcel.readInt() != 0,
        )
        // Like kind 10, but the value is a plain int read after IntValueHolder's constructor has
        // used the parcel.
        21 -> IntValueHolder(parcel).apply { value = parcel.readInt() }
        // Returns whatever ParcelImpl.CREATOR builds; no fields are read here.
        22 -> ParcelImpl.CREATOR.createFromParcel(parcel)
        // Three required string lists, then a count-prefixed list of non-null parcelables read
        // with CredentialData's loader, then a nullable string, two ints, a boolean stored as a
        // nonzero int, and a final nullable string.
        23 -> CredentialData(
            parcel.createStringArrayList()!!,
            parcel.createStringArrayList()!!,
            parcel.createStringArrayList()!!,
            parcel.readInt().let { size -> ArrayList<Parcelable>(size).also { l -> repeat(size) { l += parcel.readParcelable<Parcelable>(CredentialData::class.java.classLoader)!! } } },
            parcel.readString(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt() != 0,
            parcel.readString(),
        )
        // the fifth and sixth constructor parameters keep their default values
        24 -> ContactSubmitResult(
            parcel.readInt(),
            parcel.readString(),
            parcel.readParcelable<EntryPoint>(ContactSubmitResult::class.java.classLoader),
            when (parcel.readInt()) { 0 -> null else -> parcel.readInt().let { size -> LinkedHashMap<String, String>(size).apply { repeat(size) { put(parcel.readString()!!, parcel.readString()!!) } } } },
            message = parcel.readString(),
        )
        // Each nullable Int, Long and Boolean is preceded by a presence int; the Boolean is then a
        // second int where nonzero means true, so flag 1 followed by 0 gives false and flag 0
        // gives null. The final enum is stored by name and rebuilt with valueOf, which throws
        // IllegalArgumentException for a name EnumKind does not have.
        25 -> DetailAdInfo(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt().let { if (it == 0) null else parcel.readInt() },
            parcel.readParcelable(DetailAdInfo::class.java.classLoader),
            parcel.readString(),
            parcel.readInt().let { if (it == 0) null else parcel.readLong() },
            parcel.readString(),
            parcel.readInt() != 0,
            parcel.readString(),
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            parcel.readString(),
            parcel.readString(),
            parcel.readSerializable(),
            parcel.readInt().let { if (it == 0) null else EnumKind.valueOf(parcel.readString()!!) }
        )
        // Four doubles, an int, a float and a nullable string, in exactly that order.
        26 -> MapBounds(
            parcel.readDouble(),
            parcel.readDouble(),
            parcel.readDouble(),
            parcel.readDouble(),
            parcel.readInt(),
            parcel.readFloat(),
            parcel.readString()
        )
        // Two doubles, a float and a nullable string.
        27 -> MapPoint(
            parcel.readDouble(),
            parcel.readDouble(),
            parcel.readFloat(),
            parcel.readString()
        )
        // A count-prefixed list of parcelables, then a float and a nullable string.
        28 -> SearchAreaBounds(
            parcel.readInt().let { size ->
                ArrayList<Parcelable>(size).also {
                    // Every element must be non-null; a null among the counted entries throws
                    // NullPointerException.
                    repeat(size) { _ ->
                        it += parcel.readParcelable<Parcelable>(SearchAreaBounds::class.java.classLoader)!!
                    }
                }
            },
            parcel.readFloat(),
            parcel.readString()
        )
        else -> MarkerUiModel(
            parcel.readString(),
            parcel.readDouble(),
            parcel.readDouble(),
            parcel.readInt(),
            parcel.readInt() != 0,
            parcel.readString(),
            parcel.readString(),
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readFloat()
        )
    }

    /**
     * Each kind must name the same class as the same kind in createOfKind, including MarkerUiModel
     * for every kind outside 0 to 28. The cast to Array<T?> is unchecked, so a mismatch with the
     * caller's T is not caught here; a size of 0 gives an empty array and a negative size throws
     * NegativeArraySizeException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<T?> = (when (kind) {
        0 -> arrayOfNulls<FiltersListState>(size)
        1 -> arrayOfNulls<ActionItem>(size)
        2 -> arrayOfNulls<ItemList>(size)
        3 -> arrayOfNulls<ProgressRecord>(size)
        4 -> arrayOfNulls<AccountRequest>(size)
        5 -> arrayOfNulls<ResolveAccountResponse>(size)
        6 -> arrayOfNulls<FlagsConfig>(size)
        7 -> arrayOfNulls<ServiceRequestBundle>(size)
        8 -> arrayOfNulls<IntArrayConfig>(size)
        9 -> arrayOfNulls<ServiceRequestParams>(size)
        10 -> arrayOfNulls<IntegerHolder>(size)
        11 -> arrayOfNulls<MortgageDetail>(size)
        12 -> arrayOfNulls<BoundingBoxUiModel>(size)
        13 -> arrayOfNulls<CityMetroUiModel>(size)
        14 -> arrayOfNulls<CoordinatesUiModel>(size)
        15 -> arrayOfNulls<ParcelWrapper>(size)
        // The nullable element type changes nothing at runtime; the array class is the same as for
        // SearchCriteria.
        16 -> arrayOfNulls<SearchCriteria?>(size)
        17 -> arrayOfNulls<CircleShape>(size)
        18 -> arrayOfNulls<PolygonShape>(size)
        19 -> arrayOfNulls<AdInfo>(size)
        20 -> arrayOfNulls<AgencyDetailParams>(size)
        21 -> arrayOfNulls<IntValueHolder>(size)
        22 -> arrayOfNulls<ParcelImpl>(size)
        23 -> arrayOfNulls<CredentialData>(size)
        24 -> arrayOfNulls<ContactSubmitResult>(size)
        25 -> arrayOfNulls<DetailAdInfo>(size)
        26 -> arrayOfNulls<MapBounds>(size)
        27 -> arrayOfNulls<MapPoint>(size)
        28 -> arrayOfNulls<SearchAreaBounds>(size)
        else -> arrayOfNulls<MarkerUiModel>(size)
    }) as Array<T?>
}
