package agency

import android.os.Looper
import agency.detail.AgencyDetailFragment
import agency.map.AgencyMapFragment
import agency.ui2.AgencyOverviewFragment
import ad.detail2.AdInfo
import app.navigation.ContactAdvertiserState
import contact.ContactArguments
import it.mivenia.android.LaunchActivityTest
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
        repeat(100) {
            if (detail.adAdapter.itemCount < 5) Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }

        assertEquals("Casa Brera Immobiliare", detail.binding.toolbar.title)
        assertEquals("Via Solferino 12", detail.binding.toolbar.subtitle)
        assertEquals(listOf("Giulia Ferri", "Marco Villa"), detail.viewModel.reloadUseCase.chipUpdates.value.map { it.name })
        assertEquals(5, detail.adAdapter.itemCount)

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
