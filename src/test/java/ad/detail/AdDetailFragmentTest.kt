/*
 * Opens the ad detail of listing 1001 under Robolectric against a local ListingsServer, then
 * checks what a user sees and can trigger. The first test covers the toolbar and section texts
 * from the server's reply, the sub-screens each control starts, and the share chooser with its
 * callback to the share receiver. The second test covers the heart, which saves and then unsaves
 * the ad on both the server's store and the device database. Both tests go through openDetail,
 * which drives the main looper until the content shows. The heart test first registers a user and
 * signs them out at its end.
 */
package ad.detail

import ad2.AdRepository2
import android.content.ComponentName
import android.content.Intent
import android.content.IntentSender
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.core.view.children
import app.ad.datasource.AdDataSource
import app.analytics2.EntryPoint
import app.auth.LoginDependencies
import app.inject.Dependencies
import app.lanmeren.listeners.IconButtonView
import app.registration.RegistrationFormModel
import app.usecase.Success
import com.google.android.gms.internal.measurement.s1_2
import it.mivenia.android.LaunchActivityTest
import it.mivenia.android.R
import it.mivenia.android.ad.detail.energy.presentation.EnergyEfficiencyActivity
import it.mivenia.android.ad.detail.feature.presentation.KeyFeaturesActivity
import it.mivenia.android.ad.detail.map.presentation.AdDetailMapActivity
import it.mivenia.android.ad.detail.presentation.AdDetailActivity
import it.mivenia.android.ad.detail.surface.presentation.SurfaceActivity
import it.mivenia.android.ad.domain.model.Ad
import it.mivenia.android.presentation.n
import it.mivenia.android.share.presentation.ShareAdBroadcastReceiver
import kotlin.concurrent.thread
import kotlinx.coroutines.runBlocking
import limits.PageLimit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import request.RegistrationRequest
import server.ListingsServer

/**
 * ListingsServer.running is read with !!, so the server must already be running when these tests
 * execute.
 */
@RunWith(LaunchActivityTest.DeviceStart::class)
class AdDetailFragmentTest {

    private val context = RuntimeEnvironment.getApplication()

    /**
     * Collects every TextView's text under the view, depth first and in child order; other leaf
     * views add nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Drains the main looper several times, sleeping briefly between rounds, so work posted from
     * other threads can land and run; the default five rounds sleep about 100 ms in total.
     */
    private fun idle(times: Int = 5) = repeat(times) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }

    /** The detail of listing 1001, opened as a deeplink opens it: the ad's id and its web-service query only. */
    private fun openDetail(): Pair<AdDetailActivity, AdDetailFragment> {
        // Only the id and query are set, so every other value the screen shows has to come from
        // the server's detail reply.
        val ad = Ad(id = "1001", webservices_query = hashMapOf("aid" to "1001", "rty" to "ad"))
        val intent = AdDetailActivity.createIntent(context, ad, null, EntryPoint.Home)
        val activity = Robolectric.buildActivity(AdDetailActivity::class.java, intent).setup().get()
        val detail = activity.supportFragmentManager.fragments.filterIsInstance<AdDetailFragment>().single()
        // Runs 600 rounds, sleeping 50 ms only while the content is hidden, so it waits up to
        // about 30 s. The looper is idled every round, and the loop keeps idling to the end even
        // after the content shows.
        repeat(600) {
            if (!detail.isContentVisible) Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
        idle()
        return activity to detail
    }

    @Test
    fun theDetailOfAnAdShowsTheServersDataOfThatListingInItsSectionsAndSubScreens() {
        val (activity, detail) = openDetail()
        // The detail was fetched with a POST to the detail endpoint, not taken from the intent.
        assertTrue(ListingsServer.running!!.requests.any { it.startsWith("POST /b2c/v1/properties/detail") })
        assertTrue(texts(detail.binding.toolbar).containsAll(listOf("Trilocale luminoso a Brera", "€ 520.000", "3 locali · 85 m² · 1 bagni")))
        assertTrue(texts(detail.requireView()).containsAll(listOf("€ 520.000", "Via Fiori Chiari 8", "3 locali", "85 m²", "1 bagni")))

        // Sections are the root's children tagged with an AdSectionType; getValue throws on a
        // missing section, which fails the test.
        val sections = detail.binding.layout.layoutRoot.children.filter { it.tag is AdSectionType }.associateBy { it.tag }
        fun section(type: AdSectionType) = texts(sections.getValue(type))
        assertTrue(section(AdSectionType.DESCRIPTION).any { it.startsWith("Trilocale al secondo piano con balcone") })
        assertTrue(section(AdSectionType.MAIN_FEATURES).containsAll(listOf("Ascensore", "Balcone", "Cantina")))
        assertTrue(section(AdSectionType.SURFACE).containsAll(listOf("Abitazione 79 m²", "Balcone 6 m²")))
        assertTrue(section(AdSectionType.DETAIL_COSTS).containsAll(listOf("Spese condominiali", "€ 180/mese")))
        assertTrue(section(AdSectionType.MORTGAGE).containsAll(listOf("€ 520.000", "€ 416.000")))
        assertTrue(section(AdSectionType.ENERGY_CLASS).containsAll(listOf("C", "Classe energetica")))
        assertTrue(section(AdSectionType.MAP).contains("Via Fiori Chiari 8, Centro Storico, Milano (MI)"))
        assertTrue(section(AdSectionType.AGENCY).containsAll(listOf("Casa Brera Immobiliare", "+39 02 1234567")))

        // Each sub-screen opens from its control with the listing's data.
        fun open(control: View): Intent {
            // Clicks the control, lets the looper run, then takes the next started activity; a
            // null result fails at the caller's component!!.
            control.performClick()
            idle()
            return shadowOf(activity).nextStartedActivity
        }
        // A section's open control is taken to be its last direct Button child.
        fun button(type: AdSectionType) = (sections.getValue(type) as ViewGroup).children.filterIsInstance<Button>().last()
        val features = open(button(AdSectionType.MAIN_FEATURES))
        assertEquals(KeyFeaturesActivity::class.java.name, features.component!!.className)
        assertEquals(listOf("Ascensore", "Balcone", "Cantina"), features.getStringArrayListExtra("arg_feature_tags"))
        val surfaces = open(button(AdSectionType.SURFACE))
        assertEquals(SurfaceActivity::class.java.name, surfaces.component!!.className)
        val energy = open(button(AdSectionType.ENERGY_CLASS))
        assertEquals(EnergyEfficiencyActivity::class.java.name, energy.component!!.className)
        // The map opens from the first child of the R.id.button view, not from a section button.
        val map = open(detail.requireView().findViewById<ViewGroup>(R.id.button)!!.getChildAt(0))
        assertEquals(AdDetailMapActivity::class.java.name, map.component!!.className)
        // The map screen receives the whole Ad as a parcelable, so its id is compared.
        assertEquals("1001", map.getParcelableExtra("ad", Ad::class.java)!!.id)

        // The share sheet, opened once the share text and photo are made, tells its choice to the share receiver.
        ((detail.binding.toolbar.shareItem!!.actionView as IconButtonView).binding.actionButtonView as View).performClick()
        var shared: Intent? = null
        // The chooser starts only once the share text and photo are ready, so this idles one round
        // at a time, for up to 600 rounds, until a start is recorded.
        repeat(600) { if (shared == null) { idle(1); shared = shadowOf(activity).nextStartedActivity } }
        val chooser = shared!!
        assertTrue(chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.getStringExtra(Intent.EXTRA_TEXT)!!.startsWith("Appartamento · "))
        // The chooser's callback sender is read from the result sender extra, or otherwise from
        // the chosen-component sender extra.
        val chosen = chooser.getParcelableExtra(Intent.EXTRA_CHOOSER_RESULT_INTENT_SENDER, IntentSender::class.java)
            ?: chooser.getParcelableExtra(Intent.EXTRA_CHOSEN_COMPONENT_INTENT_SENDER, IntentSender::class.java)!!
        // Fires the callback as the chooser would once a target is picked, naming AdDetailActivity
        // as the chosen component.
        chosen.sendIntent(context, 0, Intent().putExtra(Intent.EXTRA_CHOSEN_COMPONENT, ComponentName(context, AdDetailActivity::class.java)), null, null)
        // The last recorded broadcast must be the callback's, addressed to
        // ShareAdBroadcastReceiver.
        val broadcast = shadowOf(context).broadcastIntents.last()
        assertEquals(ShareAdBroadcastReceiver::class.java.name, broadcast.component!!.className)
    }

    @Test
    fun theHeartSavesTheAdOnTheDeviceAndOnTheServerAndASecondTapRemovesIt() {
        // Registers and signs in a user first; the server's saved-ads store is later expected to
        // hold exactly one user's set.
        val registration = LoginDependencies().apply {
            linkConfig = Dependencies.linkConfig(context)
            credentialsStore = Dependencies.credentialsStore(context)
        }
        val form = RegistrationFormModel(null, "Ada", "Rossi", "ada@example.com", null, "s3cret!Pass", null, false, false)
        assertTrue(runBlocking { registration.register(RegistrationRequest(form)) } is Success)
        val (_, detail) = openDetail()
        val store = ListingsServer.running!!.store
        // Takes a copy of each user's saved ads under the store's lock, so the check does not read
        // the store mid-update.
        fun saved() = synchronized(store) { store.savedAds.mapValues { it.value.toSet() } }
        val stored = (s1_2.n(context, PageLimit(0)).diskDataSource as AdRepository2).dataSource as AdDataSource
        fun storedStatus(): Int? {
            var status: Int? = null
            // The read runs on a worker thread that is joined at once; a null status, meaning the
            // ad is not stored, fails at the callers' !!.
            thread { status = stored.getAdDetail("1001")?.status }.join()
            return status
        }
        val heart = (detail.binding.toolbar.favoriteItem!!.actionView as IconButtonView).binding.actionButtonView as View

        heart.performClick()
        // Idles one round at a time, for up to 1500 rounds, until 1001 appears in any saved set;
        // after that the loop counts on without idling.
        repeat(1500) { if (saved().values.none { "1001" in it }) idle(1) }
        assertTrue(saved().values.single().contains("1001"))
        // The 4 bit of the stored status must be set after saving and cleared after removing; the
        // mask ignores the other bits.
        assertEquals(4, storedStatus()!! and 4)
        assertTrue(detail.isFavourite)

        heart.performClick()
        repeat(1500) { if (saved().values.any { "1001" in it }) idle(1) }
        // The user's set stays on the server, but it must now be empty.
        assertTrue(saved().values.single().isEmpty())
        assertEquals(0, storedStatus()!! and 4)
        // The user logs out: the app's singletons outlive this test's application.
        Dependencies.credentialsStore(context).run { swapUsers(findCurrentUser(), anonymousUser()) }
    }
}
