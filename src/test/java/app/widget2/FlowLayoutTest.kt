/*
 * Places three TextViews with CellLayoutParams(8, 4) in a FlowLayout inside a
 * HorizontalScrollView, which measures its child with no width limit. It checks that all three
 * stay on one row, each with a top of 0. The third must end right of the second and still within
 * the layout's own width.
 */
package app.widget2

import android.app.Activity
import android.os.Looper
import android.widget.HorizontalScrollView
import android.widget.TextView
import it.mivenia.android.LaunchActivityTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The flow layout's rule where its parent sets no width limit. */
@RunWith(LaunchActivityTest.DeviceStart::class)
class FlowLayoutTest {

    @Test
    fun inAHorizontalScrollViewTheChildrenStandOnOneRowWithinTheLayout() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val flow = FlowLayout(activity, null, 0)
        repeat(3) { flow.addView(TextView(activity).apply { text = "Tag $it" }, CellLayoutParams(8, 4)) }
        activity.setContentView(HorizontalScrollView(activity).apply { addView(flow) })
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(0, 0, 0), (0 until 3).map { flow.getChildAt(it).top })
        // The last child ending within the width shows that the layout measured itself wide enough
        // for the whole row.
        assertTrue(flow.getChildAt(2).right > flow.getChildAt(1).right && flow.getChildAt(2).right <= flow.width)
    }
}
