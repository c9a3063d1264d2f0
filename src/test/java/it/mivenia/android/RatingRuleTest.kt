/*
 * Checks the main screen's rating rule. A first start asks for no rating. A first launch recorded
 * three days back makes the next start show AppRaterDialogFragment with its question. That
 * dialog's not-now button dismisses it, and the following start shows none. Each start runs a new
 * MainActivity through its full setup and idles the looper, and the preferences are edited between
 * starts.
 */
package it.mivenia.android

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import rater.AppRaterPreferences

@RunWith(LaunchActivityTest.DeviceStart::class)
class RatingRuleTest {

    @Test
    fun theRatingDialogShowsMoreThanTwoDaysAfterTheFirstLaunchAndNotNowPutsItOff() {
        // A fresh install records its first launch now: the main screen asks for no rating.
        assertNull(startMainScreen().supportFragmentManager.findFragmentByTag("AppRaterDialogFragment"))

        val preferences = AppRaterPreferences.getPreferences(RuntimeEnvironment.getApplication())
        // 3 × 86,400,000 ms is three days back. commit writes at once, so the next start reads the
        // new date.
        preferences.edit().putLong(AppRaterPreferences.buildPrefKey("date_first_launch"), System.currentTimeMillis() - 3 * 86_400_000L).commit()
        val dialog = startMainScreen().supportFragmentManager.findFragmentByTag("AppRaterDialogFragment") as DialogFragment
        assertEquals("Do you like Mivenia?", dialog.requireView().findViewById<TextView>(R.id.binding_factory_view_5)!!.text.toString())

        // binding_factory_view_2 is the view the test clicks to put the dialog off.
        dialog.requireView().findViewById<View>(R.id.binding_factory_view_2)!!.performClick()
        idle()
        assertFalse(dialog.isAdded)
        // A further start still shows no dialog, so the put-off is kept and the dialog was not
        // only closed.
        assertNull(startMainScreen().supportFragmentManager.findFragmentByTag("AppRaterDialogFragment"))
    }

    private fun startMainScreen(): MainActivity =
        Robolectric.buildActivity(MainActivity::class.java).setup().get().also { idle() }

    private fun idle() {
        repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
    }
}
