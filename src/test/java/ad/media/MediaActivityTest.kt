/*
 * Drives, under Robolectric, a listing's media from the search results through the detail to the
 * media screen: its tour, video and photo tabs, the full gallery, the photo report form, and the
 * result returned to the detail. Robolectric does not start activities, so each screen is built by
 * hand from the intent its caller recorded. mediaIntent is kept so the media screen's result can
 * be handed back to the detail at the end. waitFor polls the main looper between steps while views
 * and fragments load, and the report's analytics event is read back from the AnalyticsManager log.
 */
package ad.media

import ad.detail.AdDetailFragment
import android.app.Activity
import android.graphics.Rect
import android.os.Looper
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.advertiser.ContactAdvertiserJobsTest.Companion.openResultsFromThePlaceSearch
import app.advertiser.ContactAdvertiserJobsTest.Companion.tapByFinger
import app.advertiser.ContactAdvertiserJobsTest.Companion.texts
import app.advertiser.ContactAdvertiserJobsTest.Companion.waitFor
import app.ui.media.YoutubeVideoFragment
import gallery.GalleryFragment
import gallery.GalleryFragment2
import gallery.fragment.VideoGalleryFragment
import it.mivenia.android.LaunchActivityTest
import it.mivenia.android.R
import it.mivenia.android.ad.detail.presentation.AdDetailSlidingActivity
import it.mivenia.android.media.presentation.MediaActivity
import it.mivenia.android.media.report.ReportImageActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog
import tour.VirtualTourFragment

@RunWith(LaunchActivityTest.DeviceStart::class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
class MediaActivityTest {

    private fun waitFor(condition: () -> Boolean) {
        // Runs up to 600 rounds of 50 ms, about 30 seconds; on timeout it returns quietly and the
        // next assertion reports the failure.
        repeat(600) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(50)
        }
    }

    @Test
    fun theMediaOfADetailShowItsTourVideoAndPhotosAndAPhotoPagedToInTheGalleryCanBeReported() {
        // Listing 1006, the second of Rome's results reached through the place search, opened by its row's photo.
        val results = openResultsFromThePlaceSearch()
        val row = results.findViewById<RecyclerView>(R.id.ads_view)!!.getChildAt(1)
        (row.findViewById<ViewPager2>(R.id.gallery_image_card_view)!!.getChildAt(0) as RecyclerView).getChildAt(0).performClick()
        // The intent the results screen recorded starts the detail, which is built here by hand.
        val detailActivity = Robolectric.buildActivity(AdDetailSlidingActivity::class.java, shadowOf(results).nextStartedActivity).setup().get()
        val detail = detailActivity.supportFragmentManager.fragments.filterIsInstance<AdDetailFragment>().single()
        // The detail is ready once its content shows, the listing's title is on screen and the
        // media section exists.
        waitFor { detail.isContentVisible && "Villa indipendente all'EUR" in texts(detailActivity.window.decorView) && detail.view?.findViewById<ViewGroup>(R.id.media_section) != null }
        // The tour button of the detail's media section (after the map and photos) opens the media screen on the tour.
        (detail.requireView().findViewById<ViewGroup>(R.id.media_section)!!.getChildAt(0) as ViewGroup).getChildAt(2).performClick()
        val tour = Robolectric.buildActivity(MediaActivity::class.java, shadowOf(detailActivity).nextStartedActivity).setup().get()
        // Tab 1 is the tour, between photos at 0 and video at 2, as the later tab checks show.
        assertEquals(1, tour.supportFragmentManager.fragments.filterIsInstance<MediaFragment>().single().binding.tabs.selectedTabPosition)
        // A tap on the detail's photo opens the media screen.
        val photos = detail.binding.gallery.binding.filterLayout.getChildAt(0) as ViewGroup
        waitFor { photos.childCount > 0 }
        photos.getChildAt(0).findViewById<android.view.View>(R.id.gallery_adapter_image_view)!!.performClick()
        // Kept so the media screen's result can be handed back to the detail at the end.
        val mediaIntent = shadowOf(detailActivity).nextStartedActivity
        val media = Robolectric.buildActivity(MediaActivity::class.java, mediaIntent).setup().get()
        val screen = media.supportFragmentManager.fragments.filterIsInstance<MediaFragment>().single()
        val pages = screen.childFragmentManager
        assertEquals(3, screen.binding.tabs.tabCount)

        screen.binding.tabs.getTabAt(1)!!.select()
        // Selecting a tab swaps the single child page, so the wait checks that only the tour page
        // is left.
        waitFor { pages.fragments.singleOrNull() is VirtualTourFragment }
        // The tour page gets the listing's tour address through its webview_url argument.
        assertTrue(pages.fragments.single().requireArguments().getString("webview_url")!!.endsWith("/tours/1006.html"))
        screen.binding.tabs.getTabAt(2)!!.select()
        // The video page builds its player as a child fragment, so the wait covers both fragments.
        waitFor { (pages.fragments.singleOrNull() as? VideoGalleryFragment)?.childFragmentManager?.fragments?.isNotEmpty() == true }
        val player = (pages.fragments.single() as VideoGalleryFragment).childFragmentManager.fragments.single() as YoutubeVideoFragment
        assertEquals("https://www.youtube.com/watch?v=mivenia1006", player.requireArguments().getString("video_url"))

        screen.binding.tabs.getTabAt(0)!!.select()
        // The grid holds three photos, the same three the gallery counter counts later.
        waitFor { (pages.fragments.singleOrNull() as? GalleryFragment2)?.binding?.recyclerView?.run { adapter?.itemCount == 3 && childCount > 0 } == true }
        // A photo of the grid opens the gallery, which pages on to the next photo and reports it.
        tapByFinger(media, (pages.fragments.single() as GalleryFragment2).binding.recyclerView.getChildAt(0))
        waitFor { media.supportFragmentManager.fragments.any { it is GalleryFragment } }
        val gallery = media.supportFragmentManager.fragments.filterIsInstance<GalleryFragment>().single()
        // Item 1 is the second photo, so the label becomes Foto 2 and the report later names
        // 1006-2.jpg.
        gallery.binding.gallery.binding.viewPager.currentItem = 1
        waitFor { gallery.binding.labelText.text == "Foto 2" }
        assertEquals("Foto 2", gallery.binding.labelText.text.toString())
        // The counter reads the photo's place, whole and apart from the report button.
        val counter = waitFor(media) { gallery.binding.gallery.binding.galleryItemsCounter.takeIf { it.isShown && it.text.toString() == "2/3" } }
        // Builds each view's box in window coordinates: left and top come from
        // getLocationInWindow, and right and bottom add the width and height.
        fun box(view: android.view.View) = IntArray(2).also(view::getLocationInWindow).let { Rect(it[0], it[1], it[0] + view.width, it[1] + view.height) }
        assertFalse(Rect.intersects(box(counter), box(gallery.binding.actionButton)))
        // The report button shows its word.
        gallery.binding.actionButton.run { assertTrue(isShown); assertEquals("Report photo", text.toString()); tapByFinger(media, this) }
        val reportIntent = shadowOf(media).nextStartedActivity
        assertTrue(reportIntent.getStringExtra("image_url")!!.endsWith("/images/1006-2.jpg"))
        val report = Robolectric.buildActivity(ReportImageActivity::class.java, reportIntent).setup().get()
        val form = report.supportFragmentManager.fragments.filterIsInstance<ad.report.view.ReportImageFragment>().single()
        assertEquals("Report photo", form.binding.toolbar.title.toString())
        val reasons = form.binding.radioGroup
        waitFor { reasons.childCount > 0 }
        // The photo has no tag, so a wrong category is not among the reasons offered.
        assertEquals(
            listOf("Occupied property", "Fake property", "Error on property", "Others"),
            (0 until reasons.childCount).map { (reasons.getChildAt(it) as RadioButton).text.toString() },
        )
        // Sent with no reason and no text, the form asks for both; with the text typed, for the reason alone.
        tapByFinger(report, form.binding.button)
        waitFor { "Select a reason" in texts(form.requireView()) }
        assertTrue(texts(form.requireView()).containsAll(listOf("Select a reason", "Enter a message")))
        tapByFinger(report, form.binding.editText)
        form.binding.editText.setText("La foto mostra un altro appartamento")
        tapByFinger(report, form.binding.button)
        waitFor { "Enter a message" !in texts(form.requireView()) }
        assertEquals(listOf("Select a reason"), texts(form.requireView()).filter { it == "Select a reason" || it == "Enter a message" })
        assertEquals("Fake property", (reasons.getChildAt(1) as RadioButton).text.toString())
        // Reason 1, Fake property, is sent as topic INCORRECT, as the logged event below checks.
        tapByFinger(report, reasons.getChildAt(1))
        tapByFinger(report, form.binding.button)
        waitFor { report.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(report).resultCode)
        // ShadowLog holds what AnalyticsManager logged, and exactly one line may carry
        // PhotoFeedbackSentEvent.
        val sent = ShadowLog.getLogsForTag("AnalyticsManager").map { it.msg }.single { it.contains("PhotoFeedbackSentEvent") }
        assertTrue(sent, sent.contains("photoReported=http") && sent.contains("/images/1006-2.jpg") && sent.contains("topic=INCORRECT"))

        // The gallery's back button closes it on the grid, then Back closes the media screen, whose result pages the detail to the photo last seen.
        tapByFinger(media, gallery.binding.backButton)
        waitFor { media.supportFragmentManager.fragments.none { it is GalleryFragment } }
        // The tabs reappear once the gallery closes over the grid.
        assertTrue(screen.binding.tabs.isShown)
        media.onBackPressedDispatcher.onBackPressed()
        waitFor { media.isFinishing }
        // The result is handed over with the intent that opened the media screen, and it pages the
        // detail to item 1, the second photo.
        shadowOf(detailActivity).receiveResult(mediaIntent, shadowOf(media).resultCode, shadowOf(media).resultIntent)
        assertEquals(1, detail.binding.gallery.binding.filterLayout.currentItem)
    }
}
