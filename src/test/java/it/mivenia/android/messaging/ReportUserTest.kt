/*
 * Runs an end-to-end report of a thread's advertiser against the test server. It registers and
 * signs in a user, then sends a lead so that the server holds a thread. It takes that thread's id
 * from the server's thread list, loads the thread through the messaging repository, and opens
 * ReportUserActivity with it. It picks the second reason, types a description and submits, then
 * waits for the screen to finish. It checks what the server stored, and signs the user out again
 * at the end.
 */
package it.mivenia.android.messaging

import adleads.AdLeadRequest
import adleads.LeadService
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RadioButton
import androidx.preference.PreferenceManager
import app.auth.LoginDependencies
import app.concurrency.ActivityNavigator
import app.inject.Dependencies
import app.registration.RegistrationFormModel
import app.usecase.Success
import it.mivenia.android.LaunchActivityTest
import it.mivenia.android.R
import it.mivenia.android.messaging.report.presentation.ReportUserActivity
import it.mivenia.android.presentation.ServiceCreation
import java.net.URL
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import request.RegistrationRequest

@RunWith(LaunchActivityTest.DeviceStart::class)
class ReportUserTest {

    @Test
    fun reportingTheAdvertiserOfAThreadSendsTheReasonAndClosesTheScreen() {
        val context = RuntimeEnvironment.getApplication()
        val registration = LoginDependencies().apply {
            linkConfig = Dependencies.linkConfig(context)
            credentialsStore = Dependencies.credentialsStore(context)
        }
        val form = RegistrationFormModel(null, "Ada", "Rossi", "ada@example.com", null, "s3cret!Pass", null, false, false)
        // Registration must succeed first: it stores the current user that findCurrentUser reads
        // below, and without one the `!!` there fails.
        assertTrue(runBlocking { registration.register(RegistrationRequest(form)) } is Success)
        val lead = AdLeadRequest("501", null, "Is it still available?", "app", "Ada Rossi", "ada@example.com", "", null, null)
        // This lead is what gives the server a thread. If it is not a Success, the regex below
        // finds no thread id.
        assertTrue(ServiceCreation.create(LeadService::class.java, "LeadService").sendLead("1001", lead) is Success)
        val base = PreferenceManager.getDefaultSharedPreferences(context).getString("config_website_base_url", null)!!
        // Takes the first "thread-<digits>" id in the list's JSON, so if several threads are
        // listed, the first one wins.
        val threadId = Regex("\"id\":\"(thread-[0-9]+)\"").find(URL(base + "messaging/threads.php").readText())!!.groupValues[1]
        val repository = ActivityNavigator.createMessagingRepository(ActivityNavigator.createMessagingApi())
        val user = Dependencies.credentialsStore(context).findCurrentUser()!!
        // The cast throws if the repository returns anything but Success, which fails the test
        // before the screen opens.
        val thread = (repository.getThread(user, threadId) as Success).value

        // As the thread screen opens the report (ScreenEventCollector): the thread under "messaging_thread".
        val intent = Intent(context, ReportUserActivity::class.java).putExtra("messaging_thread", thread)
        // setup() takes the activity through create, start and resume.
        val activity = Robolectric.buildActivity(ReportUserActivity::class.java, intent).setup().get()
        val screen = activity.window.decorView
        // The reasons come with the screen's state; the second is fraud.
        repeat(300) { if (radioButtons(screen).size < 2) { idle(); Thread.sleep(100) } }
        // Index 1 is the second radio button in view-tree order.
        radioButtons(screen)[1].performClick()
        screen.findViewById<EditText>(R.id.edit_text_report_desc)!!.setText("Asked for a deposit before any visit")
        screen.findViewById<View>(R.id.report_user_fragment_button)!!.performClick()
        // Uses the same bounded poll as above. The screen finishes only after the report has been
        // handled.
        repeat(300) { if (!activity.isFinishing) { idle(); Thread.sleep(100) } }

        assertTrue(activity.isFinishing)
        val stored = URL(base + "messaging/threads.php?thread-id=$threadId").readText()
        // Reads the first "status" field in the single thread's JSON.
        assertEquals("fraud", Regex("\"status\":\"([^\"]*)\"").find(stored)!!.groupValues[1])
        // The description is checked in the store of the server running in this process.
        assertTrue("Asked for a deposit before any visit" in server.ListingsServer.running!!.store.threads.toString())
        // The user logs out: the app's singletons outlive this test's application.
        Dependencies.credentialsStore(context).run { swapUsers(findCurrentUser(), anonymousUser()) }
    }

    /** The radio buttons under [view], in order (the reasons' ids are generated, so they differ from run to run). */
    private fun radioButtons(view: View): List<RadioButton> = when (view) {
        is RadioButton -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { radioButtons(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun idle() {
        // Each call advances the main looper's clock by 300 ms in three steps, running the tasks
        // that fall due along the way.
        repeat(3) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
    }
}
