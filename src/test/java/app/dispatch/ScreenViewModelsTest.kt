/*
 * Opens four screens as their launchers do: media, image report, save-search sheet and hidden ads
 * list. For each, it checks that the screen's view model carries the values of the intent or
 * arguments it was started with. A mismatch between the keys a launcher puts and those a screen
 * reads shows up as a wrong value, a failing cast or a failing single().
 */
package app.dispatch

import ad.detail2.AdInfo
import ad.media.MediaResultInput
import ad.report.view.ReportImageFragment
import ad.report.view.ReportImageResultInput
import ads.list.AdSavedCollectionViewModel
import ads.list.AdsListContainerFragment
import android.content.Intent
import android.os.Looper
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import app.analytics2.EntryPoint
import app.collections.AdsButtonsHidden
import app.note.MultiResultContract
import app.savesearch.SaveSearchBottomSheet
import app.ui.binding.CoordinatorToolbarBinding
import app.search4.SearchEntrySource
import app.ui.icons.CredentialType
import auth.credential.TextCredential
import it.mivenia.android.LaunchActivityTest
import it.mivenia.android.R
import it.mivenia.android.ad.collection.presentation.AdsListActivity
import it.mivenia.android.media.presentation.MediaActivity
import it.mivenia.android.media.report.ReportImageActivity
import it.mivenia.android.search.data.entity.Search
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(LaunchActivityTest.DeviceStart::class)
class ScreenViewModelsTest {

    /**
     * Robolectric's application, used to build every intent below.
     */
    private val context = RuntimeEnvironment.getApplication()

    /**
     * One ad's info is shared by the media and report screens; the report later checks its first
     * field, 1001, as the remote id.
     */
    private val adInfo = AdInfo(
        "1001", "ad", 0, null, null, 250000L, null, true, "1", false, false, false, "3", "1",
        "Roma", "Lazio", null, null, true, "1", "Appartamento", null, null,
    )

    /** [fragment] added to [activity] up to its creation, as a screen's view model is made then. */
    private fun <T : Fragment> created(activity: FragmentActivity, fragment: T): T = fragment.also {
        // setMaxLifecycle stops the fragment at CREATED and commitNow applies the transaction at
        // once, so the returned fragment has been created but not started.
        activity.supportFragmentManager.beginTransaction().add(it, null).setMaxLifecycle(it, Lifecycle.State.CREATED).commitNow()
    }

    @Test
    fun theMendedScreensGetTheViewModelsTheirBuildersMake() {
        // The media screen, opened as the ad detail's media launcher opens it.
        val photo = TextCredential("https://example.com/1.jpg", CredentialType.PHOTOS, R.drawable.ic_photos_acc)
        // The contract builds the intent from the result input, as the launcher would.
        val mediaIntent = MultiResultContract(5).createIntent(context, MediaResultInput(CredentialType.PHOTOS, adInfo, arrayListOf(photo)))
        val media = Robolectric.buildActivity(MediaActivity::class.java, mediaIntent).setup().get()
        // The ad and the photo list must both come through the intent equal to what was put in.
        assertEquals(listOf(adInfo, listOf(photo)), listOf(media.viewModel.adInfo, media.viewModel.items))

        // The report of an image, opened with the extras its launcher puts.
        val reportIntent = MultiResultContract(6).createIntent(context, ReportImageResultInput(adInfo, "https://example.com/1.jpg", "kitchen"))
        // Only create() is run; pending transactions are then executed so the report fragment is
        // attached before it is looked up.
        val reportActivity = Robolectric.buildActivity(ReportImageActivity::class.java, reportIntent).create().get()
        reportActivity.supportFragmentManager.executePendingTransactions()
        val report = reportActivity.supportFragmentManager.fragments.filterIsInstance<ReportImageFragment>().single().viewModel
        // The image URL and the second string of the input must come out as the reason id and the
        // reason source.
        assertEquals(listOf("1001", "https://example.com/1.jpg", "kitchen"), listOf(report.adInfo.idRemote, report.reasonId, report.reasonSource))

        // The save-search sheet, with the arguments the search results put.
        val host = Robolectric.buildActivity(FragmentActivity::class.java).create().get()
        // The sheet stops at CREATED; of its four arguments, only the search's name is checked
        // afterwards.
        val sheet = created(host, SaveSearchBottomSheet().apply {
            arguments = bundleOf(
                "extra_search_args" to Search(name = "Bilocali Roma", filters = mapOf("categoria" to "1")),
                "extra_search_total_results_args" to 12,
                "extra_save_dialog_trigger_args" to SearchEntrySource.BUTTON,
                "entry_point" to EntryPoint.Home,
            )
        })
        assertEquals("Bilocali Roma", sheet.viewModel.search.name)

        // The hidden ads, opened as the profile menu opens them: the toolbar title counts them.
        val adsIntent = Intent(context, AdsListActivity::class.java).putExtra("extra_collection_type", 2)
        val ads = Robolectric.buildActivity(AdsListActivity::class.java, adsIntent).setup().get()
        // A fixed warm-up of twenty rounds, each idling the main looper and sleeping 50 ms, gives
        // background loading time to start.
        repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) }
        // Up to 600 further rounds, about 30 seconds, each run only while the toolbar title is not
        // yet the expected count; once it matches, the rest do nothing.
        repeat(600) { if ((ads.binding as CoordinatorToolbarBinding).toolbar.title?.toString() != "0 ads") { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) } }
        val container = ads.supportFragmentManager.fragments.filterIsInstance<AdsListContainerFragment>().single()
        // The title and the ads state are read together. The view model is reached through the
        // container fragment's delegate and a cast.
        assertEquals(
            listOf("0 ads", AdsButtonsHidden),
            listOf((ads.binding as CoordinatorToolbarBinding).toolbar.title.toString(), (container.viewModelDelegate.value as AdSavedCollectionViewModel).adsFlow.value),
        )
    }
}
