/*
 * Drives, under Robolectric, the error report of listing 1008: from the detail's report button,
 * through the form's checks, the privacy consent and sending, to the server's stored report and
 * the detail's feedback sheet. The network is first marked online, and each started screen is
 * built by hand from its recorded intent. waitFor polls the main looper while the form and the
 * sheet load. The report reaches ListingsServer, whose stored reports are read to check the sent
 * error and listing.
 */
package ad.report.errors

import ad.detail.AdDetailFragment
import ad.detail.AdSectionType
import android.app.Activity
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.CheckBox
import android.widget.RadioButton
import android.widget.TextView
import app.advertiser.ContactAdvertiserJobsTest.Companion.openListingFromThePlaceSearch
import app.advertiser.ContactAdvertiserJobsTest.Companion.scrollIntoView
import app.advertiser.ContactAdvertiserJobsTest.Companion.tapByFinger
import com.google.android.material.checkbox.MaterialCheckBox
import it.mivenia.android.LaunchActivityTest
import it.mivenia.android.R
import it.mivenia.android.ad.detail.report.presentation.AdReportErrorActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import server.ListingsServer

@RunWith(LaunchActivityTest.DeviceStart::class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
class AdReportErrorActivityTest {

    private fun waitFor(condition: () -> Boolean) {
        // Runs at most 600 rounds of 50 ms; a timeout returns without failing, leaving the next
        // assertion to report it.
        repeat(600) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(50)
        }
    }

    @Test
    fun theReportListsTheServersReasonsAndACompleteFormReachesTheServerClosesTheScreenAndTheDetailConfirmsItInTheFeedbackSheet() {
        val application = RuntimeEnvironment.getApplication()
        val connectivity = application.getSystemService(ConnectivityManager::class.java)!!
        val online = ShadowNetworkCapabilities.newInstance()
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        // The connectivity service now reports the active network as having the internet
        // capability.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, online)
        // Opened by the report button of the detail of listing 1008, reached through the place search and its results.
        val detailActivity = openListingFromThePlaceSearch()
        val detail = detailActivity.supportFragmentManager.fragments.filterIsInstance<AdDetailFragment>().single()
        waitFor { detail.isContentVisible }
        val reportButton = detail.requireView().findViewWithTag<View>(AdSectionType.REPORT_ERROR)!!
        // The button is scrolled onto the screen before the finger tap lands on it.
        scrollIntoView(detailActivity, reportButton)
        tapByFinger(detailActivity, reportButton)
        val activity = Robolectric.buildActivity(AdReportErrorActivity::class.java, shadowOf(detailActivity).nextStartedActivity).setup().get()
        val form = activity.supportFragmentManager.fragments.filterIsInstance<ReportErrorsFragment>().single()
        val reasons = form.binding.radioButtonGroup
        waitFor { reasons.childCount > 0 }
        // Reason 1 is the wrong price; once sent, it is stored as errorId 2.
        assertEquals("Il prezzo è sbagliato", (reasons.getChildAt(1) as RadioButton).text)
        // The form as it opens flags no error on the consent box.
        assertFalse((form.binding.layoutSubmit.chkCheckFieldInput as MaterialCheckBox).isErrorShown)

        tapByFinger(activity, form.binding.layoutSubmit.btnButton)
        waitFor { form.binding.nameLayout.error != null }
        // The email field only has to show some error; its wording is not checked.
        assertNotNull(form.binding.emailLayout.error)
        assertEquals(listOf("Enter your name", "Enter a message"), listOf(form.binding.nameLayout.error, form.binding.messageLayout.error).map { it.toString() })
        // No reason picked: the reasons' list shows its error, on its last reason, until one is picked.
        val lastReason = reasons.getChildAt(reasons.childCount - 1) as RadioButton
        waitFor { lastReason.error != null }
        assertEquals("Select the type of error", lastReason.error?.toString())

        tapByFinger(activity, reasons.getChildAt(1))
        waitFor { lastReason.error == null }
        assertEquals(null, lastReason.error)
        tapByFinger(activity, form.binding.name)
        form.binding.name.setText("Mario Rossi")
        tapByFinger(activity, form.binding.email)
        form.binding.email.setText("mario.rossi@example.it")
        tapByFinger(activity, form.binding.message)
        form.binding.message.text = "Il prezzo è di 490.000 euro"
        // A signed-out user is asked for the privacy consent: a finger on its label opens the privacy page, on the box
        // beside it ticks the box.
        val consent = form.binding.layoutSubmit.chkCheckFieldInput as CheckBox
        assertEquals(View.VISIBLE, consent.visibility)
        scrollIntoView(activity, consent)
        // Finds the x of the label's middle: totalPaddingLeft moves past the box and its padding,
        // then the midpoint of the first text line is added; the y used below is the view's half
        // height.
        val label = consent.totalPaddingLeft + (consent.layout.getLineLeft(0) + consent.layout.getLineRight(0)) / 2
        val at = IntArray(2).also(consent::getLocationInWindow)
        val time = SystemClock.uptimeMillis()
        // DOWN and then UP share one start time and go to the root view, so the touch is routed by
        // position as a finger's would be.
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) consent.rootView.dispatchTouchEvent(MotionEvent.obtain(time, SystemClock.uptimeMillis(), action, at[0] + label, at[1] + consent.height / 2f, 0))
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        // The local server's host and port are cut off, leaving only the path of the privacy page.
        assertEquals("privacy/", shadowOf(activity).nextStartedActivity.getBundleExtra("args")!!.getString("webview_url")!!.replace(Regex("^http://127.0.0.1:\\d+/"), ""))
        // The tap on the label opened the page without ticking the box.
        assertFalse(consent.isChecked)
        tapByFinger(activity, consent)
        assertTrue(consent.isChecked)
        tapByFinger(activity, form.binding.layoutSubmit.btnButton)
        waitFor { activity.isFinishing }

        // The server stored exactly one report, and its text must name error 2 and listing 1008.
        val report = (ListingsServer.running!!.store.reports as List<Any>).single().toString()
        assertTrue(report, report.contains("\"errorId\":2") && report.contains("\"propertyId\":\"1008\""))
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)

        // The detail takes the report's result and confirms it in the feedback sheet.
        shadowOf(detailActivity).receiveResult(activity.intent, shadowOf(activity).resultCode, shadowOf(activity).resultIntent)
        // The sheet is looked up by tag among the detail's child fragments, and it is ready once
        // its view exists.
        waitFor { detail.childFragmentManager.findFragmentByTag("FeedbackBottomSheetFragment")?.view != null }
        val sheet = detail.childFragmentManager.findFragmentByTag("FeedbackBottomSheetFragment")!!.requireView()
        assertEquals("Report sent", sheet.findViewById<TextView>(R.id.title)!!.text.toString())
    }
}
