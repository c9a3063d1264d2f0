/*
 * Walks from the profile's privacy row to the terms screen and checks what each of its list rows
 * starts. The first two rows start the web page activity with site paths, the fifth starts the
 * system notification settings, and the fourth starts the licences list, whose adapter fills
 * asynchronously. Started activities are read from the shadow's queue of started intents and,
 * where needed, built by hand. Two private helpers flatten the view tree, so the first view of a
 * given type can be found anywhere under the decor view.
 */
package it.mivenia.android.profile

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ListView
import androidx.recyclerview.widget.RecyclerView
import ad.detail.ShortcutAdapter
import app.advertiser.ContactAdvertiserJobsTest
import app.intents.ActivityIntents
import it.mivenia.android.LaunchActivityTest
import it.mivenia.android.MainActivity
import it.mivenia.android.R
import it.mivenia.android.privacy.presentation.LicensesActivity
import it.mivenia.android.privacy.presentation.TermsPrivacyActivity
import it.mivenia.android.webview.presentation.WebViewSlidingActivity
import java.time.Duration
import license.model.Library
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(LaunchActivityTest.DeviceStart::class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
class TermsPrivacyTest {

    @Test
    fun theProfilesPrivacyRowListsTheTermsEachOpeningItsPageAndTheLicencesListShowsTheBuildsLibraries() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        ActivityIntents.openProfile(main)
        idle()
        val profile = main.supportFragmentManager.fragments.single { it.isVisible }
        // option3 is the privacy row. Its activity is read from the start queue, which removes it.
        profile.requireView().findViewById<View>(R.id.option3)!!.performClick()
        val terms = Robolectric.buildActivity(TermsPrivacyActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        // The first ListView found in a depth-first walk of the window is the terms list.
        val rows = terms.window.decorView.first<ListView>()
        assertEquals(
            listOf("Terms and conditions", "Privacy policy", "Cookie policy", "Licenses", "Pause notifications"),
            (0 until 5).map { rows.adapter.getItem(it).toString() }
        )

        // The terms and the privacy policy each open their own page of the website.
        val pages = (0..1).map { row ->
            rows.performItemClick(null, row, row.toLong())
            // Each click queues one started intent, so each pass reads exactly the page that its
            // own row started.
            val page = shadowOf(terms).nextStartedActivity
            assertEquals(WebViewSlidingActivity::class.java.name, page.component?.className)
            // The regex strips the scheme, the local host address and the port, which leaves only
            // the site path to compare.
            page.getBundleExtra("args")!!.getString("webview_url")!!.replace(Regex("^http://127.0.0.1:\\d+/"), "")
        }
        assertEquals(listOf("termini-e-condizioni/", "privacy/"), pages)
        // Row 4 starts the system's notification settings for the app, and only the intent's
        // action is checked.
        rows.performItemClick(null, 4, 4L)
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", shadowOf(terms).nextStartedActivity.action)

        rows.performItemClick(null, 3, 3L)
        val licences = Robolectric.buildActivity(LicensesActivity::class.java, shadowOf(terms).nextStartedActivity).setup().get()
        val adapter = licences.window.decorView.first<RecyclerView>().adapter as ShortcutAdapter
        // The licences load asynchronously, so the test polls for up to 30 seconds of real time
        // until the adapter has items.
        val deadline = System.currentTimeMillis() + 30_000
        while (adapter.itemCount == 0 && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            idle()
        }
        // Library entries come from the build's dependencies, so a known one, retrofit, must
        // appear among them.
        assertTrue(adapter.items!!.any { (it as Library).artifactId == "retrofit" })

        // The page's way back: its toolbar's arrow.
        val toolbar = terms.window.decorView.first<androidx.appcompat.widget.Toolbar>()
        // The navigation arrow is the only shown ImageButton among the toolbar's direct children,
        // and single fails otherwise.
        ContactAdvertiserJobsTest.tapByFinger(terms, (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.single { it is ImageButton && it.isShown })
        assertTrue(terms.isFinishing)
    }

    /**
     * Returns the first view of type T in the depth-first walk, the receiver included. It throws
     * when there is none.
     */
    private inline fun <reified T : View> View.first(): T = all(this).filterIsInstance<T>().first()

    /**
     * Lists a view and then, recursively, all of its descendants, in pre-order.
     */
    private fun all(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { all(group.getChildAt(it)) } } ?: emptyList())

    private fun idle() {
        // Each pass advances the looper's clock by 100 ms and runs the tasks that are due.
        repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
    }
}
