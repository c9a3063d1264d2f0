/*
 * Turns one argument into a result, using a branch chosen by a fixed integer; the branches are
 * unrelated. Some branches set up builders: a dialog, a kotlinx JSON builder and a role on a
 * ValueMap. Others read fields, map metro data into UI models or pick which views count as ad
 * sections. One branch builds price-step tables keyed by contract and currency. The companion's
 * blockForResult holds the calling thread until an asynchronous result gives its first value,
 * completes or fails.
 */
package agency.map

import androidx.lifecycle.SavedStateHandle
import app.auth.dto.SocialAccount
import android.view.View
import it.mivenia.android.R
import saved.ads.CollectionWithAdsCount
import ads.list.CollectionItemUiModel
import contact.ContactEvent
import ad.detail.AdDetailFragment
import ad.detail.AdSectionType
import ad.detail.SectionWithY
import dialog.DialogBuilder
import dialog.Dialogs
import search2.FiltersState
import search2.SearchDefaults
import image.ImageRequestBuilder
import it.mivenia.android.ad.detail.advertiser.domain.model.Phone
import it.mivenia.android.core.models.data.auth.SessionCookie
import it.mivenia.android.geo.metro.data.database.model.MetroStation
import serialization.config.JsonConfig
import kotlinx.serialization.json.JsonBuilder
import login.LoginError2
import login.LoginResultWrapper
import app.metro.model.CityMetro
import app.map.model.BoundingBoxUiModel
import app.map.model.CityMetroUiModel
import app.map.model.CoordinatesUiModel
import page.PageFragment
import page.PageViewModel
import app.geo.polygon.MultiPolygonModel
import app.geo.polygon.PolygonModel
import search.SearchResults
import semantics.ValueMap
import semantics.setRole
import app.settings.SettingsRow
import kotlin.ranges.LongProgression

/**
 * A Function1 holding many small bodies, so a caller can pass the right one as a lambda by
 * choosing an arity.
 */
public class LambdaDispatch(
    val arity: Int,
) : Function1<Any?, Any?> {
    /**
     * Each branch first casts p1 to the type it expects, so a wrong argument throws
     * ClassCastException; branches that only have side effects return Unit.
     */
    override fun invoke(p1: Any?): Any? =
        when (arity) {
            0 -> {
                // The dialog cannot be cancelled, so it closes only through the OK button, which
                // is given no click handler.
                val dialog = p1 as DialogBuilder
                val companion = AgencyMapFragment.Companion
                dialog.setTitle(R.string.dialog)
                dialog.setMessage(R.string.agency_map_message)
                dialog.setPositiveButton(android.R.string.ok, null)
                dialog.setCancelable(false)
                Unit
            }
            1 -> {
                // The cast is the only check; any FiltersState gives true.
                p1 as FiltersState
                true
            }
            // Joins the elements' string forms with semicolons, for example [1, 2, 3] gives
            // "1;2;3".
            2 -> {
                (p1 as List<*>).joinToString(";")
            }
            // Returns the same field as case 4.
            3 -> {
                (p1 as SearchResults).coordinates
            }
            4 -> {
                (p1 as SearchResults).coordinates
            }
            5 -> {
                // Wraps the account with LoginError2.defaultError as its source.
                LoginResultWrapper(((p1 as SocialAccount)), source = LoginError2.defaultError)
            }
            6 -> {
                // Generic type arguments are erased at runtime, so this cast only checks that p1
                // is a Map, and a null p1 throws; case 10 is the null-tolerant form.
                SettingsRow(((p1 as Map<String, Any?>)))
            }
            7 -> {
                (p1 as MetroStation).id.toString()
            }
            8 -> {
                p1 as SavedStateHandle
                val companion = PageFragment.Companion
                val dialogs = Dialogs
                PageViewModel()
            }
            // Only the value "A" selects the first table. Any other value, including the fallback
            // given to getValueOr when the key is absent, selects the second table, whose amounts
            // are larger.
            9 -> {
                // Price range steps, chosen by contract type and currency
                when ((p1 as FiltersState).getValueOr("0", "contratto").toString()) {
                    "A" -> {
                        // The value of SearchDefaults.tertiaryItems is matched against currency
                        // codes, and any code not listed takes the else table.
                        val contractType = SearchDefaults.tertiaryItems
                        when (contractType.value) {
                            "TRY" -> {
                                // Each progression includes its start and every step up to its
                                // end, so 3000..15000 step 1500 yields 3000, 4500, up to 15000,
                                // which is nine values.
                                val step = 3000L..15000 step 1500L
                                val step2 = 18000L..30000 step 3000L
                                val step3 = 37500L..75000 step 7500L
                                val step4 = 150000L..300000 step 75000L
                                val step5 = 450000L..900000 step 150000L
                                // In every branch of both tables the result is an array of six
                                // progressions.
                                arrayOf<LongProgression>(step, step2, step3, step4, step5, 1200000L..1500000 step 300000L)
                            }
                            "CRC" -> {
                                val step6 = 600000L..3000000 step 300000L
                                val step7 = 3600000L..6000000 step 600000L
                                val step8 = 7500000L..15000000 step 1500000L
                                val step9 = 30000000L..60000000 step 15000000L
                                arrayOf<LongProgression>(step6, step7, step8, step9, 90000000L..180000000 step 30000000L, 240000000L..300000000 step 60000000L)
                            }
                            "JPY" -> {
                                val step10 = 100000L..500000 step 50000L
                                val step11 = 600000L..1000000 step 100000L
                                val step12 = 1250000L..2500000 step 250000L
                                arrayOf<LongProgression>(step10, step11, step12, 5000000L..10000000 step 2500000L, 15000000L..30000000 step 5000000L, 40000000L..50000000 step 10000000L)
                            }
                            "PLN", "HKD", "CNY" -> {
                                // PLN, HKD and CNY share one table here and also in the second
                                // table.
                                val step13 = 8000L..40000 step 4000L
                                val step14 = 48000L..80000 step 8000L
                                val step15 = 100000L..200000 step 20000L
                                val step16 = 400000L..800000 step 200000L
                                val step17 = 1200000L..2400000 step 400000L
                                val step18 = 3200000L..4000000 step 800000L
                                arrayOf<LongProgression>(step13, step14, step15, step16, step17, step18)
                            }
                            "KRW" -> {
                                val step19 = 1200000L..6000000 step 600000L
                                val step20 = 7200000L..12000000 step 1200000L
                                val step21 = 15000000L..30000000 step 3000000L
                                val step22 = 60000000L..120000000 step 30000000L
                                arrayOf<LongProgression>(step19, step20, step21, step22, 180000000L..360000000 step 60000000L, 480000000L..600000000 step 120000000L)
                            }
                            "ILS", "BRL", "AED" -> {
                                // ILS, BRL and AED share a table here, while in the second table
                                // BRL has its own.
                                val step23 = 4000L..20000 step 2000L
                                val step24 = 24000L..40000 step 4000L
                                val step25 = 50000L..100000 step 10000L
                                val step26 = 200000L..400000 step 100000L
                                val step27 = 600000L..1200000 step 200000L
                                val step28 = 1600000L..2000000 step 400000L
                                arrayOf<LongProgression>(step23, step24, step25, step26, step27, step28)
                            }
                            "RUB" -> {
                                val step34 = 70000L..350000 step 35000L
                                val step35 = 420000L..700000 step 70000L
                                val step36 = 875000L..1750000 step 175000L
                                arrayOf<LongProgression>(step34, step35, step36, 3500000L..7000000 step 1750000L, 10500000L..21000000 step 3500000L, 28000000L..35000000 step 7000000L)
                            }
                            else -> {
                                // In this default table each progression starts above the last
                                // value of the one before: 5000 then 6000, 10000 then 12500, 25000
                                // then 50000, 100000 then 150000, and 300000 then 400000.
                                val step37 = 1000L..5000 step 500L
                                val step38 = 6000L..10000 step 1000L
                                val step39 = 12500L..25000 step 2500L
                                arrayOf<LongProgression>(step37, step38, step39, 50000L..100000 step 25000L, 150000L..300000 step 50000L, 400000L..500000 step 100000L)
                            }
                        }
                    }
                    else -> {
                        // Same currency dispatch as the first table, with amounts for the non-"A"
                        // contract value.
                        val contractType2 = SearchDefaults.tertiaryItems
                        when (contractType2.value) {
                            "TRY" -> {
                                val step40 = 600000L..1500000 step 150000L
                                val step41 = 1800000L..3000000 step 300000L
                                val step42 = 3750000L..7500000 step 750000L
                                // The last progression has the widest span: 45000000..150000000
                                // step 15000000 gives 45M, 60M, up to 150M, which is eight values.
                                arrayOf<LongProgression>(step40, step41, step42, 9000000L..15000000 step 1500000L, 18000000L..30000000 step 3000000L, 45000000L..150000000 step 15000000L)
                            }
                            "CRC" -> {
                                val step43 = 120000000L..300000000 step 30000000L
                                val step44 = 360000000L..600000000 step 60000000L
                                val step45 = 750000000L..1500000000 step 150000000L
                                // Bounds above Int.MAX_VALUE carry an explicit L suffix. The
                                // largest end here, 30000000000, still fits easily in a Long.
                                arrayOf<LongProgression>(step43, step44, step45, 1800000000L..3000000000L step 300000000L, 3600000000L..6000000000L step 600000000L, 9000000000L..30000000000L step 3000000000L)
                            }
                            "JPY" -> {
                                val step46 = 20000000L..60000000 step 5000000L
                                val step47 = 70000000L..100000000 step 10000000L
                                val step48 = 125000000L..300000000 step 25000000L
                                arrayOf<LongProgression>(step46, step47, step48, 350000000L..600000000 step 50000000L, 700000000L..1000000000 step 100000000L, 1500000000L..5000000000L step 500000000L)
                            }
                            "PLN", "HKD", "CNY" -> {
                                val step49 = 1600000L..4000000 step 400000L
                                val step50 = 4800000L..8000000 step 800000L
                                val step51 = 10000000L..20000000 step 2000000L
                                arrayOf<LongProgression>(step49, step50, step51, 24000000L..40000000 step 4000000L, 48000000L..80000000 step 8000000L, 120000000L..400000000 step 40000000L)
                            }
                            "KRW" -> {
                                val step52 = 240000000L..600000000 step 60000000L
                                val step53 = 720000000L..1200000000 step 120000000L
                                val step54 = 1500000000L..3000000000L step 300000000L
                                arrayOf<LongProgression>(step52, step53, step54, 3600000000L..6000000000L step 600000000L, 7200000000L..12000000000L step 1200000000L, 18000000000L..60000000000L step 6000000000L)
                            }
                            "ILS", "AED" -> {
                                val step55 = 800000L..2000000 step 200000L
                                val step56 = 2400000L..4000000 step 400000L
                                val step57 = 5000000L..10000000 step 1000000L
                                arrayOf<LongProgression>(step55, step56, step57, 12000000L..20000000 step 2000000L, 24000000L..40000000 step 4000000L, 60000000L..200000000 step 20000000L)
                            }
                            "BRL" -> {
                                // This BRL table matches the ILS/AED table for its first two
                                // progressions but then steps 4800000..8000000 by 800000 and ends
                                // at 160000000 instead of 200000000.
                                val step58 = 800000L..2000000 step 200000L
                                val step59 = 2400000L..4000000 step 400000L
                                val step60 = 4800000L..8000000 step 800000L
                                arrayOf<LongProgression>(step58, step59, step60, 10000000L..20000000 step 2000000L, 24000000L..40000000 step 4000000L, 60000000L..160000000 step 20000000L)
                            }
                            "RUB" -> {
                                // 15000000..30000000 step 2500000 lands exactly on its end after
                                // seven values: 15M, 17.5M, up to 30M.
                                val step64 = 15000000L..30000000 step 2500000L
                                val step65 = 35000000L..70000000 step 5000000L
                                val step66 = 85000000L..160000000 step 15000000L
                                arrayOf<LongProgression>(step64, step65, step66, 190000000L..340000000 step 30000000L, 400000000L..700000000 step 60000000L, 1050000000L..3500000000L step 350000000L)
                            }
                            else -> {
                                val step67 = 200000L..500000 step 50000L
                                val step68 = 600000L..1000000 step 100000L
                                val step69 = 1250000L..2500000 step 250000L
                                arrayOf<LongProgression>(step67, step68, step69, 3000000L..5000000 step 500000L, 6000000L..10000000 step 1000000L, 15000000L..50000000 step 5000000L)
                            }
                        }
                    }
                }
            }
            // A null map gives null here instead of throwing.
            10 -> {
                (p1 as Map<String, Any?>?)?.let { SettingsRow(it) }
            }
            11 -> {
                (p1 as MultiPolygonModel).polygons
            }
            12 -> {
                (p1 as PolygonModel).coordinates
            }
            13 -> {
                (p1 as SessionCookie).toCookieString()
            }
            14 -> {
                val view = p1 as View
                val companion = AdDetailFragment.Companion
                // Tests only the tag's type, so hidden views also match, unlike cases 15 and 16.
                view.tag is AdSectionType
            }
            15 -> {
                val view2 = p1 as View
                // A visibility of 0 is View.VISIBLE, so INVISIBLE and GONE views are left out.
                if (view2.tag is AdSectionType && view2.visibility == 0) true else false
            }
            16 -> {
                val view3 = p1 as View
                val obj3 = view3.tag
                // A view whose tag is not an AdSectionType gives null, and so does a view that is
                // not visible.
                val adSectionType = if (obj3 is AdSectionType) obj3 else null
                if (adSectionType != null && view3.visibility == 0) {
                    // Records the view's y position, which Android measures relative to its
                    // parent, together with its height and section type.
                    SectionWithY(view3.y, view3.height, adSectionType)
                } else {
                    null
                }
            }
            17 -> {
                // Applies no settings to the builder and returns Unit, as case 18 does.
                p1 as ImageRequestBuilder
                Unit
            }
            18 -> {
                p1 as ImageRequestBuilder
                Unit
            }
            19 -> {
                val builder: JsonBuilder = p1 as JsonBuilder
                // The decoder skips JSON keys that have no matching property and accepts lenient
                // input, such as unquoted strings, instead of throwing.
                builder.ignoreUnknownKeys = true
                builder.isLenient = true
                // Registers JsonConfig's serializers module, so types resolved through that module
                // can be encoded and decoded.
                builder.serializersModule = JsonConfig.serializationConfig
                Unit
            }
            // Returns the phone's key.
            20 -> {
                (p1 as Phone).getKey()
            }
            // Sets role 0 on the given ValueMap and returns Unit.
            21 -> {
                (p1 as ValueMap).setRole(0)
                Unit
            }
            22 -> {
                // Accepts any Int and does nothing else; a null argument makes the cast throw.
                p1 as Int
                Unit
            }
            // Maps each CityMetro one to one, copying plain fields and rebuilding coordinates as
            // UI models. BoundingBoxUiModel takes the upper-right corner first and the bottom-left
            // second, by position.
            23 -> {
                (p1 as List<CityMetro>).map { cityMetro ->
                    CityMetroUiModel(
                        municipalityId = cityMetro.municipalityId,
                        name = cityMetro.name,
                        iconUrl = cityMetro.iconUrl,
                        iconPosition = CoordinatesUiModel(latitude = cityMetro.iconPosition.latitude, longitude = cityMetro.iconPosition.longitude),
                        boundingBox = BoundingBoxUiModel((CoordinatesUiModel(cityMetro.boundingBox.upperRight.latitude, cityMetro.boundingBox.upperRight.longitude)), CoordinatesUiModel(cityMetro.boundingBox.bottomLeft.latitude, cityMetro.boundingBox.bottomLeft.longitude)),
                    )
                }
            }
            24 -> {
                p1 as Boolean
                Unit
            }
            25 -> {
                // The nullable cast lets null through, while case 28 throws on null.
                p1 as String?
                Unit
            }
            // Returns the id of the collection item.
            26 -> {
                (p1 as CollectionItemUiModel).id
            }
            // Returns the id of the wrapped collection, not a count.
            27 -> {
                (p1 as CollectionWithAdsCount).collection.id
            }
            28 -> {
                p1 as String
                Unit
            }
            else -> {
                // Reached for every arity outside 0 to 28, including negative ones.
                p1 as ContactEvent
                Unit
            }
        }

    /**
     * Holds blockForResult, which instances do not use.
     */
    companion object {
        /**
         * Subscribes to [result] and waits until it ends: gives its first value, or null when it
         * completes without one. Its error is thrown: an IOException as it is, any other wrapped
         * in one.
         */
        @JvmStatic
        fun blockForResult(result: ads.AdResult<*>): Any? {
            // A single count marks the end: the first value, completion or error brings it to
            // zero, and later signals leave it at zero.
            val ended = java.util.concurrent.CountDownLatch(1)
            // Atomic holders let the subscriber's thread hand the value or error to the waiting
            // thread.
            val first = java.util.concurrent.atomic.AtomicReference<Any?>(null)
            val failure = java.util.concurrent.atomic.AtomicReference<Throwable?>(null)
            result.subscribe(object : ads.ResultSubscriber {
                override fun onStart() = Unit

                override fun onNext(value: Any?) {
                    // Only the first value is kept; once the latch is at zero, later values are
                    // dropped.
                    if (ended.count > 0L) {
                        first.set(value)
                        ended.countDown()
                    }
                }

                // Counting down an already-zero latch has no effect, so completion after a value
                // changes nothing.
                override fun onCompleted() = ended.countDown()

                override fun onError(error: Throwable) {
                    // An error that arrives after a value is ignored, and the caller still gets
                    // that value.
                    if (ended.count > 0L) {
                        failure.set(error)
                    }
                    ended.countDown()
                }
            })
            // Waits with no timeout, so a result that never emits, completes or fails keeps the
            // caller blocked; a result that signals on this thread during subscribe has already
            // counted down.
            ended.await()
            // With no recorded error, returns the first value, which is null if the result
            // completed empty.
            val error = failure.get() ?: return first.get()
            // Rethrows an IOException unchanged and wraps any other error as the cause of a new
            // IOException.
            throw error as? java.io.IOException ?: java.io.IOException(error)
        }
    }
}
