/*
 * Rebuilds objects from an Android Parcel, with the constructor's integer choosing which class is
 * produced: values 0 through 28 each pick one class and any other value falls through to Notice.
 * createFromParcel reads from the parcel's current position, so each branch must read values in
 * exactly the order and types the matching writer wrote them, or every later read is shifted. Most
 * branches read plain positional values, while branches 15 through 25 read id-tagged fields in a
 * loop bounded by a position taken from z1_2.Q. newArray mirrors the same integer-to-class
 * mapping, so the two `when` blocks must be changed together. The suppression lets this file
 * reference members the compiler would otherwise report as not visible.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.parcel2

import android.app.PendingIntent
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import app.listings.AdCard
import app.listings.Badge
import app.listings.ImageRef
import app.listings.Link
import app.listings.Notice
import app.search.type.DrawSearch
import app.search.type.RenlefenMethod
import app.search.type.RenlefenSearch
import app.search.type.MetroSearch
import app.search.type.SearchBarSearch
import app.search.type.SearchInAreaSearch
import com.facebook.AccessToken
import com.facebook.AuthenticationToken
import com.facebook.AuthenticationTokenClaims
import com.facebook.AuthenticationTokenHeader
import com.google.android.gms.internal.measurement.z1_2
import fido.ext.AuthenticatorResponse
import it.mivenia.android.ad.detail.domain.model.AuctionPvp
import it.mivenia.android.geo.metro.data.database.model.MetroLine
import it.mivenia.android.geo.metro.data.database.model.MetroStation
import metro.MetroModel
import q.Counter
import q.CountSearchContinuation
import r6.Contact
import r6.Detail
import r6.IntentHolder
import r6.IntentWrapper
import r6.Label
import r6.ListingFilter
import r6.Payload
import r6.Settings
import r6.Tag
import r6.Toggle
import r6.Wrapper

/**
 * One instance serves a single class for its whole life, because `type` is fixed at construction
 * and read on every call; a null `parcel` throws NullPointerException at the first `parcel!!` in
 * any branch.
 */
class ParcelCreator(val type: Int) : Parcelable.Creator<Any> {
    /**
     * The `when` is an expression, so each branch's last value is the object returned; branches
     * that read nothing beyond what they need leave the parcel positioned just after this object's
     * data, which callers reading nested objects rely on.
     */
    override fun createFromParcel(parcel: Parcel?): Any? = when (type) {
        0 -> AccessToken(
                parcel!!
        )
        1 -> AuthenticationToken(
                parcel!!
        )
        // Reads three ints and then four nullable strings in that order; the last three
        // constructor arguments are fixed as null, null and false rather than taken from the
        // parcel.
        2 -> ButtonStyle(
                parcel!!.readInt(),
                parcel!!.readInt(),
                parcel!!.readInt(),
                parcel!!.readString(),
                parcel!!.readString(),
                parcel!!.readString(),
                parcel!!.readString(),
                null,
                null,
                false
        )
        3 -> AuthenticationTokenClaims(
                parcel!!
        )
        4 -> AuthenticationTokenHeader(
                parcel!!
        )
        // The int is read and discarded only to move the position past it, and the same singleton
        // is returned whatever its value; branches 7 and 8 follow the same pattern.
        5 -> {
            parcel!!.readInt()
            DrawSearch
        }
        // A leading int of 0 means no method was written and no string follows; any other value
        // means a non-null constant name follows. An absent string throws NullPointerException and
        // an unknown name makes valueOf throw IllegalArgumentException; the trailing int is read
        // in both cases.
        6 -> RenlefenSearch(
                if (parcel!!.readInt() == 0) null else RenlefenMethod.valueOf(parcel!!.readString()!!),
                parcel!!.readInt()
        )
        7 -> {
            parcel!!.readInt()
            MetroSearch
        }
        8 -> {
            parcel!!.readInt()
            SearchBarSearch
        }
        // Each double is preceded by a presence int, and the double is read only when that int is
        // non-zero; for example, the sequence 1, 45.0, 0 yields (45.0, null) and consumes only
        // three values.
        9 -> SearchInAreaSearch(
                if (parcel!!.readInt() == 0) null else parcel!!.readDouble(),
                if (parcel!!.readInt() == 0) null else parcel!!.readDouble()
        )
        10 -> {
            Counter().apply {
                value = parcel!!.readInt()
            }
        }
        // The constructor consumes its own part of the parcel first, and only then is one byte
        // read for `flag`, so swapping these two steps would misread both; any non-zero byte
        // becomes true.
        11 -> {
            CountSearchContinuation(
                    parcel!!
            ).apply {
                flag = parcel!!.readByte() != 0.toByte()
            }
        }
        // Two long values bracket the first strings; the two middle strings must be present,
        // because the `!!` throws on a null read, while the fifth value may be null.
        12 -> MetroLine(
                parcel!!.readLong(),
                parcel!!.readString()!!,
                parcel!!.readString()!!,
                parcel!!.readLong(),
                parcel!!.readString(),
                parcel!!.readInt()
        )
        // The line is read through MetroLine's own creator, then a count, then exactly that many
        // stations; a count of 0 gives an empty list, and a negative count makes the ArrayList
        // constructor throw IllegalArgumentException.
        13 -> {
            val line = MetroLine.CREATOR.createFromParcel(parcel!!)
            val size = parcel!!.readInt()
            val stations = ArrayList<MetroStation>(size)
            for (i in 0 until size) {
                stations.add(MetroStation.CREATOR.createFromParcel(parcel!!))
            }
            MetroModel(
                    line,
                    stations
            )
        }
        // Field order is long, required string, two doubles, int, long, int, nullable string, int,
        // and must match the writer exactly.
        14 -> MetroStation(
                parcel!!.readLong(),
                parcel!!.readString()!!,
                parcel!!.readDouble(),
                parcel!!.readDouble(),
                parcel!!.readInt(),
                parcel!!.readLong(),
                parcel!!.readInt(),
                parcel!!.readString(),
                parcel!!.readInt()
        )
        // The value returned by z1_2.Q is the data position at which the loop below stops; every
        // field starts at its default (null, false or 0), so an id that never appears leaves that
        // default in the built object.
        15 -> {
            val end = z1_2.Q(parcel!!)
            var toggle: Toggle? = null
            var listingFilter: ListingFilter? = null
            var text: String? = null
            var firstFlag: Boolean = false
            var number: Int = 0
            var payload: Payload? = null
            var tag: Tag? = null
            var secondFlag: Boolean = false

            // Each pass reads one int id and passes both the parcel and that id to a helper picked
            // by the field number; if an id appears twice, the later value overwrites the earlier.
            while (parcel!!.dataPosition() < end) {
                val id = parcel!!.readInt()
                // Int.toChar keeps only the low 16 bits, so an id such as 0x00080003 still matches
                // case 3, while the full id, upper bits included, is what the helper receives.
                when (id.toChar()) {
                    1.toChar() -> toggle = z1_2.m(parcel!!, id,
                            Toggle.CREATOR
                    )
                    2.toChar() -> listingFilter = z1_2.m(parcel!!, id,
                            ListingFilter.CREATOR
                    )
                    3.toChar() -> text = z1_2.n(parcel!!, id)
                    4.toChar() -> firstFlag = z1_2.x(parcel!!, id)
                    5.toChar() -> number = z1_2.C(parcel!!, id)
                    6.toChar() -> payload = z1_2.m(parcel!!, id,
                            Payload.CREATOR
                    )
                    7.toChar() -> tag = z1_2.m(parcel!!, id,
                            Tag.CREATOR
                    )
                    8.toChar() -> secondFlag = z1_2.x(parcel!!, id)
                    else -> z1_2.G(parcel!!, id)
                }
            }

            // Called only after the loop has reached `end`, with that same bound.
            z1_2.r(parcel!!, end)
            Settings(
                    toggle,
                    listingFilter,
                    text,
                    firstFlag,
                    number,
                    payload,
                    tag,
                    secondFlag
            )
        }
        // Same tagged loop with a single field: id 1 is read through PendingIntent's creator, and
        // every other id goes to z1_2.G; branch 23 repeats this shape for IntentWrapper.
        16 -> {
            val end = z1_2.Q(parcel!!)
            var intent: PendingIntent? = null

            while (parcel!!.dataPosition() < end) {
                val id = parcel!!.readInt()
                when (id.toChar()) {
                    1.toChar() -> intent = z1_2.m(parcel!!, id,
                            PendingIntent.CREATOR
                    )
                    else -> z1_2.G(parcel!!, id)
                }
            }

            z1_2.r(parcel!!, end)
            IntentHolder(
                    intent
            )
        }
        // Ids 1 to 4 are strings, 5 is a flag and 6 is an int, but the constructor takes them in a
        // different order, given below.
        17 -> {
            val end = z1_2.Q(parcel!!)
            var firstText: String? = null
            var secondText: String? = null
            var thirdText: String? = null
            var fourthText: String? = null
            var flag: Boolean = false
            var number: Int = 0

            while (parcel!!.dataPosition() < end) {
                val id = parcel!!.readInt()
                when (id.toChar()) {
                    1.toChar() -> firstText = z1_2.n(parcel!!, id)
                    2.toChar() -> secondText = z1_2.n(parcel!!, id)
                    3.toChar() -> thirdText = z1_2.n(parcel!!, id)
                    4.toChar() -> fourthText = z1_2.n(parcel!!, id)
                    5.toChar() -> flag = z1_2.x(parcel!!, id)
                    6.toChar() -> number = z1_2.C(parcel!!, id)
                    else -> z1_2.G(parcel!!, id)
                }
            }

            z1_2.r(parcel!!, end)
            // The arguments are ordered text 1, number (id 6), text 2, flag (id 5), texts 3 and 4;
            // changing this list to follow id order would swap values between fields.
            Detail(
                    firstText,
                    number,
                    secondText,
                    flag,
                    thirdText,
                    fourthText
            )
        }
        // Ids 1, 4 and 7 are flags, ids 2, 3 and 5 are strings, and id 6 is a string list; the
        // constructor takes them in the same order as the ids.
        18 -> {
            val end = z1_2.Q(parcel!!)
            var firstFlag: Boolean = false
            var firstText: String? = null
            var secondText: String? = null
            var secondFlag: Boolean = false
            var thirdText: String? = null
            var textList: ArrayList<String>? = null
            var thirdFlag: Boolean = false

            while (parcel!!.dataPosition() < end) {
                val id = parcel!!.readInt()
                when (id.toChar()) {
                    1.toChar() -> firstFlag = z1_2.x(parcel!!, id)
                    2.toChar() -> firstText = z1_2.n(parcel!!, id)
                    3.toChar() -> secondText = z1_2.n(parcel!!, id)
                    4.toChar() -> secondFlag = z1_2.x(parcel!!, id)
                    5.toChar() -> thirdText = z1_2.n(parcel!!, id)
                    6.toChar() -> textList = z1_2.o(parcel!!, id)
                    7.toChar() -> thirdFlag = z1_2.x(parcel!!, id)
                    else -> z1_2.G(parcel!!, id)
                }
            }

            z1_2.r(parcel!!, end)
            ListingFilter(
                    firstFlag,
                    firstText,
                    secondText,
                    secondFlag,
                    thirdText,
                    textList,
                    thirdFlag
            )
        }
        // Id 1 carries the flag and id 2 the text, the reverse of the constructor's argument order
        // below.
        19 -> {
            val end = z1_2.Q(parcel!!)
            var text: String? = null
            var flag: Boolean = false

            while (parcel!!.dataPosition() < end) {
                val id = parcel!!.readInt()
                when (id.toChar()) {
                    1.toChar() -> flag = z1_2.x(parcel!!, id)
                    2.toChar() -> text = z1_2.n(parcel!!, id)
                    else -> z1_2.G(parcel!!, id)
                }
            }

            z1_2.r(parcel!!, end)
            Tag(
                    text,
                    flag
            )
        }
        // Id 1 is the flag, id 2 a byte array and id 3 the text; the byte array stays null when id
        // 2 is absent.
        20 -> {
            val end = z1_2.Q(parcel!!)
            var text: String? = null
            var flag: Boolean = false
            var bytes: ByteArray? = null

            while (parcel!!.dataPosition() < end) {
                val id = parcel!!.readInt()
                when (id.toChar()) {
                    1.toChar() -> flag = z1_2.x(parcel!!, id)
                    2.toChar() -> bytes = z1_2.k(parcel!!, id)
                    3.toChar() -> text = z1_2.n(parcel!!, id)
                    else -> z1_2.G(parcel!!, id)
                }
            }

            z1_2.r(parcel!!, end)
            Payload(
                    flag,
                    bytes,
                    text
            )
        }
        21 -> {
            val end = z1_2.Q(parcel!!)
            var flag: Boolean = false

            while (parcel!!.dataPosition() < end) {
                val id = parcel!!.readInt()
                when (id.toChar()) {
                    1.toChar() -> flag = z1_2.x(parcel!!, id)
                    else -> z1_2.G(parcel!!, id)
                }
            }

            z1_2.r(parcel!!, end)
            Toggle(
                    flag
            )
        }
        // The nested Label is read through Label.CREATOR inside the tagged field with id 1,
        // followed by a string (id 2) and an int (id 3).
        22 -> {
            val end = z1_2.Q(parcel!!)
            var label: Label? = null
            var text: String? = null
            var number: Int = 0

            while (parcel!!.dataPosition() < end) {
                val id = parcel!!.readInt()
                when (id.toChar()) {
                    1.toChar() -> label = z1_2.m(parcel!!, id,
                            Label.CREATOR
                    )
                    2.toChar() -> text = z1_2.n(parcel!!, id)
                    3.toChar() -> number = z1_2.C(parcel!!, id)
                    else -> z1_2.G(parcel!!, id)
                }
            }

            z1_2.r(parcel!!, end)
            Wrapper(
                    label,
                    text,
                    number
            )
        }
        23 -> {
            val end = z1_2.Q(parcel!!)
            var intent: PendingIntent? = null

            while (parcel!!.dataPosition() < end) {
                val id = parcel!!.readInt()
                when (id.toChar()) {
                    1.toChar() -> intent = z1_2.m(parcel!!, id,
                            PendingIntent.CREATOR
                    )
                    else -> z1_2.G(parcel!!, id)
                }
            }

            z1_2.r(parcel!!, end)
            IntentWrapper(
                    intent
            )
        }
        // Ids 1 to 9 follow the constructor's argument order: four strings, a Uri through
        // Uri.CREATOR, three more strings and an AuthenticatorResponse through its own creator.
        24 -> {
            val end = z1_2.Q(parcel!!)
            var firstText: String? = null
            var secondText: String? = null
            var thirdText: String? = null
            var fourthText: String? = null
            var uri: Uri? = null
            var fifthText: String? = null
            var sixthText: String? = null
            var seventhText: String? = null
            var response: AuthenticatorResponse? = null

            while (parcel!!.dataPosition() < end) {
                val id = parcel!!.readInt()
                when (id.toChar()) {
                    1.toChar() -> firstText = z1_2.n(parcel!!, id)
                    2.toChar() -> secondText = z1_2.n(parcel!!, id)
                    3.toChar() -> thirdText = z1_2.n(parcel!!, id)
                    4.toChar() -> fourthText = z1_2.n(parcel!!, id)
                    5.toChar() -> uri = z1_2.m(parcel!!, id,
                            Uri.CREATOR
                    )
                    6.toChar() -> fifthText = z1_2.n(parcel!!, id)
                    7.toChar() -> sixthText = z1_2.n(parcel!!, id)
                    8.toChar() -> seventhText = z1_2.n(parcel!!, id)
                    9.toChar() -> response = z1_2.m(parcel!!, id,
                            AuthenticatorResponse.CREATOR
                    )
                    else -> z1_2.G(parcel!!, id)
                }
            }

            z1_2.r(parcel!!, end)
            Contact(
                    firstText,
                    secondText,
                    thirdText,
                    fourthText,
                    uri,
                    fifthText,
                    sixthText,
                    seventhText,
                    response
            )
        }
        // Two optional strings with ids 1 and 2, in constructor order.
        25 -> {
            val end = z1_2.Q(parcel!!)
            var firstText: String? = null
            var secondText: String? = null

            while (parcel!!.dataPosition() < end) {
                val id = parcel!!.readInt()
                when (id.toChar()) {
                    1.toChar() -> firstText = z1_2.n(parcel!!, id)
                    2.toChar() -> secondText = z1_2.n(parcel!!, id)
                    else -> z1_2.G(parcel!!, id)
                }
            }

            z1_2.r(parcel!!, end)
            Label(
                    firstText,
                    secondText
            )
        }
        // A single nullable string is the whole payload.
        26 -> {
            AuctionPvp(
                    parcel!!.readString()
            )
        }
        // Order is two required strings, an ImageRef loaded with AdCard's class loader, a nullable
        // string, then a count followed by that many links; a null from any `!!` read throws
        // NullPointerException.
        27 -> AdCard(
                parcel!!.readString()!!,
                parcel!!.readString()!!,
                parcel!!.readParcelable<ImageRef>(AdCard::class.java.classLoader)!!,
                parcel!!.readString(),
                parcel!!.readInt().let { count ->
                    ArrayList<Link>(count).apply {
                        // Each Link is read in sequence through Link.CREATOR, so the count must
                        // equal the number of links the writer put after it.
                        for (i in 0 until count) {
                            add(Link.CREATOR.createFromParcel(parcel!!))
                        }
                    }
                }
        )
        // Branch 28 reads a single int; the `else` branch handles every other type value,
        // including negative ones, by reading one nullable string for Notice.
        28 -> Badge(
                parcel!!.readInt()
        )
        else -> Notice(
                parcel!!.readString()
        )
    }

    /**
     * Returns an array of the class that createFromParcel builds for the same `type`, with every
     * slot null; a negative size throws NegativeArraySizeException.
     */
    override fun newArray(size: Int): Array<out Any?>? = when (type) {
        0 -> Array<AccessToken?>(size) { null }
        1 -> Array<AuthenticationToken?>(size) { null }
        2 -> Array<ButtonStyle?>(size) { null }
        3 -> Array<AuthenticationTokenClaims?>(size) { null }
        4 -> Array<AuthenticationTokenHeader?>(size) { null }
        5 -> Array<DrawSearch?>(size) { null }
        6 -> Array<RenlefenSearch?>(size) { null }
        7 -> Array<MetroSearch?>(size) { null }
        8 -> Array<SearchBarSearch?>(size) { null }
        9 -> Array<SearchInAreaSearch?>(size) { null }
        10 -> Array<Counter?>(size) { null }
        11 -> Array<CountSearchContinuation?>(size) { null }
        12 -> Array<MetroLine?>(size) { null }
        13 -> Array<MetroModel?>(size) { null }
        14 -> Array<MetroStation?>(size) { null }
        15 -> Array<Settings?>(size) { null }
        16 -> Array<IntentHolder?>(size) { null }
        17 -> Array<Detail?>(size) { null }
        18 -> Array<ListingFilter?>(size) { null }
        19 -> Array<Tag?>(size) { null }
        20 -> Array<Payload?>(size) { null }
        21 -> Array<Toggle?>(size) { null }
        22 -> Array<Wrapper?>(size) { null }
        23 -> Array<IntentWrapper?>(size) { null }
        24 -> Array<Contact?>(size) { null }
        25 -> Array<Label?>(size) { null }
        26 -> Array<AuctionPvp?>(size) { null }
        27 -> Array<AdCard?>(size) { null }
        // This mapping must stay in step with the branches of createFromParcel, and the `else`
        // case likewise yields Notice.
        28 -> Array<Badge?>(size) { null }
        else -> Array<Notice?>(size) { null }
    }
}
