/*
 * Rebuilds listing detail, map area, sign-in and other objects from a Parcel, choosing the target
 * class by the integer type given at construction, and builds typed arrays for the same codes.
 * Each branch must read values in exactly the order and form the matching writer used, since a
 * Parcel carries no field names and one misread shifts every later value. The listing branches use
 * plain sequential reads, with an int count before each list and an int flag before each optional
 * object. The sign-in and a_2 branches instead loop over headers up to an end position and assign
 * fields by id.
 */
package app.listings

import android.accounts.Account
import android.net.Uri
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.auth.api.signin.SignInAccount
import com.google.android.gms.auth.api.signin.internal.SignInConfiguration
import com.google.android.gms.common.api.Scope
import com.google.android.gms.internal.measurement.z1_2
import it.mivenia.android.ad.detail.domain.model.AuctionPvp
import it.mivenia.android.ad.detail.domain.model.Consumption
import it.mivenia.android.ad.detail.domain.model.Costs
import it.mivenia.android.ad.detail.domain.model.Details
import it.mivenia.android.ad.detail.domain.model.Doc
import it.mivenia.android.ad.detail.domain.model.Documents
import it.mivenia.android.ad.detail.domain.model.ExtDetail
import it.mivenia.android.ad.detail.domain.model.ExternalUrl
import it.mivenia.android.ad.detail.domain.model.Feature
import it.mivenia.android.ad.detail.domain.model.ImageTag
import it.mivenia.android.ad.detail.domain.model.KeyFeature
import it.mivenia.android.ad.detail.domain.model.KeyFeaturesBaseGroup
import it.mivenia.android.ad.detail.domain.model.KeyFeaturesGroup
import it.mivenia.android.ad.detail.domain.model.MainFeatures
import it.mivenia.android.ad.detail.domain.model.ModDep
import it.mivenia.android.ad.detail.domain.model.Opt
import it.mivenia.android.ad.detail.domain.model.Sales
import it.mivenia.android.ad.detail.domain.model.Section
import it.mivenia.android.ad.domain.model.Ad
import it.mivenia.android.geo.locality.domain.model.Location
import it.mivenia.android.search.area.domain.model.AreaStyle
import it.mivenia.android.search.area.domain.model.Circle
import it.mivenia.android.search.area.domain.model.Point2
import it.mivenia.android.search.area.domain.model.Polygon2
import app.mapdraw2.LocationArgs
import mapmodel.LatLngZoom
import s7.b_2
import t6.a_2
import java.util.Locale

/**
 * One instance per type code serves as a class's CREATOR; type is a val, so createFromParcel and
 * newArray keep agreeing on the class. Codes 0 through 28 each name a class, and any other value,
 * negative or too large, builds SignInConfiguration.
 */
class TypedCreator(val type: Int) : Parcelable.Creator<Any> {
    /**
     * Kotlin evaluates constructor arguments left to right, so in every sequential branch the
     * argument order is the read order. For code 0 the first string becomes label and the second
     * url, matching Link.writeToParcel; a null string fails the !! with a NullPointerException.
     */
    override fun createFromParcel(parcel: Parcel): Any = when (type) {
        0 -> Link(parcel.readString()!!, parcel.readString()!!)
        1 -> MortgageLinks(parcel.readString()!!, parcel.readString()!!)
        // All five strings may be null here, so no !! is applied.
        2 -> Consumption(parcel.readString(), parcel.readString(),
                parcel.readString(), parcel.readString(), parcel.readString())
        // Two lists follow one another, each with its own count; with counts 2 and 0 the parcel
        // holds 2, two Features, then 0, and the second list is empty. The count also presizes
        // each ArrayList, so a negative count makes its constructor throw
        // IllegalArgumentException.
        3 -> Costs(
                parcel.readInt().let { count ->
                    ArrayList<Feature>(count).apply {
                        repeat(count) {
                            // Elements are read in place by Feature.CREATOR, so the next element
                            // or field starts wherever that read stops.
                            add(Feature.CREATOR.createFromParcel(parcel) as Feature)
                        }
                    }
                },
                parcel.readInt().let { count ->
                    ArrayList<Feature>(count).apply {
                        repeat(count) {
                            add(Feature.CREATOR.createFromParcel(parcel) as Feature)
                        }
                    }
                })
        // Here the list is read first and the two optional strings after it.
        4 -> Details(
                parcel.readInt().let { count ->
                    ArrayList<Feature>(count).apply {
                        repeat(count) {
                            add(Feature.CREATOR.createFromParcel(parcel) as Feature)
                        }
                    }
                },
                parcel.readString(),
                parcel.readString())
        // Only the first and third strings may be null; the others throw NullPointerException when
        // the writer stored null.
        5 -> Doc(
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!)
        // The Doc list precedes a required string; the cast means a creator returning another type
        // throws ClassCastException.
        6 -> Documents(
                parcel.readInt().let { count ->
                    ArrayList<Doc>(count).apply {
                        repeat(count) {
                            add(Doc.CREATOR.createFromParcel(parcel) as Doc)
                        }
                    }
                },
                parcel.readString()!!)
        // After a leading plain int, each optional object is preceded by an int flag: 0 yields
        // null and any other value means the object follows. With flags 1, 0, 1, 0 it reads a
        // Sales, leaves the second Sales null, reads a ModDep and leaves Documents null, then the
        // two counted lists and the flagged AuctionPvp follow.
        7 -> ExtDetail(
                parcel.readInt(),
                if (parcel.readInt() == 0) null else Sales.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else Sales.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else ModDep.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else Documents.CREATOR.createFromParcel(
                    parcel) as Documents,
                parcel.readInt().let { count ->
                    ArrayList<Details>(count).apply {
                        repeat(count) {
                            add(Details.CREATOR.createFromParcel(parcel) as Details)
                        }
                    }
                },
                parcel.readInt().let { count ->
                    ArrayList<Ad>(count).apply {
                        repeat(count) {
                            add(Ad.CREATOR.createFromParcel(parcel))
                        }
                    }
                },
                if (parcel.readInt() != 0) AuctionPvp.CREATOR.createFromParcel(parcel) else null)
        // Both strings are required.
        8 -> ExternalUrl(parcel.readString()!!, parcel.readString()!!)
        // The Opt list is read before the four nullable strings.
        9 -> Feature(
                parcel.readInt().let { count ->
                    ArrayList<Opt>(count).apply {
                        repeat(count) {
                            add(Opt.CREATOR.createFromParcel(parcel))
                        }
                    }
                },
                parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString())
        // The int list is stored as a count then that many raw ints, and the final int becomes a
        // boolean that is true for any nonzero value.
        10 -> ImageTag(
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().let { count ->
                    ArrayList<Int>(count).apply {
                        repeat(count) {
                            add(parcel.readInt())
                        }
                    }
                },
                parcel.readInt() != 0)
        // Same layout as the Feature branch plus a trailing int read as a boolean.
        11 -> KeyFeature(
                parcel.readInt().let { count ->
                    ArrayList<Opt>(count).apply {
                        repeat(count) {
                            add(Opt.CREATOR.createFromParcel(parcel))
                        }
                    }
                },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0)
        // createStringArrayList reads a whole string list in one call; the !! throws if the writer
        // stored a null list.
        12 -> KeyFeaturesBaseGroup(
                parcel.readString(),
                parcel.readString(),
                parcel.createStringArrayList()!!)
        // Unlike KeyFeature, the two strings here come before the list.
        13 -> KeyFeaturesGroup(
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().let { count ->
                    ArrayList<KeyFeature>(count).apply {
                        repeat(count) {
                            add(KeyFeature.CREATOR.createFromParcel(parcel))
                        }
                    }
                })
        // The KeyFeature list has two prefixes: a presence flag, then a count only when the flag
        // is nonzero. Flag 0 gives a null list and reads no count, whereas flag 1 with count 0
        // gives an empty list.
        14 -> MainFeatures(
                if (parcel.readInt() == 0) null else parcel.readInt().let { count ->
                    ArrayList<KeyFeature>(count).apply {
                        repeat(count) {
                            add(KeyFeature.CREATOR.createFromParcel(parcel))
                        }
                    }
                },
                parcel.createStringArrayList()!!,
                parcel.readInt() != 0)
        15 -> ModDep(
                parcel.readInt().let { count ->
                    ArrayList<Feature>(count).apply {
                        repeat(count) {
                            add(Feature.CREATOR.createFromParcel(parcel) as Feature)
                        }
                    }
                }, parcel.readString()!!)
        // Only the second string is optional.
        16 -> Opt(parcel.readString()!!, parcel.readString())
        // A list of lists: an outer count, then for each inner list its own count and Features.
        // With outer count 2 and inner counts 1 and 3, four Features are read, grouped as one and
        // three, followed by the required string.
        17 -> Sales(
                parcel.readInt().let { count ->
                    ArrayList<ArrayList<Feature>>(count).apply {
                        repeat(count) {
                            add(parcel.readInt().let { innerCount ->
                                ArrayList<Feature>(innerCount).apply {
                                    repeat(innerCount) {
                                        add(Feature.CREATOR.createFromParcel(parcel) as Feature)
                                    }
                                }
                            })
                        }
                    }
                },
                parcel.readString()!!)
        // The required string precedes the list here.
        18 -> Section(
                parcel.readString()!!,
                parcel.readInt().let { count ->
                    ArrayList<Feature>(count).apply {
                        repeat(count) {
                            add(Feature.CREATOR.createFromParcel(parcel) as Feature)
                        }
                    }
                })
        // Three doubles are passed positionally in the order they were written.
        19 -> Circle(parcel.readDouble(), parcel.readDouble(), parcel.readDouble())
        // Both optional ints are read before the float even though the float is the constructor's
        // first argument, so the writer must put the float last.
        20 -> {
            // Each optional int has a flag before it, 0 meaning null; the two lines test the flag
            // in opposite forms with the same meaning.
            val firstValue = if (parcel.readInt() == 0) null else parcel.readInt()
            val secondValue = if (parcel.readInt() != 0) parcel.readInt() else null
            AreaStyle(parcel.readFloat(), firstValue, secondValue)
        }
        21 -> Point2(parcel.readDouble(), parcel.readDouble())
        // Points are read one after another by Point2.CREATOR after a single count.
        22 -> Polygon2(
                parcel.readInt().let { count ->
                    ArrayList<Point2>(count).apply {
                        repeat(count) {
                            add(Point2.CREATOR.createFromParcel(parcel))
                        }
                    }
                })
        // Fields are keyed by id rather than position: every local starts as null or 0 and only
        // ids present in the parcel replace it.
        23 -> {
            val end = z1_2.Q(parcel)
            var field2: String? = null
            var field3: String? = null
            var field4: String? = null
            var field5: String? = null
            var uri: Uri? = null
            var field7: String? = null
            var field9: String? = null
            var scopes: ArrayList<Scope>? = null
            var field11: String? = null
            var field12: String? = null
            var field8 = 0L
            // The loop stops at end rather than after a field count, so ids may arrive in any
            // order; a repeated id overwrites the earlier value, and ids not listed go to z1_2.G
            // with their header.
            while (parcel.dataPosition() < end) {
                val header = parcel.readInt()
                // the field id is kept in the low 16 bits of the header
                when (header and 0xFFFF) {
                    2 -> field2 = z1_2.n(parcel, header)
                    3 -> field3 = z1_2.n(parcel, header)
                    4 -> field4 = z1_2.n(parcel, header)
                    5 -> field5 = z1_2.n(parcel, header)
                    6 -> uri = z1_2.m(parcel, header, Uri.CREATOR) as Uri?
                    7 -> field7 = z1_2.n(parcel, header)
                    // Id 8 is the only numeric field here and stays 0 if absent.
                    8 -> field8 = z1_2.E(parcel, header)
                    9 -> field9 = z1_2.n(parcel, header)
                    10 -> scopes = z1_2.q(parcel, header, Scope.CREATOR)
                    11 -> field11 = z1_2.n(parcel, header)
                    12 -> field12 = z1_2.n(parcel, header)
                    else -> z1_2.G(parcel, header)
                }
            }
            // z1_2.r receives the same end value once the loop finishes, before the object is
            // built.
            z1_2.r(parcel, end)
            // The locals are passed in id order, so ids 2 to 12 fill the arguments positionally,
            // with the Uri from id 6 and the Long from id 8.
            GoogleSignInAccount(field2, field3, field4, field5, uri, field7, field8, field9, scopes, field11, field12)
        }
        // Same header loop; ids 1 to 10 map to arguments in order, with id 1 staying 0 and the
        // booleans at ids 4 to 6 staying false when absent.
        24 -> {
            val end = z1_2.Q(parcel)
            var field9: ArrayList<a_2>? = null
            var scopes: ArrayList<Scope>? = null
            var account: Account? = null
            var field7: String? = null
            var field8: String? = null
            var field10: String? = null
            var field1 = 0
            var field4 = false
            var field5 = false
            var field6 = false
            while (parcel.dataPosition() < end) {
                val header = parcel.readInt()
                when (header and 0xFFFF) {
                    1 -> field1 = z1_2.C(parcel, header)
                    2 -> scopes = z1_2.q(parcel, header, Scope.CREATOR)
                    3 -> account = z1_2.m(parcel, header, Account.CREATOR) as Account?
                    4 -> field4 = z1_2.x(parcel, header)
                    5 -> field5 = z1_2.x(parcel, header)
                    6 -> field6 = z1_2.x(parcel, header)
                    7 -> field7 = z1_2.n(parcel, header)
                    8 -> field8 = z1_2.n(parcel, header)
                    9 -> field9 = z1_2.q(parcel, header, a_2.CREATOR)
                    10 -> field10 = z1_2.n(parcel, header)
                    else -> z1_2.G(parcel, header)
                }
            }
            z1_2.r(parcel, end)
            GoogleSignInOptions(field1, scopes, account, field4, field5, field6, field7, field8,
                    field9, field10)
        }
        // Only ids 4, 7 and 8 are used; the two strings start as empty strings rather than null,
        // so an absent id does not yield null text.
        25 -> {
            val end = z1_2.Q(parcel)
            var field4: String? = ""
            var account: GoogleSignInAccount? = null
            var field8: String? = ""
            while (parcel.dataPosition() < end) {
                val header = parcel.readInt()
                when (header and 0xFFFF) {
                    4 -> field4 = z1_2.n(parcel, header)
                    7 -> account = z1_2.m(parcel, header, GoogleSignInAccount.CREATOR) as GoogleSignInAccount?
                    8 -> field8 = z1_2.n(parcel, header)
                    else -> z1_2.G(parcel, header)
                }
            }
            z1_2.r(parcel, end)
            SignInAccount(field4, account, field8)
        }
        // Unlike the header branches, this one reads a fixed sequence of ints, nullable values
        // through readSerializable, strings, a Locale and Booleans, so it must mirror the writer
        // field by field. Each cast matches the expected type, and a value of another type throws
        // ClassCastException.
        26 -> {
            val state = b_2(0)
            state.i = 255
            state.k = -2
            state.l = -2
            state.m = -2
            state.t = true
            state.a = parcel.readInt()
            state.b = parcel.readSerializable() as Int?
            state.c = parcel.readSerializable() as Int?
            state.d = parcel.readSerializable() as Int?
            state.e = parcel.readSerializable() as Int?
            state.f = parcel.readSerializable() as Int?
            state.g = parcel.readSerializable() as Int?
            state.h = parcel.readSerializable() as Int?
            state.i = parcel.readInt()
            state.j = parcel.readString()
            state.k = parcel.readInt()
            state.l = parcel.readInt()
            state.m = parcel.readInt()
            state.o = parcel.readString()
            state.p = parcel.readString()
            state.q = parcel.readInt()
            state.s = parcel.readSerializable() as Int?
            state.u = parcel.readSerializable() as Int?
            state.v = parcel.readSerializable() as Int?
            state.w = parcel.readSerializable() as Int?
            state.x = parcel.readSerializable() as Int?
            state.y = parcel.readSerializable() as Int?
            state.z = parcel.readSerializable() as Int?
            state.C = parcel.readSerializable() as Int?
            state.A = parcel.readSerializable() as Int?
            state.B = parcel.readSerializable() as Int?
            state.t = parcel.readSerializable() as Boolean?
            state.n = parcel.readSerializable() as Locale?
            state.D = parcel.readSerializable() as Boolean?
            state.E = parcel.readSerializable() as Int?
            state
        }
        // Both parts are nullable Parcelables resolved with LocationArgs's class loader, so
        // Location and LatLngZoom must be loadable through it.
        27 -> LocationArgs(
                parcel.readParcelable<Location>(LocationArgs::class.java.classLoader),
                parcel.readParcelable<LatLngZoom>(LocationArgs::class.java.classLoader))
        // Two ints at ids 1 and 2 and a Bundle at id 3, each left at 0 or null when absent.
        28 -> {
            val end = z1_2.Q(parcel)
            var bundle: Bundle? = null
            var field1 = 0
            var field2 = 0
            while (parcel.dataPosition() < end) {
                val header = parcel.readInt()
                when (header and 0xFFFF) {
                    1 -> field1 = z1_2.C(parcel, header)
                    2 -> field2 = z1_2.C(parcel, header)
                    3 -> bundle = z1_2.j(parcel, header)
                    else -> z1_2.G(parcel, header)
                }
            }
            z1_2.r(parcel, end)
            a_2(field1, field2, bundle)
        }
        else -> {
            // Any code not listed above lands here. Ids 2 and 5 are both mandatory: if either is
            // missing when the loop ends, the !! throws NullPointerException.
            val end = z1_2.Q(parcel)
            var field2: String? = null
            var options: GoogleSignInOptions? = null
            while (parcel.dataPosition() < end) {
                val header = parcel.readInt()
                when (header and 0xFFFF) {
                    2 -> field2 = z1_2.n(parcel, header)
                    5 -> options = z1_2.m(parcel, header, GoogleSignInOptions.CREATOR) as GoogleSignInOptions?
                    else -> z1_2.G(parcel, header)
                }
            }
            z1_2.r(parcel, end)
            SignInConfiguration(field2!!, options!!)
        }
    }

    /**
     * Uses the same codes as createFromParcel, so an array requested for a class has that class's
     * element type; every slot starts null for the caller to fill.
     */
    override fun newArray(size: Int): Array<out Any?> = when (type) {
        0 -> arrayOfNulls<Link>(size)
        1 -> arrayOfNulls<MortgageLinks>(size)
        2 -> arrayOfNulls<Consumption>(size)
        3 -> arrayOfNulls<Costs>(size)
        4 -> arrayOfNulls<Details>(size)
        5 -> arrayOfNulls<Doc>(size)
        6 -> arrayOfNulls<Documents>(size)
        7 -> arrayOfNulls<ExtDetail>(size)
        8 -> arrayOfNulls<ExternalUrl>(size)
        9 -> arrayOfNulls<Feature>(size)
        10 -> arrayOfNulls<ImageTag>(size)
        11 -> arrayOfNulls<KeyFeature>(size)
        12 -> arrayOfNulls<KeyFeaturesBaseGroup>(size)
        13 -> arrayOfNulls<KeyFeaturesGroup>(size)
        14 -> arrayOfNulls<MainFeatures>(size)
        15 -> arrayOfNulls<ModDep>(size)
        16 -> arrayOfNulls<Opt>(size)
        17 -> arrayOfNulls<Sales>(size)
        18 -> arrayOfNulls<Section>(size)
        19 -> arrayOfNulls<Circle>(size)
        20 -> arrayOfNulls<AreaStyle>(size)
        21 -> arrayOfNulls<Point2>(size)
        22 -> arrayOfNulls<Polygon2>(size)
        23 -> arrayOfNulls<GoogleSignInAccount>(size)
        24 -> arrayOfNulls<GoogleSignInOptions>(size)
        25 -> arrayOfNulls<SignInAccount>(size)
        26 -> arrayOfNulls<b_2>(size)
        27 -> arrayOfNulls<LocationArgs>(size)
        28 -> arrayOfNulls<a_2>(size)
        else -> arrayOfNulls<SignInConfiguration>(size)
    }
}
