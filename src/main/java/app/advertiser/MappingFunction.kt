/*
 * Serves as one shared mapper for many call sites. The switch value fixed at construction selects
 * a conversion, and invoke casts its argument to the type that branch expects, throwing
 * ClassCastException on a mismatch. The branches fall into casts that return Unit, thresholds on
 * an Int, string quoting, and conversions into app or serialization objects.
 */
package app.advertiser

import adlist.AdKeyList
import app.bookmark.sync.AdRty
import contactform.ContactReason
import it.mivenia.android.ad.domain.model.Ad
import it.mivenia.android.search.data.entity.Search
import kotlin.reflect.KClass
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.JsonObject
import ad.detail2.ListingIdInfo
import app.logging2.Logger3
import ad.data.model.TranslationResponse
import app.translation.TranslationData
import kotlin.jvm.functions.Function1

// One-argument function whose behaviour is picked by switchingField.
class MappingFunction(val switchingField: Int) : Function1<Any?, Any?> {
    override fun invoke(o: Any?): Any? {
        return when (switchingField) {
            // Branches 0 to 5, 8 and 28 do nothing beyond the cast, so all they do is reject
            // arguments of the wrong type.
            0 -> {
                o as Boolean
                Unit
            }
            1 -> {
                o as ContactReason
                Unit
            }
            2 -> {
                M0.s_2.e(o as androidx.compose.ui.semantics.SemanticsPropertyReceiver, "Privacy")
                Unit
            }
            3 -> {
                o as String
                Unit
            }
            4 -> {
                o as String
                Unit
            }
            5 -> {
                o as String
                Unit
            }
            6 -> o as Map<*, *>
            // Wraps the string in double quotes without escaping, so ab becomes "ab" and any quote
            // already inside is kept as is.
            7 -> "\"${o as String}\""
            8 -> {
                o as androidx.compose.ui.layout.Placeable.PlacementScope
                Unit
            }
            9 -> o as h3.d_2
            10 -> o
            // Thresholds on a count: 11 and 13 are true from 4 up, 12 and 14 from 2 up. For
            // example, 3 gives false for 11 and true for 12.
            11 -> (o as Int) > 3
            12 -> (o as Int) > 1
            13 -> (o as Int) > 3
            14 -> (o as Int) > 1
            15 -> {
                o as Int
                false
            }
            16 -> {
                // Keeps list order and length, and an empty list gives an empty AdKeyList.
                val adList = o as List<AdRty>
                val adKeys = adList.map { adRty -> adRty.key }
                AdKeyList(adKeys)
            }
            17 -> {
                val kc = o as KClass<*>
                // The fallback lookup runs only when the first returns null and the check on the
                // class passes. Otherwise the result is null.
                val serializer: KSerializer<*>? = xm.m.L(kc) ?: if (nm.d0_2.c(kc)) jm.d_2(kc) else null
                serializer
            }
            18 -> {
                val kc = o as KClass<*>
                val serializer: KSerializer<*>? = xm.m.L(kc) ?: if (nm.d0_2.c(kc)) jm.d_2(kc) else null
                // Same lookup as branch 17, except that a found serializer is passed on to
                // km.a_2.d while null stays null.
                serializer?.let { km.a_2.d(it) }
            }
            19 -> Wl.k_2.l0((o as li.d_2).a, "it.mivenia.android", false)
            20 -> JsonObject.a(o as Map.Entry<*, *>)
            21 -> (o as ListingIdInfo).adInfo.listingId.toString()
            22 -> "\"${(o as Search)._id}\""
            23 -> "\"${o as String}\""
            24 -> {
                Logger3.debugFormat("SearchSync", "Adding: %s", o)
                // Logs before the type check, then returns null rather than throwing when the
                // value is not a Map.
                o as? Map<*, *>
            }
            25 -> {
                val response = o as TranslationResponse
                TranslationData(
                    response.language,
                    response.description ?: ""
                )
            }
            26 -> xm.m.R(o as Ad, null, null, 7).f()
            27 -> {
                o as com.google.android.gms.location.LocationSettingsResponse
                qh.b_2()
            }
            28 -> {
                o as Exception
                Unit
            }
            else -> Wl.l.A0(Integer.toHexString(o as Int), 2, '0')
        }
    }
}
