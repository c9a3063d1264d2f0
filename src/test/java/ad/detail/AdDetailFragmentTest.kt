package ad.detail

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.analytics2.EntryPoint
import it.mivenia.android.LaunchActivityTest
import it.mivenia.android.ad.detail.presentation.AdDetailActivity
import it.mivenia.android.ad.domain.model.Ad
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.ListingsServer

@RunWith(LaunchActivityTest.DeviceStart::class)
class AdDetailFragmentTest {

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun theDetailOfAnAdOpenedByItsIdShowsTheServersDataOfThatListing() {
        // Opened as a deeplink opens it: the ad's id and its web-service query only.
        val ad = Ad(id = "1001", webservices_query = hashMapOf("aid" to "1001", "rty" to "ad"))
        val intent = AdDetailActivity.createIntent(RuntimeEnvironment.getApplication(), ad, null, EntryPoint.Home)
        val detail = Robolectric.buildActivity(AdDetailActivity::class.java, intent).setup().get()
            .supportFragmentManager.fragments.filterIsInstance<AdDetailFragment>().single()
        repeat(100) {
            if (!detail.isContentVisible) Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }

        assertTrue(ListingsServer.running!!.requests.any { it.startsWith("POST /b2c/v1/properties/detail") })
        assertTrue(texts(detail.requireView()).containsAll(listOf("€ 520.000", "Via Fiori Chiari 8", "3 locali", "85 m²", "1 bagni")))
    }
}
