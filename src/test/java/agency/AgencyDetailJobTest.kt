package agency

import android.os.Looper
import android.view.View
import agency.detail.AgencyDetailFragment
import agency.map.AgencyMapFragment
import agency.ui2.AgencyOverviewFragment
import ad.detail2.AdInfo
import app.agency.model.AgencyDetailParams
import app.navigation.ContactAdvertiserState
import contact.ContactArguments
import it.mivenia.android.LaunchActivityTest
import it.mivenia.android.R
import it.mivenia.android.ad.detail.presentation.AdDetailActivity
import it.mivenia.android.ad.domain.model.Ad
import it.mivenia.android.agency.presentation.AgencyDetailActivity
import it.mivenia.android.agency.presentation.map.AgencyMapActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(LaunchActivityTest.DeviceStart::class)
class AgencyDetailJobTest {

    @Test
    fun aListingsAdvertiserOpensTheAgencyWithTheServersDetailTeamAndListingsAndItsMap() {
        // As the results open a listing's advertiser (listing 1001's agency): its detail, on its first tab.
        val listing = AdInfo("1001", "ad", null, null, null, 520000L, null, true, "1", false, false, false, "3", "1", "Milano", null, null, null, true, "1", "4", null, null)
        val advertiser = ContactAdvertiserState(ContactArguments(adInfo = listing, agencyId = "501", advertiserName = "Casa Brera Immobiliare", isAgency = true)).agency
        val intent = AgencyDetailActivity.createIntent(RuntimeEnvironment.getApplication(), advertiser)
        val activity = Robolectric.buildActivity(AgencyDetailActivity::class.java, intent).create().start().resume().get()
        val detail = activity.supportFragmentManager.fragments.filterIsInstance<AgencyDetailFragment>().single()
        // The detail and the listings arrive apart.
        repeat(600) {
            if (detail.adAdapter.itemCount < 5 || detail.binding.toolbar.title == null) Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }

        assertEquals("Casa Brera Immobiliare", detail.binding.toolbar.title)
        assertEquals("Via Solferino 12", detail.binding.toolbar.subtitle)
        assertEquals(listOf("Giulia Ferri", "Marco Villa"), detail.viewModel.reloadUseCase.chipUpdates.value.map { it.name })
        assertEquals(5, detail.adAdapter.itemCount)

        // A listing of the agency's list opens its detail, with the agency.
        val listings = detail.binding.adList.adsView
        listings.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        listings.layout(0, 0, 1080, 1920)
        listings.getChildAt(0).findViewById<View>(R.id.unread_frame_stroke)!!.performClick()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(AdDetailActivity::class.java.name, opened.component!!.className)
        assertEquals(detail.viewModel.findAdAt(0)!!.id, opened.getParcelableExtra<Ad>("ad_detail")!!.id)
        assertEquals("501", opened.getParcelableExtra<AgencyDetailParams>("arg_agency")!!.agencyId)

        // The overview's map button opens the agency's map with the agency.
        val overview = detail.childFragmentManager.fragments.filterIsInstance<AgencyOverviewFragment>().single()
        overview.binding.mapButton.performClick()
        val map = Robolectric.buildActivity(AgencyMapActivity::class.java, shadowOf(activity).nextStartedActivity).create().start().resume().get()
        shadowOf(Looper.getMainLooper()).idle()
        val agency = map.supportFragmentManager.fragments.filterIsInstance<AgencyMapFragment>().single().viewModel.input.agency!!
        assertEquals("Casa Brera Immobiliare", agency.name)
        assertEquals(45.475, agency.coordinates()!!.latitude, 1e-9)
    }
}
