/*
 * Shows a dialog fragment under the tag "picker" in a live activity and fires the shared click
 * listener on a bare view with that fragment. It then checks that the fragment has left its
 * manager.
 */
package app.filter

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.google.android.material.datepicker.k_2
import it.mivenia.android.LaunchActivityTest
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The shared click listener's rule for a date picker's button (kind 15). */
@RunWith(LaunchActivityTest.DeviceStart::class)
class ClickHandlerTest {

    @Test
    fun theDatePickersButtonClosesThePicker() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val manager = activity.supportFragmentManager
        k_2().showNow(manager, "picker")
        // A fresh view that is not attached to any window is enough as the click source; the
        // listener acts on the fragment it was given.
        ClickHandler(manager.findFragmentByTag("picker")!!, 15).onClick(View(activity))
        // Idling the looper and then executing pending transactions make the dismissal take effect
        // before the lookup.
        shadowOf(Looper.getMainLooper()).idle()
        manager.executePendingTransactions()
        assertNull(manager.findFragmentByTag("picker"))
    }
}
