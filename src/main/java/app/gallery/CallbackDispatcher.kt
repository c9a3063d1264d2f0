/*
 * Routes ViewPager2 page events by type, which fixes both how target is cast and which events are
 * handled: 0 feeds an ImageGalleryView's counter and listener, 1 calls updateMaxLifecycle(false)
 * on a LifecycleOwner, 2 forwards everything to a list of callbacks, and other values drive a
 * DetailGalleryController. In the controller case onPageSelected stores galleryPosition, which
 * onPageScrollStateChanged under type 3 reads once the pager settles. A target of the wrong class
 * fails with ClassCastException at its first handled event.
 */
package app.gallery

import android.view.View
import android.view.ViewStub
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.addetail.DetailGalleryController
import app.addetail.DetailItemHolder
import app.controls.ControlView
import app.controls.PickerSelectionState
import app.lifecycle.LifecycleOwner
import app.map.MapHolder
import app.pager.PageChangeCallback
import app.math2.positionOf
import com.google.android.gms.maps.MapView
import it.mivenia.android.media.image.ImageGalleryView
import it.mivenia.android.widget.GalleryCounterView
import java.util.ArrayList
import java.util.ConcurrentModificationException

/**
 * Page change callback whose behaviour is chosen by [type]; type 2 forwards every event
 * to the callbacks held in [target].
 */
class CallbackDispatcher(@JvmField val target: Any, @JvmField val type: Int) : PageChangeCallback() {

    /**
     * With no arguments the dispatcher is a composite: an empty list with initial capacity 3 that
     * callers fill, dispatched through type 2.
     */
    constructor() : this(ArrayList<PageChangeCallback>(3), 2)

    override fun onPageSelected(position: Int) {
        when (type) {
            0 -> {
                val galleryView = target as ImageGalleryView
                (galleryView.binding.galleryCounter as GalleryCounterView).setCurrentIndex(position)
                galleryView.onPageChangeListener?.onPageChanged(position)
            }
            // Selection and scroll-state changes both trigger this call; scroll progress is
            // ignored for this type.
            1 -> {
                (target as LifecycleOwner).updateMaxLifecycle(false)
            }
            2 -> {
                try { // Dispatch to all the callbacks contained within the arraylist
                    // The loop iterates the live list, so a callback that adds or removes
                    // callbacks from inside its handler makes the iterator throw, and that is
                    // rethrown as IllegalStateException with the cause kept.
                    for (callback in target as ArrayList<PageChangeCallback>) {
                        callback.onPageSelected(position)
                    }
                } catch (e: ConcurrentModificationException) {
                    throw IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", e)
                }
            }
            else -> {
                // Any type other than 0, 1 and 2 lands here, so type 3 shares this branch with
                // every unlisted value.
                val controller = target as DetailGalleryController
                // With gallery images, pager page 0 is a leading page ahead of the images, so page
                // n maps to image n - 1; e.g. page 3 gives 2, while pages 0 and 1 both give 0.
                if (controller.hasGalleryImages) {
                    // Keep the gallery position updated
                    controller.galleryPosition = if (position > 0) position - 1
                    else position
                } else controller.galleryPosition = position

                // Update the gallery index
                controller.binding.galleryCounter!!.let { counter ->
                    val shouldBeVisible = if (controller.hasGalleryImages) {
                        // The counter is hidden only on the leading page; without gallery images
                        // every page shows it.
                        position > 0
                    } else true

                    // Hide the counter on the leading page
                    counter.visibility = if (shouldBeVisible) View.VISIBLE
                    else View.GONE

                    counter.setCurrentIndex(controller.galleryPosition)
                }

                val galleryPosition = controller.galleryPosition
                // positionListener must be a DetailItemHolder; the holder's own adapter position
                // picks the item whose gallery was scrolled.
                val listener = controller.positionListener
                if (listener != null) {
                    val holder = listener as DetailItemHolder
                    val adapter = holder.adapter
                    val item = adapter.getItemAt(positionOf(holder))
                    // A null item at that position, or no onGalleryScrolled callback, skips the
                    // notification.
                    if (item != null) {
                        adapter.onGalleryScrolled?.invoke(item, galleryPosition)
                    }
                }
            }
        }
    }

    override fun onPageScrollStateChanged(pageScrollState: Int) {
        when (type) {
            1 -> {
                (target as LifecycleOwner).updateMaxLifecycle(false)
            }
            2 -> {
                try { // Dispatch to all the callbacks contained within the arraylist
                    for (callback in target as ArrayList<PageChangeCallback>) {
                        callback.onPageScrollStateChanged(pageScrollState)
                    }
                } catch (e: ConcurrentModificationException) {
                    throw IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", e)
                }
            }
            // Only type 3 reacts here; types 0 and any other value outside 1 to 3 ignore
            // scroll-state changes.
            3 -> {
                if (pageScrollState == ViewPager2.SCROLL_STATE_IDLE) {
                    val controller = target as DetailGalleryController
                    // galleryPosition is 0 on both page 0 and page 1 when there are gallery
                    // images, so settling on either page runs the map setup.
                    if (controller.hasGalleryImages && controller.galleryPosition == 0) {
                        // ViewPager2's first child is its internal RecyclerView; since
                        // galleryPosition is 0 here, the view checked is that RecyclerView's first
                        // attached child.
                        val firstChild = controller.binding.pager.getChildAt(0)
                        if (firstChild is RecyclerView) {
                            val itemView = firstChild.getChildAt(controller.galleryPosition)
                            if (itemView is ControlView) {
                                // The same view is used as PickerSelectionState for the inflated
                                // flag and as MapHolder for the map binding, so it must implement
                                // both.
                                val stubView = itemView as PickerSelectionState
                                // The flag keeps later idle events from inflating the same stub a
                                // second time.
                                if (!stubView.isInflated) {
                                    // Inflate the map of the first item once
                                    val view = (stubView.binding.mapStub as ViewStub).inflate()
                                    stubView.isInflated = true
                                    val mapHolder = stubView as MapHolder
                                    val binding = mapHolder.binding
                                    if ((binding.progressBar as ProgressBar).isShown) {
                                        (binding.progressBar as ProgressBar).visibility = View.GONE
                                    }
                                    view.visibility = View.VISIBLE

                                    // Bind the map control
                                    val mapView = view as MapView
                                    mapHolder.mapView = mapView
                                    mapView.b(null)
                                    mapView.a(mapHolder)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Only the composite type forwards scroll progress; every other type ignores it.
     */
    override fun onPageScrolled(position: Int, swipeOffset: Float, offsetPosition: Int) {
        when (type) {
            2 -> {
                // Dispatch to all the callbacks contained within the arraylist
                try {
                    for (callback in target as ArrayList<PageChangeCallback>) {
                        callback.onPageScrolled(position, swipeOffset, offsetPosition)
                    }
                } catch (e: ConcurrentModificationException) {
                    throw IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", e)
                }
            }
        }
    }
}
