/*
 * One Robolectric test builds a HorizontalListView in code, makes it the activity's content, and
 * gives it a three-item adapter. It then checks that the first child of its inner RecyclerView
 * shows the first item's text.
 */
package it.mivenia.android.widget

import android.app.Activity
import android.os.Looper
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import it.mivenia.android.LaunchActivityTest
import it.mivenia.android.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The horizontal list's rule when it is built in code, without attributes. */
@RunWith(LaunchActivityTest.DeviceStart::class)
class HorizontalListViewTest {

    @Test
    fun aListBuiltInCodeShowsTheItemsOfItsAdapter() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val list = HorizontalListView(activity).also(activity::setContentView)
        list.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = 3
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(TextView(parent.context)) {}
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) { (holder.itemView as TextView).text = "Search $position" }
        }
        // Idling the main looper lets the pending layout pass run. Without it the RecyclerView
        // would have no children yet, and getChildAt(0) would give null.
        shadowOf(Looper.getMainLooper()).idle()
        // The adapter is set on the outer view, but the rows are looked up in its child with the
        // id horizontal_list_recycler.
        val recycler = list.findViewById<RecyclerView>(R.id.horizontal_list_recycler)!!
        assertEquals("Search 0", (recycler.getChildAt(0) as? TextView)?.text?.toString())
    }
}
