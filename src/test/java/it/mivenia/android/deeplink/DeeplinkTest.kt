package it.mivenia.android.deeplink

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.geo.CursorUtils
import app.navigation.CacheFormat
import app.navigation.Extra
import app.ui.model2.FromNewSearch
import deeplink.SiteUriFilter
import io.sentry.internal.debugmeta.c_2
import it.mivenia.android.LaunchActivityTest
import it.mivenia.android.MainActivity
import it.mivenia.android.ad.detail.presentation.AdDetailActivity
import it.mivenia.android.ad.domain.model.Ad
import it.mivenia.android.deeplink.presentation.DeeplinkActivity
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

@RunWith(LaunchActivityTest.DeviceStart::class)
class DeeplinkTest {

    @Test
    fun anAdsLinkOpensItsDetailTheHomePagesLinkTheMainScreenAndASearchsLinkItsResults() {
        // The app was started before (onboarding done): links are resolved by the server's resolver.
        c_2(RuntimeEnvironment.getApplication()).C().edit().putBoolean("first_start", false).commit()

        val detail = open("https://www.mivenia.it/annunci/1001/")
        assertEquals(AdDetailActivity::class.java.name, detail.component?.className)
        @Suppress("DEPRECATION")
        assertEquals("1001", detail.getParcelableExtra<Ad>("ad_detail")!!.id)

        // A search's link opens the main screen on a new search of its city (Roma) and contract (rent).
        val results = open("https://www.mivenia.it/affitto-case/roma/")
        @Suppress("DEPRECATION")
        val search = (results.getParcelableExtra<Extra>("main_extra_args")!!.listingLoadParams as FromNewSearch).search
        assertEquals(listOf("""{"type":"city","id":"6737","list":""}""", "A"), listOf("luogo", "contratto").map { search.filters!![it] })
        // Online, the main screen shows that search's results: the city's two listings to rent.
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance()
            .also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        val main = Robolectric.buildActivity(MainActivity::class.java, results).setup().get()
        fun texts(view: View): List<String> = (view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { texts(group.getChildAt(it)) } }
            ?: listOfNotNull((view as? TextView)?.takeIf { it.isShown }?.text?.toString()?.trim())
        val deadline = System.currentTimeMillis() + 30_000
        while (!texts(main.window.decorView).containsAll(listOf("2 results", "Roma • Via Ottaviano 32", "Roma • Via della Lungaretta 15")) && System.currentTimeMillis() < deadline) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
        assertTrue(texts(main.window.decorView).containsAll(listOf("2 results", "Roma • Via Ottaviano 32", "Roma • Via della Lungaretta 15")))

        assertEquals(MainActivity::class.java.name, open("https://www.mivenia.it/").component?.className)
        // A page the app has no screen for: the resolver redirects to the page, and the main screen opens (the page in a browser, where there is one).
        assertEquals(MainActivity::class.java.name, open("https://www.mivenia.it/chi-siamo/").component?.className)
    }

    @Test
    fun onAFirstStartWithTheOnboardingTurnedOffAnAdsLinkOpensItsDetail() {
        // The app was never started, and its onboarding is off (a debug build's setting, kept before the app starts).
        val data = RuntimeEnvironment.getTempDirectory().createIfNotExists("it.mivenia.android-dataDir").toFile()
        val settings = File(data, "shared_prefs/it.mivenia.android_preferences.xml")
        settings.writeText(settings.readText().replace("</map>", "<boolean name=\"config_onboarding_enabled\" value=\"false\"/></map>"))
        assertEquals(AdDetailActivity::class.java.name, open("https://www.mivenia.it/annunci/1001/").component?.className)
    }

    @Test
    fun theSiteFilterAllowsTheSitesHostWithAConfiguredScheme() {
        val filter = SiteUriFilter(CacheFormat.instance, mapOf(CursorUtils.getCountryCode() to arrayOf("www.mivenia.it")), listOf("mivenia"), null)
        assertTrue(filter.isAllowed(Uri.parse("mivenia://www.mivenia.it/annunci/1001/")))
        assertFalse(filter.isAllowed(Uri.parse("ftp://www.mivenia.it/annunci/1001/")))
    }

    /** The screen that a VIEW intent of [link], as the browser sends it, leads to. */
    private fun open(link: String): Intent {
        // The screens the links before started are left behind.
        while (shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity != null) Unit
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link)).setPackage(RuntimeEnvironment.getApplication().packageName)
        val activity = Robolectric.buildActivity(DeeplinkActivity::class.java, intent).setup().get()
        var next: Intent? = null
        val deadline = System.currentTimeMillis() + 30_000
        while (next == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            next = shadowOf(activity).nextStartedActivity
        }
        return next!!
    }
}
