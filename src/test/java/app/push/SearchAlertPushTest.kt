package app.push

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.preference.PreferenceManager
import androidx.work.WorkManager
import app.auth.LoginDependencies
import app.inject.Dependencies
import app.registration.RegistrationFormModel
import app.usecase.Success
import io.sentry.internal.debugmeta.c_2
import it.mivenia.android.LaunchActivity
import it.mivenia.android.LaunchActivityTest
import it.mivenia.android.MainActivity
import java.net.HttpURLConnection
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
import org.robolectric.shadows.ShadowNetworkCapabilities
import request.RegistrationRequest
import search.results.SearchResultsFragment
import server.ListingsServer

@RunWith(LaunchActivityTest.DeviceStart::class)
class SearchAlertPushTest {

    @Test
    fun aSearchAlertsPushPostsItsNotificationOnItsChannelAndATapOpensThatSearchsResults() {
        val application = RuntimeEnvironment.getApplication()
        c_2(application).C().edit().putBoolean("first_start", false).commit()
        val connectivity = application.getSystemService(ConnectivityManager::class.java)!!
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance()
            .also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        val registration = LoginDependencies().apply {
            linkConfig = Dependencies.linkConfig(application)
            credentialsStore = Dependencies.credentialsStore(application)
        }
        val form = RegistrationFormModel(null, "Ada", "Rossi", "ada@example.com", null, "s3cret!Pass", null, false, false)
        assertTrue(runBlocking { registration.register(RegistrationRequest(form)) } is Success)
        // The user's saved search of rentals in Bologna on the server, whose alert the server's push history records; its query
        // holds the search's filters as the app posts them when it saves a search (the filters of its search map, as they are).
        val base = PreferenceManager.getDefaultSharedPreferences(application).getString("config_website_base_url", null)!!
        val save = (URL(base + "b2c/v1/users/searches").openConnection() as HttpURLConnection).apply {
            requestMethod = "POST"; doOutput = true; setRequestProperty("Content-Type", "application/json")
            outputStream.write("""{"searchName":"Affitti a Bologna","searchVersion":"7","query":{"luogo":"{\"type\":\"city\",\"id\":\"1230\",\"list\":\"\"}","contratto":"A"}}""".toByteArray())
        }
        val searchId = Regex("\"remoteSearchId\":\"(\\d+)\"").find(save.inputStream.reader().readText())!!.groupValues[1]
        val timestamp = Regex("\"timestamp\":(\\d+)").find(URL(base + "api/notifications/push-history/$searchId").readText())!!.groupValues[1]
        Robolectric.buildActivity(MainActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

        // Firebase hands the push it receives to the service that the manifest registers for its messaging event.
        val event = Intent("com.google.firebase.MESSAGING_EVENT").setPackage(application.packageName)
        val serviceName = application.packageManager.queryIntentServices(event, 0).single().serviceInfo.name
        val service = Robolectric.buildService(Class.forName(serviceName) as Class<FcmService>).create().get()
        service.handleIntent(Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("s", "[$searchId,1,$timestamp]").putExtra("message", "2 new ads in Bologna"))

        val manager = application.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val posted = shadowOf(manager).allNotifications
        assertEquals(listOf("indomio_default_notification_channel"), posted.map { it.channelId }.distinct())
        assertEquals("Notifications", manager.getNotificationChannel(posted[0].channelId).name.toString())
        assertEquals(listOf("2 new ads in Bologna"), posted.mapNotNull { it.extras.getCharSequence("android.text")?.toString() })

        // A tap on the search's notification starts the app, which opens the main screen on that search's results: only its
        // listings, Bologna's two to rent.
        val tap = shadowOf(posted.single { it.extras.getCharSequence("android.text") != null }.contentIntent).savedIntent
        val launch = Robolectric.buildActivity(LaunchActivity::class.java, tap).setup().get()
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(launch).nextStartedActivity).setup().get()
        fun texts(view: View): List<String> = (view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { texts(group.getChildAt(it)) } }
            ?: listOfNotNull((view as? TextView)?.takeIf { it.isShown }?.text?.toString()?.trim())
        val listed = listOf("2 results", "Bologna • Strada Maggiore 9", "Bologna • Via Ugo Bassi 5")
        val deadline = System.currentTimeMillis() + 30_000
        while (!texts(main.window.decorView).containsAll(listed) && System.currentTimeMillis() < deadline) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
        assertEquals("Affitti a Bologna", main.viewModel.currentRoute?.search?.name)
        assertTrue(main.supportFragmentManager.fragments.single { it.isVisible } is SearchResultsFragment)
        assertTrue(texts(main.window.decorView).containsAll(listed))
        assertTrue(ListingsServer.running!!.requests.any { it.startsWith("GET /b2c/v1/properties?c=1230&t=2&start=0&") })
        // The user logs out: the app's singletons (WorkManager's queued sync work too) outlive this test's application.
        Dependencies.credentialsStore(application).run { swapUsers(findCurrentUser(), anonymousUser()) }
        WorkManager.getInstance(application).cancelAllWork().result.get()
    }
}
