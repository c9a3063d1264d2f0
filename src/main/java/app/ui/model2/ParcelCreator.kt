/*
 * Rebuilds app objects from Android Parcels through one Parcelable.Creator, where the integer kind
 * fixed at construction picks both the type createFromParcel builds and the array type newArray
 * allocates. Kinds 0–7, 19–21 and 25–27 read values in a fixed order, so each reader must take
 * exactly what its writer produced, in the same order. Kinds 8–18 and 22–24 read a tagged layout
 * instead. Each gets an end position from z1_2.Q, loops over header ints whose low 16 bits pick a
 * field, and closes with z1_2.r at that same end. The companion writers produce that tagged layout
 * for EntryRecord and MeasurementRecord, using the ids that kinds 12 and 17 read.
 */
package app.ui.model2

import android.content.Intent
import android.content.IntentSender
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import app.analytics2.EntryPoint
import app.contact.ContactArguments
import app.handlers.BlobListRecord
import app.handlers.BlobRecord
import app.handlers.BundleHolder
import app.handlers.BundleHolderTwo
import app.handlers.ConfigRecord
import app.handlers.CounterRecord
import app.handlers.EntryRecord
import app.handlers.ExtendedRecord
import app.handlers.IntListRecord
import app.handlers.MeasurementRecord
import app.handlers.NamedRecord
import app.intent.IntentResult
import app.id.IdHolder
import app.listing.state.AdsItem
import app.listing.state.SearchesItem
import app.parcel2.AppConfig
import app.parcel2.SourceRecordB
import app.proposal.AdTelreTroState
import app.results.IndexedIntent
import app.results.NamedList
import app.results.ResultRecord
import app.search4.ParcelableEvent
import coil.memory.MemoryCache
import search2.ModeEnum
import ad.detail2.AdInfo
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.internal.measurement.T1_2
import com.google.android.gms.internal.measurement.z1_2
import it.mivenia.android.geo.maps.domain.model.Maps
import java.util.ArrayList
import java.util.Date
import java.util.LinkedHashMap

/** One creator shared by many parcelable types; [kind] selects the type. */
class ParcelCreator(private val kind: Int) : Parcelable.Creator<Any> {
    /**
     * Dispatches on kind. Every branch reads from the parcel's current position, so the parcel
     * must already sit at the start of the object. Any kind not listed, including a negative one,
     * falls through to SourceRecordB instead of failing.
     */
    override fun createFromParcel(parcel: Parcel): Any = when (kind) {
        // Kinds 0–2 each wrap one nested parcelable. The !! throws NullPointerException when the
        // parcel holds null at that spot.
        0 -> BooleanProvider(parcel.readParcelable(BooleanProvider::class.java.classLoader)!!)
        1 -> ErrorMessage(parcel.readParcelable(ErrorMessage::class.java.classLoader)!!)
        2 -> Group2(parcel.readParcelable(Group2::class.java.classLoader)!!)
        // Six ints are read in this exact order. Only the last one becomes a Boolean, where any
        // non-zero value gives true; the other five stay raw ints.
        3 -> DismissEvent2(
            action = parcel.readInt(),
            experience = parcel.readInt(),
            isAggregated = parcel.readInt(),
            managed = parcel.readInt(),
            promptReason = parcel.readInt(),
            startedWithConfirmation = parcel.readInt() != 0
        )
        // The layout is a long, six strings, three booleans as ints, a string, a boolean, three
        // optional ints, then two booleans. Each optional int is a presence int, followed by the
        // value only when present. A 0 gives null and uses one int, while 1 then 7 gives 7 and
        // uses two. A writer that always wrote both ints would shift every later field.
        4 -> LongRecord(
            capabilities = parcel.readLong(),
            pinName = parcel.readString(),
            smsType = parcel.readString(),
            capabilityType = parcel.readString(),
            deleteRemnant = parcel.readString(),
            pinType = parcel.readString(),
            cableUpgradeSha256 = parcel.readString(),
            majorVersion = parcel.readInt() != 0,
            canUpdate = parcel.readInt() != 0,
            isExpired = parcel.readInt() != 0,
            apiVersion = parcel.readString(),
            aidSpecified = parcel.readInt() != 0,
            aidChecksum = if (parcel.readInt() != 0) parcel.readInt() else null,
            logLevel = if (parcel.readInt() != 0) parcel.readInt() else null,
            setupComplete = if (parcel.readInt() != 0) parcel.readInt() else null,
            isChecksumBinaryCompatible = parcel.readInt() != 0,
            isText1 = parcel.readInt() != 0
        )
        // The Intent is read only when the flag int is non-zero. It is read inline through
        // Intent.CREATOR, so no class name comes before it.
        5 -> IntentResult(
            resultCode = parcel.readInt(),
            data = if (parcel.readInt() != 0) Intent.CREATOR.createFromParcel(parcel) else null
        )
        // Arguments go to IntentSenderRequest in constructor order: first the required
        // IntentSender (!! throws if it is absent), then the optional fill-in Intent, then
        // flagsMask and flagsValues.
        6 -> androidx.activity.result.IntentSenderRequest(
            parcel.readParcelable<IntentSender>(IntentSender::class.java.classLoader)!!,
            parcel.readParcelable<Intent>(Intent::class.java.classLoader),
            parcel.readInt(),
            parcel.readInt()
        )
        // Fifteen values are read in the order ContactArguments takes them. Every nested
        // parcelable is loaded with the ContactArguments class loader.
        7 -> {
            val value = parcel.readString()
            val value2 = parcel.readString()
            val parcelable: AdInfo? = parcel.readParcelable<AdInfo>(ContactArguments::class.java.classLoader)
            // This is a tri-state flag. A first int of 0 means null; otherwise a second int
            // decides the value, so 1 then 0 gives false.
            val value3 = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val value4 = parcel.readString()
            val value5 = parcel.readString()
            val value6 = parcel.readString()
            val value7 = parcel.readString()
            val readBoolean = parcel.readInt() != 0
            val readInt = parcel.readInt()
            // The count serves as both the capacity and the loop bound. A negative count makes the
            // ArrayList constructor throw IllegalArgumentException, and single elements may be
            // null.
            val arrayList = ArrayList<Parcelable?>(readInt).apply {
                repeat(readInt) {
                    add(parcel.readParcelable<Parcelable>(ContactArguments::class.java.classLoader))
                }
            }
            // This optional int uses the same presence-then-value form as value3.
            val value8 = if (parcel.readInt() == 0) null else parcel.readInt()
            val value9 =
                parcel.readParcelable<ParcelableEvent>(ContactArguments::class.java.classLoader)
            val value10 = parcel.readParcelable<EntryPoint>(ContactArguments::class.java.classLoader)
            val value11 = parcel.readString()
            // The cast throws ClassCastException if the serialized object is anything other than a
            // Date; a null passes through as null.
            val value12 = parcel.readSerializable() as Date?
            ContactArguments(
                value, value2, parcelable, value3,
                value4, value5, value6, value7, readBoolean,
                arrayList, value8, value9,
                value10, value11, value12
            )
        }
        // Fields are read until the parcel reaches end, so they may arrive in any order, and a
        // repeated id keeps its last value. Any field missing from the parcel keeps the zero
        // default set here.
        8 -> {
            val end = z1_2.Q(parcel)
            var field1 = 0L
            var field3 = 0L
            var field2 = 0
            while (parcel.dataPosition() < end) {
                val header = parcel.readInt()
                // the field id sits in the low 16 bits of the header
                when (header and 0xFFFF) {
                    1 -> field1 = z1_2.E(parcel, header)
                    2 -> field2 = z1_2.C(parcel, header)
                    3 -> field3 = z1_2.E(parcel, header)
                    else -> z1_2.G(parcel, header)
                }
            }
            // Every tagged branch calls z1_2.r with the same end it got from z1_2.Q, once its loop
            // stops.
            z1_2.r(parcel, end)
            // The arguments are not in id order: id 2 goes first, then ids 1 and 3.
            CounterRecord(field2, field1, field3)
        }
        // Id 1 is not listed here, so it goes to the else branch like any unknown id. The nested
        // MeasurementRecord and EntryRecord values are built through their own CREATOR objects and
        // stay null when absent.
        9 -> {
            val end = z1_2.Q(parcel)
            var field2: String? = null
            var field3: String? = null
            var field4: MeasurementRecord? = null
            var field7: String? = null
            var field8: EntryRecord? = null
            var field10: EntryRecord? = null
            var field12: EntryRecord? = null
            var field5 = 0L
            var field9 = 0L
            var field11 = 0L
            var field6 = false
            while (parcel.dataPosition() < end) {
                val header = parcel.readInt()
                when (header and 0xFFFF) {
                    2 -> field2 = z1_2.n(parcel, header)
                    3 -> field3 = z1_2.n(parcel, header)
                    4 -> field4 = z1_2.m(parcel, header, MeasurementRecord.CREATOR) as MeasurementRecord?
                    5 -> field5 = z1_2.E(parcel, header)
                    6 -> field6 = z1_2.x(parcel, header)
                    7 -> field7 = z1_2.n(parcel, header)
                    8 -> field8 = z1_2.m(parcel, header, EntryRecord.CREATOR) as EntryRecord?
                    9 -> field9 = z1_2.E(parcel, header)
                    10 -> field10 = z1_2.m(parcel, header, EntryRecord.CREATOR) as EntryRecord?
                    11 -> field11 = z1_2.E(parcel, header)
                    12 -> field12 = z1_2.m(parcel, header, EntryRecord.CREATOR) as EntryRecord?
                    else -> z1_2.G(parcel, header)
                }
            }
            z1_2.r(parcel, end)
            ExtendedRecord(
                field2, field3, field4, field5, field6, field7, field8, field9, field10, field11, field12
            )
        }
        // BundleHolder reads its Bundle from id 1, while kind 11 reads the BundleHolderTwo Bundle
        // from id 2. Swapping the ids would leave the Bundle null.
        10 -> {
            val end = z1_2.Q(parcel)
            var readBundle2: Bundle? = null
            while (parcel.dataPosition() < end) {
                val header = parcel.readInt()
                if (header and 0xFFFF == 1) {
                    readBundle2 = z1_2.j(parcel, header)
                } else {
                    z1_2.G(parcel, header)
                }
            }
            z1_2.r(parcel, end)
            BundleHolder(readBundle2)
        }
        11 -> {
            val end = z1_2.Q(parcel)
            var readBundle2: Bundle? = null
            while (parcel.dataPosition() < end) {
                val header = parcel.readInt()
                if (header and 0xFFFF == 2) {
                    readBundle2 = z1_2.j(parcel, header)
                } else {
                    z1_2.G(parcel, header)
                }
            }
            z1_2.r(parcel, end)
            BundleHolderTwo(readBundle2)
        }
        // Ids 2–5 match what writeEntry produces, so any change has to be made on both sides. With
        // no id 5 in the parcel, the timestamp stays 0.
        12 -> {
            val end = z1_2.Q(parcel)
            var field5 = 0L
            var field2: String? = null
            var field3: BundleHolderTwo? = null
            var field4: String? = null
            while (parcel.dataPosition() < end) {
                val header = parcel.readInt()
                when (header and 0xFFFF) {
                    2 -> field2 = z1_2.n(parcel, header)
                    3 -> field3 = z1_2.m(parcel, header, BundleHolderTwo.CREATOR) as BundleHolderTwo?
                    4 -> field4 = z1_2.n(parcel, header)
                    5 -> field5 = z1_2.E(parcel, header)
                    else -> z1_2.G(parcel, header)
                }
            }
            z1_2.r(parcel, end)
            EntryRecord(field2, field3, field4, field5)
        }
        // NamedRecord takes ids 1–3 in id order. Missing fields stay null, 0L and 0.
        13 -> {
            val end = z1_2.Q(parcel)
            var field3 = 0
            var field2 = 0L
            var field1: String? = null
            while (parcel.dataPosition() < end) {
                val header = parcel.readInt()
                when (header and 0xFFFF) {
                    1 -> field1 = z1_2.n(parcel, header)
                    2 -> field2 = z1_2.E(parcel, header)
                    3 -> field3 = z1_2.C(parcel, header)
                    else -> z1_2.G(parcel, header)
                }
            }
            z1_2.r(parcel, end)
            NamedRecord(field1, field2, field3)
        }
        // Seven fields with ids 1–7 are passed in id order; absent ones stay null or zero.
        14 -> {
            val end = z1_2.Q(parcel)
            var field2: ByteArray? = null
            var field3: String? = null
            var field4: Bundle? = null
            var field7: String? = null
            var field1 = 0L
            var field6 = 0L
            var field5 = 0
            while (parcel.dataPosition() < end) {
                val header = parcel.readInt()
                when (header and 0xFFFF) {
                    1 -> field1 = z1_2.E(parcel, header)
                    2 -> field2 = z1_2.k(parcel, header)
                    3 -> field3 = z1_2.n(parcel, header)
                    4 -> field4 = z1_2.j(parcel, header)
                    5 -> field5 = z1_2.C(parcel, header)
                    6 -> field6 = z1_2.E(parcel, header)
                    7 -> field7 = z1_2.n(parcel, header)
                    else -> z1_2.G(parcel, header)
                }
            }
            z1_2.r(parcel, end)
            BlobRecord(field1, field2, field3, field4, field5, field6, field7)
        }
        // The int list is parsed by hand. The start position is saved first so the reader can jump
        // to the end of the field afterwards.
        15 -> {
            val end = z1_2.Q(parcel)
            var list: ArrayList<Int>? = null
            while (parcel.dataPosition() < end) {
                val header = parcel.readInt()
                if (header and 0xFFFF != 1) {
                    z1_2.G(parcel, header)
                    continue
                }
                // size is the byte length of the field's payload, and dataPosition is where that
                // payload starts.
                val size = z1_2.F(parcel, header)
                val dataPosition = parcel.dataPosition()
                // an empty field stands for a missing list
                if (size == 0) {
                    list = null
                    continue
                }
                list = ArrayList()
                // The payload is a count followed by that many ints. For example, size 12 holds a
                // count of 2 and two ints, which is 4 + 8 bytes.
                val count = parcel.readInt()
                repeat(count) {
                    list.add(parcel.readInt())
                }
                // Jumps to the end of the field no matter what the loop consumed. This keeps the
                // next header read at the right place even if the payload has extra bytes.
                parcel.setDataPosition(dataPosition + size)
            }
            z1_2.r(parcel, end)
            IntListRecord(list)
        }
        // A list of BlobRecord sits under id 1, with each element built by BlobRecord.CREATOR.
        // Without id 1 the list stays null.
        16 -> {
            val end = z1_2.Q(parcel)
            var list: ArrayList<BlobRecord>? = null
            while (parcel.dataPosition() < end) {
                val header = parcel.readInt()
                if (header and 0xFFFF == 1) {
                    list = z1_2.q(parcel, header, BlobRecord.CREATOR)
                } else {
                    z1_2.G(parcel, header)
                }
            }
            z1_2.r(parcel, end)
            BlobListRecord(list)
        }
        // Ids 4 and 8 are optional numbers. A zero-size field gives null; otherwise the value is
        // read right after the z1_2.U call. writeRecord leaves those ids out completely when the
        // value is null, so such records keep field4 and field8 at their null default.
        17 -> {
            val end = z1_2.Q(parcel)
            var field2: String? = null
            var field4: Long? = null
            var field5: Float? = null
            var field6: String? = null
            var field7: String? = null
            var field8: Double? = null
            var field3 = 0L
            var field1 = 0
            while (parcel.dataPosition() < end) {
                val header = parcel.readInt()
                when (header and 0xFFFF) {
                    1 -> field1 = z1_2.C(parcel, header)
                    2 -> field2 = z1_2.n(parcel, header)
                    3 -> field3 = z1_2.E(parcel, header)
                    4 -> {
                        val size = z1_2.F(parcel, header)
                        if (size == 0) {
                            field4 = null
                        } else {
                            // This 8 is the same 8 that writeRecord passes to T1_2.O just before
                            // it writes this Long.
                            z1_2.U(parcel, size, 8)
                            field4 = parcel.readLong()
                        }
                    }
                    5 -> field5 = z1_2.A(parcel, header)
                    6 -> field6 = z1_2.n(parcel, header)
                    7 -> field7 = z1_2.n(parcel, header)
                    8 -> {
                        val size = z1_2.F(parcel, header)
                        if (size == 0) {
                            field8 = null
                        } else {
                            z1_2.U(parcel, size, 8)
                            field8 = parcel.readDouble()
                        }
                    }
                    else -> z1_2.G(parcel, header)
                }
            }
            z1_2.r(parcel, end)
            MeasurementRecord(field1, field2, field3, field4, field5, field6, field7, field8)
        }
        // Defaults matter here, because any id left out of the parcel keeps them. Four strings
        // start as empty rather than null, field30 starts at 100, field9 and field16 start as
        // true, and field11 starts as Int.MIN_VALUE widened to Long. For example, a parcel without
        // id 30 gives 100 there, not 0. Ids 1, 13, 17, 20 and 33 are not listed and go to the else
        // branch.
        18 -> {
            val end = z1_2.Q(parcel)
            var field10 = false
            var field15 = 0
            var field18 = false
            var field28 = false
            var field32 = 0
            var field38 = 0
            var field6 = 0L
            var field7 = 0L
            var field14 = 0L
            var field22 = 0L
            var field29 = 0L
            var field34 = 0L
            var field37 = 0L
            var field25: String? = ""
            var field26: String? = ""
            var field31: String? = ""
            var field36: String? = ""
            var field2: String? = null
            var field3: String? = null
            var field4: String? = null
            var field5: String? = null
            var field8: String? = null
            var field12: String? = null
            var field19: String? = null
            var field21: Boolean? = null
            var field23: ArrayList<String>? = null
            var field24: String? = null
            var field27: String? = null
            var field35: String? = null
            var field30 = 100
            var field9 = true
            var field16 = true
            var field11: Long = Int.MIN_VALUE.toLong()
            while (parcel.dataPosition() < end) {
                val header = parcel.readInt()
                when (header and 0xFFFF) {
                    2 -> field2 = z1_2.n(parcel, header)
                    3 -> field3 = z1_2.n(parcel, header)
                    4 -> field4 = z1_2.n(parcel, header)
                    5 -> field5 = z1_2.n(parcel, header)
                    6 -> field6 = z1_2.E(parcel, header)
                    7 -> field7 = z1_2.E(parcel, header)
                    8 -> field8 = z1_2.n(parcel, header)
                    9 -> field9 = z1_2.x(parcel, header)
                    10 -> field10 = z1_2.x(parcel, header)
                    11 -> field11 = z1_2.E(parcel, header)
                    12 -> field12 = z1_2.n(parcel, header)
                    14 -> field14 = z1_2.E(parcel, header)
                    15 -> field15 = z1_2.C(parcel, header)
                    16 -> field16 = z1_2.x(parcel, header)
                    18 -> field18 = z1_2.x(parcel, header)
                    19 -> field19 = z1_2.n(parcel, header)
                    // This is an optional Boolean. A zero-size field gives null; otherwise one int
                    // follows, and any non-zero value means true.
                    21 -> {
                        val size = z1_2.F(parcel, header)
                        if (size == 0) {
                            field21 = null
                        } else {
                            z1_2.U(parcel, size, 4)
                            field21 = parcel.readInt() != 0
                        }
                    }
                    22 -> field22 = z1_2.E(parcel, header)
                    23 -> field23 = z1_2.o(parcel, header)
                    24 -> field24 = z1_2.n(parcel, header)
                    25 -> field25 = z1_2.n(parcel, header)
                    26 -> field26 = z1_2.n(parcel, header)
                    27 -> field27 = z1_2.n(parcel, header)
                    28 -> field28 = z1_2.x(parcel, header)
                    29 -> field29 = z1_2.E(parcel, header)
                    30 -> field30 = z1_2.C(parcel, header)
                    31 -> field31 = z1_2.n(parcel, header)
                    32 -> field32 = z1_2.C(parcel, header)
                    34 -> field34 = z1_2.E(parcel, header)
                    35 -> field35 = z1_2.n(parcel, header)
                    36 -> field36 = z1_2.n(parcel, header)
                    37 -> field37 = z1_2.E(parcel, header)
                    38 -> field38 = z1_2.C(parcel, header)
                    else -> z1_2.G(parcel, header)
                }
            }
            z1_2.r(parcel, end)
            // ConfigRecord takes 33 arguments in rising id order. Any id added to the loop must
            // also be placed here at the matching position.
            ConfigRecord(
                field2, field3, field4, field5, field6, field7, field8, field9, field10, field11, field12,
                field14, field15, field16, field18, field19, field21, field22, field23, field24, field25,
                field26, field27, field28, field29, field30, field31, field32, field34, field35, field36,
                field37, field38
            )
        }

        // The layout is an int followed by two booleans, each true when non-zero.
        19 -> AdsItem(
            parcel.readInt(),
            parcel.readInt() != 0,
            parcel.readInt() != 0,
        )

        // ModeEnum is read only when the flag is non-zero. The name is then resolved with valueOf,
        // which throws IllegalArgumentException for a name not in ModeEnum; the !! throws on a
        // null string.
        20 -> SearchesItem(
            parcel.readInt(),
            if (parcel.readInt() != 0) ModeEnum.valueOf(
                parcel.readString()!!
            ) else null,
            parcel.readInt() != 0,
            parcel.readInt() != 0
        )

        // A single int is read, and nothing else.
        21 -> IdHolder(parcel.readInt())
        // Two ints sit at ids 1 and 2, with an optional Intent at id 3 built through
        // Intent.CREATOR.
        22 -> {
            val end = z1_2.Q(parcel)
            var field3: Intent? = null
            var field1 = 0
            var field2 = 0
            while (parcel.dataPosition() < end) {
                val header = parcel.readInt()
                when (header and 0xFFFF) {
                    1 -> field1 = z1_2.C(parcel, header)
                    2 -> field2 = z1_2.C(parcel, header)
                    3 -> field3 = z1_2.m(parcel, header, Intent.CREATOR) as Intent?
                    else -> z1_2.G(parcel, header)
                }
            }
            z1_2.r(parcel, end)
            IndexedIntent(field1, field2, field3)
        }

        // A string list sits at id 1 and a string at id 2; either stays null when missing.
        23 -> {
            val end = z1_2.Q(parcel)
            var field1: ArrayList<String>? = null
            var field2: String? = null
            while (parcel.dataPosition() < end) {
                val header = parcel.readInt()
                when (header and 0xFFFF) {
                    1 -> field1 = z1_2.o(parcel, header)
                    2 -> field2 = z1_2.n(parcel, header)
                    else -> z1_2.G(parcel, header)
                }
            }
            z1_2.r(parcel, end)
            NamedList(field1, field2)
        }
        // An int sits at id 1, and two nested results sit at ids 2 and 3. Each result is built
        // through its own CREATOR and stays null when absent.
        24 -> {
            val end = z1_2.Q(parcel)
            var field2: ConnectionResult? = null
            var field1 = 0
            var field3: gms.auth.ResolveAccountResponse? = null
            while (parcel.dataPosition() < end) {
                val header = parcel.readInt()
                when (header and 0xFFFF) {
                    1 -> field1 = z1_2.C(parcel, header)
                    2 -> field2 = z1_2.m(parcel, header, ConnectionResult.CREATOR) as ConnectionResult?
                    3 -> field3 = z1_2.m(parcel, header, gms.auth.ResolveAccountResponse.CREATOR) as gms.auth.ResolveAccountResponse?
                    else -> z1_2.G(parcel, header)
                }
            }
            z1_2.r(parcel, end)
            ResultRecord(field1, field2, field3)
        }
        // ContactArguments is read inline through its CREATOR, so its values come first in the
        // parcel, followed by a long and a string.
        25 -> AdTelreTroState(
            ContactArguments.CREATOR.createFromParcel(parcel),
            parcel.readLong(),
            parcel.readString()
        )
        // _id and disabled use presence ints, where 0 means null. For disabled, a present value is
        // one more int, and non-zero means true.
        26 -> Maps(
            _id = if (parcel.readInt() != 0) parcel.readLong() else null,
            idCartina = parcel.readLong(),
            version = parcel.readString(),
            type = parcel.readString(),
            disabled = if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
        )

        // A key string is followed by count string pairs. LinkedHashMap keeps the pairs in parcel
        // order, a repeated key keeps its last value, and the !! calls throw on any null string.
        27 -> {
            val readString = parcel.readString()!!
            val count = parcel.readInt()
            MemoryCache.Key(
                readString,
                LinkedHashMap<String, String>(count).apply {
                    repeat(count) {
                        put(parcel.readString()!!, parcel.readString()!!)
                    }
                }
            )
        }

        // AppConfig and the fallback type read the parcel in their own constructors.
        28 -> AppConfig(parcel)
        else -> SourceRecordB(parcel)
    }

    /**
     * This must list the same kinds as createFromParcel so each array matches the type built. A
     * new kind needs an entry in both whens.
     */
    override fun newArray(size: Int): Array<out Any?> = when (kind) {
        0 -> arrayOfNulls<BooleanProvider>(size)
        1 -> arrayOfNulls<ErrorMessage>(size)
        2 -> arrayOfNulls<Group2>(size)
        3 -> arrayOfNulls<DismissEvent2>(size)
        4 -> arrayOfNulls<LongRecord>(size)
        5 -> arrayOfNulls<IntentResult>(
            size
        )
        6 -> arrayOfNulls<androidx.activity.result.IntentSenderRequest>(size)
        7 -> arrayOfNulls<ContactArguments?>(size)
        8 -> arrayOfNulls<CounterRecord>(size)
        9 -> arrayOfNulls<ExtendedRecord?>(size)
        10 -> arrayOfNulls<BundleHolder>(size)
        11 -> arrayOfNulls<BundleHolderTwo>(size)
        12 -> arrayOfNulls<EntryRecord>(size)
        13 -> arrayOfNulls<NamedRecord>(size)
        14 -> arrayOfNulls<BlobRecord>(size)
        15 -> arrayOfNulls<IntListRecord>(size)
        16 -> arrayOfNulls<BlobListRecord>(size)
        17 -> arrayOfNulls<MeasurementRecord>(size)
        18 -> arrayOfNulls<ConfigRecord>(size)
        19 -> arrayOfNulls<AdsItem>(size)
        20 -> arrayOfNulls<SearchesItem>(size)
        21 -> arrayOfNulls<IdHolder>(size)
        22 -> arrayOfNulls<IndexedIntent>(size)
        23 -> arrayOfNulls<NamedList>(size)
        24 -> arrayOfNulls<ResultRecord>(size)
        25 -> arrayOfNulls<AdTelreTroState>(size)
        26 -> arrayOfNulls<Maps>(size)
        27 -> arrayOfNulls<MemoryCache.Key>(size)
        28 -> arrayOfNulls<AppConfig>(size)
        else -> arrayOfNulls<SourceRecordB?>(size)
    }

    companion object {
        /**
         * Writes the tagged layout that kind 12 reads: name at id 2, params at id 3 with the
         * caller's flags, origin at id 4, and the timestamp at id 5 as a raw long right after
         * T1_2.O. The value returned by T1_2.L is passed back to T1_2.N after the last field, so
         * every field write has to sit between those two calls.
         */
        @JvmStatic
        fun writeEntry(entryRecord: EntryRecord, dest: Parcel, flags: Int) {
            val beginObjectHeader = T1_2.L(dest, 20293)
            T1_2.G(dest, 2, entryRecord.name)
            T1_2.F(dest, 3, entryRecord.params, flags)
            T1_2.G(dest, 4, entryRecord.origin)
            T1_2.O(dest, 5, 8)
            dest.writeLong(entryRecord.timestamp)
            T1_2.N(dest, beginObjectHeader)
        }

        /**
         * Writes the tagged layout that kind 17 reads. version, name and timestamp are always
         * written at ids 1, 2 and 3. The optional long and double get ids 4 and 8 only when
         * non-null, so a record with a null longValue carries no id 4 and reads back as null.
         * Nothing is written at id 5, so the reader keeps its null default there.
         */
        @JvmStatic
        fun writeRecord(record: MeasurementRecord, dest: Parcel) {
            val beginObjectHeader = T1_2.L(dest, 20293)
            T1_2.O(dest, 1, 4)
            dest.writeInt(record.version)
            T1_2.G(dest, 2, record.name)
            T1_2.O(dest, 3, 8)
            dest.writeLong(record.timestamp)
            val d: Long? = record.longValue
            if (d != null) {
                T1_2.O(dest, 4, 8)
                dest.writeLong(d.toLong())
            }
            T1_2.G(dest, 6, record.stringValue)
            T1_2.G(dest, 7, record.origin)
            val g: Double? = record.doubleValue
            if (g != null) {
                T1_2.O(dest, 8, 8)
                dest.writeDouble(g.toDouble())
            }
            T1_2.N(dest, beginObjectHeader)
        }
    }
}
