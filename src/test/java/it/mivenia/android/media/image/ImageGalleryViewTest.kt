/*
 * Tests how ImageGalleryView behaves when it is bound a second time in a Robolectric activity.
 * Each test builds the gallery and binds it twice with different data. It then checks that the
 * likes badge is hidden, that page changes report the image's own index, and that the gallery
 * starts again at its first image under the new label.
 */
package it.mivenia.android.media.image

import android.app.Activity
import android.os.Looper
import app.gallery.GalleryAdapter
import it.mivenia.android.LaunchActivityTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The image gallery's rule when a gallery is bound again, as a recycled one is. */
@RunWith(LaunchActivityTest.DeviceStart::class)
class ImageGalleryViewTest {

    @Test
    fun aGalleryBoundAgainToAnotherAdTellsEachPageOnceAsAnImageOfItsOwnAndDropsTheEarlierLikes() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val gallery = ImageGalleryView(activity).also(activity::setContentView)
        val pages = mutableListOf<Int>()
        gallery.setOnPageChangeListener { pages += it }
        // Each pass turns endless scrolling on, then binds. The first pass binds three images with
        // likes "12" and the second binds five with no likes.
        for (count in listOf(3, 5)) {
            gallery.setEndlessScrollingEnabled(true)
            gallery.bindData(0, null, if (count == 3) "12" else null, List(count) { "http://127.0.0.1/images/$it.jpg" })
        }
        // The second ad has no likes: the first one's badge goes.
        assertFalse(gallery.binding.checkboxGroup.isShown)
        // Drops the pages reported while binding, so only the scroll below is checked.
        pages.clear()
        // Page 6 of the looping pager's 11 is the second of the five images.
        gallery.binding.filterLayout.setCurrentItem(6, false)
        // Runs the main looper's posted work so the page-change listener fires before the
        // assertion.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(1), pages)
    }

    @Test
    fun aGalleryBoundAgainWithAsManyImagesOfAnotherAdStartsAtItsFirstImageUnderItsOwnLabel() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val gallery = ImageGalleryView(activity).also(activity::setContentView)
        val images = List(3) { "http://127.0.0.1/images/$it.jpg" }
        // Only the scrolling mode and the label change between the two binds; the three image URLs
        // stay the same.
        gallery.setEndlessScrollingEnabled(false)
        gallery.bindData(0, "101", null, images)
        gallery.setEndlessScrollingEnabled(true)
        gallery.bindData(0, "202", null, images)
        assertEquals(0, gallery.getCurrentItem())
        assertEquals("202", (gallery.binding.filterLayout.adapter as GalleryAdapter).imagePrefix)
    }
}
