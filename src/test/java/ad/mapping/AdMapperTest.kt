/*
 * Checks AdMapper on small JSON ads: a saved ad's detail with its media, costs and energy class,
 * price parsing, costs, key feature groups and the translation flag, plus the analytics event
 * AdLogger sends for an ad shown from the search. Gson parses each JSON string into a map, and
 * buildAd or toAdResult turns that map into the ad the assertions read. The logging test swaps the
 * trackers of AnalyticsManager for one that records contact events.
 */
package ad.mapping

import ad.detail2.SearchStep
import android.app.Application
import app.analytics2.AnalyticsManager
import app.analytics2.UserAnalyticsTracker
import app.analytics2.UserInfo
import app.label.AnalyticsEvent
import app.label.AnalyticsLoggable
import app.helpers.LocaleProvider
import com.google.gson.Gson
import it.mivenia.android.model.entity.AdDetail
import it.mivenia.android.model.entity.Agent
import it.mivenia.android.model.entity.User
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AdMapperTest {

    private val gson = Gson()

    /**
     * Splices extra, which must start with a comma, after the fixed id and webservices_query
     * fields. So ad("") is the smallest ad these tests build, and each test adds only the fields
     * it checks.
     */
    private fun ad(extra: String) = AdMapper.buildAd(
        gson.fromJson("""{"id":"7","webservices_query":{"aid":"123","rty":"ad"}$extra}""", Map::class.java)
            as Map<String, Any?>,
        gson,
        false,
    )

    @Test
    fun mapsASavedAdToItsDetailWithCostsEnergyClassMediaAndNote() {
        val json = """{"id":"7","webservices_query":{"aid":"123","rty":"ad"},
            "immagini":{"1":"a.jpg","2":"b.jpg"},"immagini_labels":{"2":"Kitchen"},
            "costs":{"0":{"key":"condo","label":"Condominium fees","value":"100 €/month"}},
            "energy_class":{"consumptions":{"0":{"label":"Heating","value":"G","color":"#f00"}},
                            "features":{"0":{"key":"class","label":"Energy class","value":"G"}}}}"""

        val result = AdMapper.toAdResult(AdDetail(properties = json, note = "Call back Monday", status = 3), gson)

        assertEquals("Call back Monday", result.note)
        assertEquals(listOf("a.jpg", "b.jpg"), result.ad.immagini)
        // Labels pair with images by key: image 1 has no label and gets null, and image 2 gets
        // Kitchen.
        assertEquals(listOf(null, "Kitchen"), result.ad.imageLabels)
        assertEquals("100 €/month", result.ad.costs!!.details.single().value)
        assertEquals("G", result.ad.energyClass!!.consumptions.single().value)
    }

    @Test
    fun logsAnAdHiddenBeforeAndShownAgainFromTheSearchAsRestored() {
        val tracked = ArrayList<AnalyticsLoggable>()
        // The event is caught through trackContact, the only method of this tracker that records
        // anything.
        AnalyticsManager.trackers = listOf(object : UserAnalyticsTracker {
            override fun onStart() {}
            override fun flush() {}
            override fun trackUserAgent(user: User?, agent: Agent?) {}
            override fun trackUserInfo(userInfo: UserInfo?) {}
            override fun trackContact(event: AnalyticsLoggable) { tracked.add(event) }
        })

        AdLogger().logAdEvent(SearchStep, AdLoggerParams(8, 0, null, ad(""), null))

        val event = tracked.single() as AnalyticsEvent
        assertEquals(listOf("Search", "Restored", "Ad"), listOf(event.category, event.action, event.label))
    }

    @Test
    fun readsThePriceFromItsLabelWhenThePriceIsZeroAndDropsDecimals() {
        // A price of 0 falls back to the formatted label, whose dots group thousands, so €
        // 1.200.000 gives 1200000; 150000.00 loses its decimals.
        assertEquals(1200000L, ad(""","prezzo":"0","prezzo_formatted_label":"€ 1.200.000"""").prezzo)
        assertEquals(150000L, ad(""","prezzo":"150000.00"""").prezzo)
    }

    @Test
    fun leavesCostsOutWhenNeitherListHasRows() {
        // Costs are null only when both lists are empty; a single info row is enough to build
        // them.
        assertNull(ad(""","costs":{},"info_costs":{}""").costs)
        assertEquals("Notary", ad(""","info_costs":{"0":{"label":"Notary"}}""").costs!!.info.single().label)
    }

    @Test
    fun readsTheKeyFeaturesIntoTheirGroups() {
        val ad = ad(""","keyFeatures":{"0":{"key":"rooms","label":"Rooms","value":"3","overview":"1","opt":{"0":{"label":"Bedrooms","value":"2"}}},
            "1":{"key":"floor","label":"Floor","value":"2","opt":{}}},
            "keyFeaturesGroups":{"0":{"label":"Layout","icon":"plan","items":{"0":"rooms"}}}""")

        // An overview of "1" reads as true, and a missing overview reads as false.
        assertEquals(listOf("Rooms 3 true", "Floor 2 false"), ad.keyFeatures!!.map { "${it.label} ${it.value} ${it.overview}" })
        // rooms sits in the Layout group, while floor, which no group names, ends up in a trailing
        // group with a null label.
        assertEquals(listOf("Layout" to listOf("rooms"), null to listOf("floor")), ad.keyFeaturesGroups!!.map { it.label to it.items.map { item -> item.key } })
    }

    @Test
    fun offersTranslationOnlyForADescriptionInAnotherLanguage() {
        // Both ads carry a token, so only the language decides: the device's own language,
        // uppercased, is not translatable, while xx is.
        val own = LocaleProvider.getLanguage().uppercase()
        assertFalse(ad(""","description_language":"$own","description_token":"t"""").canBeTranslated)
        assertTrue(ad(""","description_language":"xx","description_token":"t"""").canBeTranslated)
    }
}
