/*
 * Rebuilds many unrelated parcelable types from one Parcelable.Creator, choosing the type by the
 * constructor's type number. Types 9, 13, 15, 16 and 26 upward read raw Parcel values in a fixed
 * order. All the others read a safe-parcel object: validateObjectHeader gives the end position, a
 * loop reads one field header at a time and dispatches on its id, and ensureAtEnd checks the
 * position at the end. Fields that never appear keep their initial values. newArray mirrors the
 * same numbering, so one instance per type number serves both calls.
 */
package fido.ext

import android.app.PendingIntent
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.os.ResultReceiver
import app.auth.event.EmailLoginMethod
import app.auth.event.FacebookLoginMethod
import app.auth.event.GoogleLoginMethod
import app.auth.event.GoogleOneTapLoginMethod
import app.menu.MenuEntry
import app.picker2.PickerElement
import bytes.ByteSequence
import com.google.android.gms.fido.fido2.api.common.COSEAlgorithmIdentifier.UnsupportedAlgorithmIdentifierException
import com.google.android.gms.fido.fido2.api.common.ErrorCode.UnsupportedErrorCodeException
import com.google.android.gms.identitycredentials.GetCredentialRequest
import com.google.android.gms.internal.measurement.SafeParcelReader
import identity.CredentialBundle
import identity.CredentialData
import identity.CredentialFlag
import identity.CredentialOption
import identity.EmptyRequest
import identity.EmptyResponse
import identity.PendingIntentHolder
import identity.PendingIntentWrapper

/**
 * type picks the branch in both createFromParcel and newArray. Negative numbers and numbers above
 * 28 fall into the else branches of both, which produce GoogleOneTapLoginMethod.
 */
class TypedParcelCreator(val type: Int) : Parcelable.Creator<Any?> {

    /**
     * Each branch must consume exactly the bytes its writer produced. The safe-parcel branches
     * tolerate extra or reordered fields, but the raw branches depend on exact order.
     */
    override fun createFromParcel(parcel: Parcel): Any {
        return when (type) {
            0 -> { // ChoiceOwner
                var consentState: ConsentState? = null
                var getAdsByUser: GetAdsByUserContinuation? = null
                var defaultSource: DefaultSource? = null
                var imageTagGroup: ImageTagGroup? = null
                var string: String? = null
                // validateObjectHeader returns the absolute end position of this object, so the
                // loop stops at the object's boundary even when fields are skipped.
                val it = SafeParcelReader.validateObjectHeader(parcel)
                while (parcel.dataPosition() < it) {
                    val extra = parcel.readInt()
                    when (extra.toChar()) {
                        '\u0001' -> consentState = SafeParcelReader.createParcelable(parcel, extra, ConsentState.CREATOR)
                        '\u0002' -> getAdsByUser = SafeParcelReader.createParcelable(parcel, extra, GetAdsByUserContinuation.CREATOR)
                        '\u0003' -> defaultSource = SafeParcelReader.createParcelable(parcel, extra, DefaultSource.CREATOR)
                        '\u0004' -> imageTagGroup = SafeParcelReader.createParcelable(parcel, extra, ImageTagGroup.CREATOR)
                        '\u0005' -> string = SafeParcelReader.createString(parcel, extra)
                        else -> SafeParcelReader.skipUnknownField(parcel, extra)
                    }
                }
                // ensureAtEnd is reached only after the loop has consumed everything up to the end
                // position; the last field read must not run past it.
                SafeParcelReader.ensureAtEnd(parcel, it)
                // Any of the five fields that was absent is passed as null.
                ChoiceOwner(consentState, getAdsByUser, defaultSource, imageTagGroup, string)
            }
            1 -> { // Collector
                var booleanProvider: BooleanProvider? = null
                var elevationSpec: ButtonElevationSpec? = null
                var contactAgency: ContactAgencyFragment? = null
                var emailInput: EmailInput? = null
                var featureSource: FeatureSource? = null
                var loadSaved: LoadRenveLioContinuation? = null
                var hostActivity: HostActivity? = null
                var hideResults: HideResults? = null
                var errorMessage: ErrorMessage? = null
                var countSearch: CountSearchContinuation? = null
                var backNavigation: BackNavigationState? = null
                var hmacSecret: HmacSecretExtension? = null
                val it = SafeParcelReader.validateObjectHeader(parcel)
                while (parcel.dataPosition() < it) {
                    val extra = parcel.readInt()
                    when (extra.toChar()) {
                        '\u0002' -> booleanProvider = SafeParcelReader.createParcelable(parcel, extra, BooleanProvider.CREATOR)
                        '\u0003' -> elevationSpec = SafeParcelReader.createParcelable(parcel, extra, ButtonElevationSpec.CREATOR)
                        '\u0004' -> contactAgency = SafeParcelReader.createParcelable(parcel, extra, ContactAgencyFragment.CREATOR)
                        '\u0005' -> emailInput = SafeParcelReader.createParcelable(parcel, extra, EmailInput.CREATOR)
                        '\u0006' -> featureSource = SafeParcelReader.createParcelable(parcel, extra, FeatureSource.CREATOR)
                        '\u0007' -> loadSaved = SafeParcelReader.createParcelable(parcel, extra, LoadRenveLioContinuation.CREATOR)
                        '\b' -> hostActivity = SafeParcelReader.createParcelable(parcel, extra, HostActivity.CREATOR)
                        '\t' -> hideResults = SafeParcelReader.createParcelable(parcel, extra, HideResults.CREATOR)
                        '\n' -> errorMessage = SafeParcelReader.createParcelable(parcel, extra, ErrorMessage.CREATOR)
                        '\u000b' -> countSearch = SafeParcelReader.createParcelable(parcel, extra, CountSearchContinuation.CREATOR)
                        '\u000c' -> backNavigation = SafeParcelReader.createParcelable(parcel, extra, BackNavigationState.CREATOR)
                        '\r' -> hmacSecret = SafeParcelReader.createParcelable(parcel, extra, HmacSecretExtension.CREATOR as Parcelable.Creator<Parcelable>) as? HmacSecretExtension
                        else -> SafeParcelReader.skipUnknownField(parcel, extra)
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, it)
                Collector(booleanProvider, elevationSpec, contactAgency, emailInput, featureSource, loadSaved, hostActivity, hideResults, errorMessage, countSearch, backNavigation, hmacSecret)
            }
            2 -> { // DefaultSource
                var flag = false
                val it = SafeParcelReader.validateObjectHeader(parcel)
                while (parcel.dataPosition() < it) {
                    val extra = parcel.readInt()
                    // Only field 1 is read; every other id is skipped and the loop continues, so a
                    // repeated field 1 overwrites the earlier value.
                    if (extra.toChar() != '\u0001') { SafeParcelReader.skipUnknownField(parcel, extra); continue }
                    // flag starts false, so an object without field 1 yields DefaultSource(false).
                    flag = SafeParcelReader.readBoolean(parcel, extra)
                }
                SafeParcelReader.ensureAtEnd(parcel, it)
                DefaultSource(flag)
            }
            3 -> { // GetAdsByUserContinuation
                var byteArray: ByteArray? = null
                var byteArray2: ByteArray? = null
                val it = SafeParcelReader.validateObjectHeader(parcel)
                while (parcel.dataPosition() < it) {
                    val extra = parcel.readInt()
                    when (extra.toChar()) {
                        '\u0001' -> byteArray = SafeParcelReader.createByteArray(parcel, extra)
                        '\u0002' -> byteArray2 = SafeParcelReader.createByteArray(parcel, extra)
                        else -> SafeParcelReader.skipUnknownField(parcel, extra)
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, it)
                // Each present byte array is wrapped with ByteSequence.fromBytes using its full
                // length; an absent field stays null rather than becoming an empty sequence.
                GetAdsByUserContinuation(
                    if (byteArray == null) null else ByteSequence.fromBytes(byteArray.size, byteArray),
                    if (byteArray2 != null) ByteSequence.fromBytes(byteArray2.size, byteArray2) else null)
            }
            4 -> { // ImageTagGroup
                var boolean = false
                var byteArray: ByteArray? = null
                val it = SafeParcelReader.validateObjectHeader(parcel)
                while (parcel.dataPosition() < it) {
                    val extra = parcel.readInt()
                    when (extra.toChar()) {
                        '\u0001' -> boolean = SafeParcelReader.readBoolean(parcel, extra)
                        '\u0002' -> byteArray = SafeParcelReader.createByteArray(parcel, extra)
                        else -> SafeParcelReader.skipUnknownField(parcel, extra)
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, it)
                // The boolean defaults to false and the byte field to null when missing.
                ImageTagGroup(boolean, if (byteArray != null) ByteSequence.fromBytes(byteArray.size, byteArray) else null)
            }
            5 -> { // ExpandableMultiSelectStrategy
                var byteArray: ByteArray? = null
                var byteArray2: ByteArray? = null
                var byteArray3: ByteArray? = null
                var byteArray4: ByteArray? = null
                var byteArray5: ByteArray? = null
                val it = SafeParcelReader.validateObjectHeader(parcel)
                while (parcel.dataPosition() < it) {
                    val extra = parcel.readInt()
                    // Field id 1 falls to skipUnknownField here; the five byte arrays come from
                    // ids 2 to 6 and are passed on unwrapped, in id order.
                    when (extra.toChar()) {
                        '\u0002' -> byteArray = SafeParcelReader.createByteArray(parcel, extra)
                        '\u0003' -> byteArray2 = SafeParcelReader.createByteArray(parcel, extra)
                        '\u0004' -> byteArray3 = SafeParcelReader.createByteArray(parcel, extra)
                        '\u0005' -> byteArray4 = SafeParcelReader.createByteArray(parcel, extra)
                        '\u0006' -> byteArray5 = SafeParcelReader.createByteArray(parcel, extra)
                        else -> SafeParcelReader.skipUnknownField(parcel, extra)
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, it)
                ExpandableMultiSelectStrategy(byteArray, byteArray2, byteArray3, byteArray4, byteArray5)
            }
            6 -> { // BindingFactory
                var byteArray: ByteArray? = null
                var byteArray2: ByteArray? = null
                var byteArray3: ByteArray? = null
                var stringArray: Array<String?>? = null
                val it = SafeParcelReader.validateObjectHeader(parcel)
                while (parcel.dataPosition() < it) {
                    val extra = parcel.readInt()
                    when (extra.toChar()) {
                        '\u0002' -> byteArray = SafeParcelReader.createByteArray(parcel, extra)
                        '\u0003' -> byteArray2 = SafeParcelReader.createByteArray(parcel, extra)
                        '\u0004' -> byteArray3 = SafeParcelReader.createByteArray(parcel, extra)
                        '\u0005' -> {
                            // Field 5 is read by hand. readSize gives the field's byte length, and
                            // the position is recorded right after that.
                            val size = SafeParcelReader.readSize(parcel, extra)
                            val dataPosition = parcel.dataPosition()
                            // A size of 0 stands for a null array, and nothing more is read.
                            if (size == 0) stringArray = null else {
                                stringArray = parcel.createStringArray()
                                // The position is moved to start plus size rather than left where
                                // createStringArray stopped, so the loop's next header read begins
                                // exactly at the following field.
                                parcel.setDataPosition(dataPosition + size)
                            }
                        }
                        else -> SafeParcelReader.skipUnknownField(parcel, extra)
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, it)
                BindingFactory(byteArray, byteArray2, byteArray3, stringArray)
            }
            7 -> { // ParamsMapper
                var int = 0
                var str: String? = null
                var int2 = 0
                val end = SafeParcelReader.validateObjectHeader(parcel)
                while (parcel.dataPosition() < end) {
                    val field = parcel.readInt()
                    when (field.toChar()) {
                        '\u0002' -> int = SafeParcelReader.readInt(parcel, field)
                        '\u0003' -> str = SafeParcelReader.createString(parcel, field)
                        '\u0004' -> int2 = SafeParcelReader.readInt(parcel, field)
                        else -> SafeParcelReader.skipUnknownField(parcel, field)
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end)
                // The constructor order differs from the field order: field 2, then field 4, then
                // field 3. Swapping these would mix up the two ints.
                ParamsMapper(int, int2, str)
            }
            8 -> { // SelectionStrategy
                var str: String? = null
                var bool: Boolean? = null
                var str2: String? = null
                var str3: String? = null
                val end = SafeParcelReader.validateObjectHeader(parcel)
                while (parcel.dataPosition() < end) {
                    val field = parcel.readInt()
                    when (field.toChar()) {
                        '\u0002' -> str = SafeParcelReader.createString(parcel, field)
                        '\u0003' -> {
                            // Field 3 is a nullable boolean. Its declared size, not a flag,
                            // decides between null and a value.
                            val size = SafeParcelReader.readSize(parcel, field)
                            // A size of 0 gives null. For example, header size 0 leaves bool null,
                            // and size 4 followed by int 1 gives true.
                            if (size == 0) bool = null else {
                                // Any size other than 0 or 4 fails with a ParseException instead
                                // of reading a misaligned value.
                                if (size != 4) throw com.google.android.gms.common.internal.safeparcel.SafeParcelReader.ParseException("Expected size 4 got $size", parcel)
                                // Any nonzero int counts as true.
                                bool = parcel.readInt() != 0
                            }
                        }
                        '\u0004' -> str2 = SafeParcelReader.createString(parcel, field)
                        '\u0005' -> str3 = SafeParcelReader.createString(parcel, field)
                        else -> SafeParcelReader.skipUnknownField(parcel, field)
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end)
                SelectionStrategy(str, bool, str2, str3)
            }
            9 -> { // AgencyDetailLoadingState
                // This type is not framed as a safe-parcel object; a single raw int is the whole
                // payload and is mapped through fromCode.
                val int = parcel.readInt()
                try {
                    AgencyDetailLoadingState.fromCode(int)
                } catch (e: UnsupportedAlgorithmIdentifierException) {
                    // An unsupported code surfaces as an unchecked RuntimeException wrapping the
                    // original.
                    throw RuntimeException(e)
                }
            }
            10 -> { // ObserveMapStateJob
                var byteArray: ByteArray? = null
                var byteArray2: ByteArray? = null
                var byteArray3: ByteArray? = null
                var long = 0L
                val end = SafeParcelReader.validateObjectHeader(parcel)
                while (parcel.dataPosition() < end) {
                    val field = parcel.readInt()
                    when (field.toChar()) {
                        '\u0001' -> long = SafeParcelReader.readLong(parcel, field)
                        '\u0002' -> byteArray = SafeParcelReader.createByteArray(parcel, field)
                        '\u0003' -> byteArray2 = SafeParcelReader.createByteArray(parcel, field)
                        '\u0004' -> byteArray3 = SafeParcelReader.createByteArray(parcel, field)
                        else -> SafeParcelReader.skipUnknownField(parcel, field)
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end)
                // The long comes from field 1 and the three byte arrays from ids 2 to 4; each
                // defaults to 0 or null when missing.
                ObserveMapStateJob(long, byteArray, byteArray2, byteArray3)
            }
            11 -> { // ButtonElevationSpec
                var arrayList: ArrayList<ObserveMapStateJob>? = null
                val end = SafeParcelReader.validateObjectHeader(parcel)
                while (parcel.dataPosition() < end) {
                    val field = parcel.readInt()
                    if (field.toChar() != '\u0001') { SafeParcelReader.skipUnknownField(parcel, field); continue }
                    // createTypedList rebuilds each element through ObserveMapStateJob.CREATOR,
                    // which is type 10 of this same class if that CREATOR is an instance with type
                    // 10.
                    arrayList = SafeParcelReader.createTypedList(parcel, field, ObserveMapStateJob.CREATOR)
                }
                SafeParcelReader.ensureAtEnd(parcel, end)
                ButtonElevationSpec(arrayList)
            }
            12 -> { // HostActivity
                val end = SafeParcelReader.validateObjectHeader(parcel)
                while (parcel.dataPosition() < end) {
                    val field = parcel.readInt()
                    if (field.toChar() != '\u0001') { SafeParcelReader.skipUnknownField(parcel, field); continue }
                    // Reading field 1 moves the position past it so the loop can go on;
                    // HostActivity is built with no arguments.
                    SafeParcelReader.readBoolean(parcel, field)
                }
                SafeParcelReader.ensureAtEnd(parcel, end)
                HostActivity()
            }
            13 -> { // ButtonStyle
                // As with type 9, one raw int is the whole payload, and an unsupported code is
                // rethrown wrapped in IllegalArgumentException.
                val int = parcel.readInt()
                try {
                    ButtonStyle.fromCode(int)
                } catch (e: UnsupportedErrorCodeException) {
                    throw IllegalArgumentException(e)
                }
            }
            14 -> { // BooleanProvider
                var str: String? = null
                val end = SafeParcelReader.validateObjectHeader(parcel)
                while (parcel.dataPosition() < end) {
                    val field = parcel.readInt()
                    // Only field id 2 is read; id 1 and any other id are skipped.
                    if (field.toChar() != '\u0002') { SafeParcelReader.skipUnknownField(parcel, field); continue }
                    str = SafeParcelReader.createString(parcel, field)
                }
                SafeParcelReader.ensureAtEnd(parcel, end)
                BooleanProvider(str)
            }
            15 -> { // MenuEntry
                val menuEntry = MenuEntry()
                // Raw layout: an int index followed by a nested parcelable. It is read with
                // MenuEntry's class loader so that class loader is used to resolve the nested
                // object's class.
                menuEntry.index = parcel.readInt()
                menuEntry.target = parcel.readParcelable(MenuEntry::class.java.classLoader)
                menuEntry
            }
            16 -> { // PickerElement
                val str = parcel.readString()
                val str2 = parcel.readString()
                // A presence int comes first: 0 means no value and nothing more is read for it;
                // otherwise the next int is the value. For example, the ints 1, 7, 0 give int = 7
                // and a final flag of false.
                val int = if (parcel.readInt() == 0) null else parcel.readInt()
                // Both strings must be non-null, or !! throws NullPointerException. The last int
                // becomes the boolean, true when nonzero.
                PickerElement(str!!, str2!!, int, parcel.readInt() != 0)
            }
            17 -> { // CredentialFlag
                var flag = false
                val end = SafeParcelReader.validateObjectHeader(parcel)
                while (parcel.dataPosition() < end) {
                    val field = parcel.readInt()
                    if (field.toChar() != '\u0001') { SafeParcelReader.skipUnknownField(parcel, field); continue }
                    // Same layout as type 2: one boolean at field 1, false when absent.
                    flag = SafeParcelReader.readBoolean(parcel, field)
                }
                SafeParcelReader.ensureAtEnd(parcel, end)
                CredentialFlag(flag)
            }
            18 -> { // CredentialBundle
                var bundle: Bundle? = null
                var str: String? = null
                val end = SafeParcelReader.validateObjectHeader(parcel)
                while (parcel.dataPosition() < end) {
                    val field = parcel.readInt()
                    when (field.toChar()) {
                        '\u0001' -> str = SafeParcelReader.createString(parcel, field)
                        '\u0002' -> bundle = SafeParcelReader.createBundle(parcel, field)
                        else -> SafeParcelReader.skipUnknownField(parcel, field)
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end)
                // The constructor takes the bundle before the string, the reverse of their field
                // ids 2 and 1.
                CredentialBundle(bundle, str)
            }
            19 -> { // CredentialOption
                // The three non-nullable strings default to "" so a missing field still yields a
                // value.
                var string = ""
                var string3 = ""
                var bundle: Bundle? = null
                var bundle2: Bundle? = null
                var string5 = ""
                var string2: String? = null
                val it = SafeParcelReader.validateObjectHeader(parcel)
                while (parcel.dataPosition() < it) {
                    val extra = parcel.readInt()
                    when (extra.toChar()) {
                        '\u0001' -> string = SafeParcelReader.createString(parcel, extra)
                        '\u0002' -> bundle = SafeParcelReader.createBundle(parcel, extra)
                        '\u0003' -> bundle2 = SafeParcelReader.createBundle(parcel, extra)
                        '\u0004' -> string2 = SafeParcelReader.createString(parcel, extra)
                        '\u0005' -> string3 = SafeParcelReader.createString(parcel, extra)
                        '\u0006' -> string5 = SafeParcelReader.createString(parcel, extra)
                        else -> SafeParcelReader.skipUnknownField(parcel, extra)
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, it)
                // Fields 2 and 3 are required: if either bundle is absent, !! throws
                // NullPointerException. A missing field 4 is replaced by "".
                CredentialOption(string, bundle!!, bundle2!!, string2 ?: "", string3, string5)
            }
            20 -> { // GetCredentialRequest
                var arrayList: ArrayList<CredentialOption>? = null
                var bundle: Bundle? = null
                var str: String? = null
                var resultReceiver: ResultReceiver? = null
                val end = SafeParcelReader.validateObjectHeader(parcel)
                while (parcel.dataPosition() < end) {
                    val field = parcel.readInt()
                    when (field.toChar()) {
                        '\u0001' -> arrayList = SafeParcelReader.createTypedList(parcel, field, CredentialOption.CREATOR)
                        '\u0002' -> bundle = SafeParcelReader.createBundle(parcel, field)
                        '\u0003' -> str = SafeParcelReader.createString(parcel, field)
                        '\u0004' -> resultReceiver = SafeParcelReader.createParcelable(parcel, field, ResultReceiver.CREATOR)
                        else -> SafeParcelReader.skipUnknownField(parcel, field)
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end)
                // The option list, bundle and result receiver must all be present, or !! throws
                // NullPointerException; only the string may be null.
                GetCredentialRequest(arrayList!!, bundle!!, str, resultReceiver!!)
            }
            21 -> { // CredentialData
                var bundle: CredentialBundle? = null
                val end = SafeParcelReader.validateObjectHeader(parcel)
                while (parcel.dataPosition() < end) {
                    val field = parcel.readInt()
                    if (field.toChar() != '\u0001') { SafeParcelReader.skipUnknownField(parcel, field); continue }
                    // The nested bundle is rebuilt through CredentialBundle.CREATOR, which may be
                    // type 18 of this class.
                    bundle = SafeParcelReader.createParcelable(parcel, field, CredentialBundle.CREATOR)
                }
                SafeParcelReader.ensureAtEnd(parcel, end)
                CredentialData(bundle)
            }
            22 -> { // PendingIntentHolder
                var pendingIntent: PendingIntent? = null
                val end = SafeParcelReader.validateObjectHeader(parcel)
                while (parcel.dataPosition() < end) {
                    val field = parcel.readInt()
                    if (field.toChar() != '\u0001') { SafeParcelReader.skipUnknownField(parcel, field); continue }
                    pendingIntent = SafeParcelReader.createParcelable(parcel, field, PendingIntent.CREATOR)
                }
                SafeParcelReader.ensureAtEnd(parcel, end)
                // Types 22 and 23 share the same layout: one optional PendingIntent at field 1,
                // null when absent.
                PendingIntentHolder(pendingIntent)
            }
            23 -> { // PendingIntentWrapper
                var pendingIntent: PendingIntent? = null
                val end = SafeParcelReader.validateObjectHeader(parcel)
                while (parcel.dataPosition() < end) {
                    val field = parcel.readInt()
                    if (field.toChar() != '\u0001') { SafeParcelReader.skipUnknownField(parcel, field); continue }
                    pendingIntent = SafeParcelReader.createParcelable(parcel, field, PendingIntent.CREATOR)
                }
                SafeParcelReader.ensureAtEnd(parcel, end)
                PendingIntentWrapper(pendingIntent)
            }
            24 -> { // EmptyRequest
                val end = SafeParcelReader.validateObjectHeader(parcel)
                // No field is known, so every header in the object is skipped; the header still
                // has to be validated so the position ends past the object.
                while (parcel.dataPosition() < end) SafeParcelReader.skipUnknownField(parcel, parcel.readInt())
                SafeParcelReader.ensureAtEnd(parcel, end)
                EmptyRequest()
            }
            25 -> { // EmptyResponse
                val end = SafeParcelReader.validateObjectHeader(parcel)
                while (parcel.dataPosition() < end) SafeParcelReader.skipUnknownField(parcel, parcel.readInt())
                SafeParcelReader.ensureAtEnd(parcel, end)
                EmptyResponse()
            }
            // Types 26 to 28 and the else branch each consume one raw int, ignore its value and
            // return the object named in the branch.
            26 -> { parcel.readInt(); EmailLoginMethod }
            27 -> { parcel.readInt(); FacebookLoginMethod }
            28 -> { parcel.readInt(); GoogleLoginMethod }
            else -> { parcel.readInt(); GoogleOneTapLoginMethod }
        }
    }

    override fun newArray(size: Int): Array<Any?> {
        // The cast is unchecked because each branch builds an array of its own element type, and
        // the whole result is then treated as Array<Any?>.
        @Suppress("UNCHECKED_CAST")
        return when (type) {
            0 -> arrayOfNulls<ChoiceOwner>(size)
            1 -> arrayOfNulls<Collector>(size)
            2 -> arrayOfNulls<DefaultSource>(size)
            3 -> arrayOfNulls<GetAdsByUserContinuation>(size)
            4 -> arrayOfNulls<ImageTagGroup>(size)
            5 -> arrayOfNulls<ExpandableMultiSelectStrategy>(size)
            6 -> arrayOfNulls<BindingFactory>(size)
            7 -> arrayOfNulls<ParamsMapper>(size)
            8 -> arrayOfNulls<SelectionStrategy>(size)
            9 -> arrayOfNulls<AgencyDetailLoadingState>(size)
            10 -> arrayOfNulls<ObserveMapStateJob>(size)
            11 -> arrayOfNulls<ButtonElevationSpec>(size)
            12 -> arrayOfNulls<HostActivity>(size)
            13 -> arrayOfNulls<ButtonStyle>(size)
            14 -> arrayOfNulls<BooleanProvider>(size)
            else -> { // MenuEntry to GoogleOneTapLoginMethod
                // The inner when continues the numbering from 15. Its else branch covers 29 and
                // above as well as negative numbers, matching createFromParcel's else branch.
                when (type) {
                    15 -> arrayOfNulls<MenuEntry>(size)
                    16 -> arrayOfNulls<PickerElement>(size)
                    17 -> arrayOfNulls<CredentialFlag>(size)
                    18 -> arrayOfNulls<CredentialBundle>(size)
                    19 -> arrayOfNulls<CredentialOption>(size)
                    20 -> arrayOfNulls<GetCredentialRequest>(size)
                    21 -> arrayOfNulls<CredentialData>(size)
                    22 -> arrayOfNulls<PendingIntentHolder>(size)
                    23 -> arrayOfNulls<PendingIntentWrapper>(size)
                    24 -> arrayOfNulls<EmptyRequest>(size)
                    25 -> arrayOfNulls<EmptyResponse>(size)
                    26 -> arrayOfNulls<EmailLoginMethod>(size)
                    27 -> arrayOfNulls<FacebookLoginMethod>(size)
                    28 -> arrayOfNulls<GoogleLoginMethod>(size)
                    else -> arrayOfNulls<GoogleOneTapLoginMethod>(size)
                }
            }
        } as Array<Any?>
    }
}
