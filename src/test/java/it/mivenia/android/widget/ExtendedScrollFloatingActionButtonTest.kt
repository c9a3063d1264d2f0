/*
 * Two Robolectric tests drive an ExtendedScrollFloatingActionButton inside a real activity. One
 * attaches it to a scrolling RecyclerView, detaches it, then scrolls and checks that the button
 * stays extended. The other adds an animator listener to the shrink listener registry, clears the
 * registry, and checks that the listener hears no start. Each test idles the main looper after
 * setting the content view and again after acting, so layout and posted work finish before the
 * assertion.
 */
package it.mivenia.android.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Activity
import android.os.Looper
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import it.mivenia.android.LaunchActivityTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The extended button's rules once it stops following its list or its listeners are cleared. */
@RunWith(LaunchActivityTest.DeviceStart::class)
class ExtendedScrollFloatingActionButtonTest {

    @Test
    fun aButtonDetachedFromItsListStaysExtendedWhenTheListScrolls() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }
        list.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = 50
            // Each row is a TextView with a fixed height of 200 px, so 50 rows make 10000 px of
            // content and the list can really scroll.
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(TextView(parent.context).apply { height = 200 }) {}
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) { (holder.itemView as TextView).text = "Ad $position" }
        }
        val button = ExtendedScrollFloatingActionButton(activity).apply { text = "Save search"; setIconResource(android.R.drawable.ic_input_add) }
        activity.setContentView(FrameLayout(activity).apply { addView(list); addView(button, FrameLayout.LayoutParams(-2, -2)) })
        shadowOf(Looper.getMainLooper()).idle()
        button.attachToScrollingView(list)
        button.detachFromScrollingView()
        // Scrolling 600 px moves past three 200 px rows. This happens after the detach, so the
        // list's movement must leave the button untouched for the assertion to hold.
        list.scrollBy(0, 600)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(button.isExtended)
    }

    @Test
    fun aShrinkListenerClearedFromTheButtonIsNotToldOfItsNextShrink() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val button = ExtendedScrollFloatingActionButton(activity).apply { text = "Save search"; setIconResource(android.R.drawable.ic_input_add) }
        activity.setContentView(FrameLayout(activity).apply { addView(button, FrameLayout.LayoutParams(-2, -2)) })
        shadowOf(Looper.getMainLooper()).idle()
        var starts = 0
        button.shrinkListenerRegistry.listeners.add(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                starts++
            }
        })
        // The listener is cleared before k(2) is called, so the assertion checks that a cleared
        // listener never receives onAnimationStart.
        button.shrinkListenerRegistry.listeners.clear()
        button.k(2)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, starts)
    }
}
