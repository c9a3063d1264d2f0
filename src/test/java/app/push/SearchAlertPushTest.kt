package app.push

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import io.sentry.internal.debugmeta.c_2
import it.mivenia.android.LaunchActivity
import it.mivenia.android.LaunchActivityTest
import it.mivenia.android.MainActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(LaunchActivityTest.DeviceStart::class)
class SearchAlertPushTest {

    @Test
    fun aSearchAlertsPushPostsItsNotificationOnItsChannelAndATapOpensTheMainScreenFromThePush() {
        val application = RuntimeEnvironment.getApplication()
        c_2(application).C().edit().putBoolean("first_start", false).commit()
        Robolectric.buildActivity(MainActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

        // Firebase hands the push it receives to the service that the manifest registers for its messaging event.
        val event = Intent("com.google.firebase.MESSAGING_EVENT").setPackage(application.packageName)
        val serviceName = application.packageManager.queryIntentServices(event, 0).single().serviceInfo.name
        val service = Robolectric.buildService(Class.forName(serviceName) as Class<FcmService>).create().get()
        service.handleIntent(Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("s", "[77,1,1700000000]").putExtra("message", "3 new ads in Milano"))

        val manager = application.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val posted = shadowOf(manager).allNotifications
        assertEquals(listOf("indomio_default_notification_channel"), posted.map { it.channelId }.distinct())
        assertEquals("Notifications", manager.getNotificationChannel(posted[0].channelId).name.toString())
        assertEquals(listOf("3 new ads in Milano"), posted.mapNotNull { it.extras.getCharSequence("android.text")?.toString() })

        // A tap on the group's summary starts the app, which opens the main screen with the push's search.
        val tap = shadowOf(posted.single { it.extras.getCharSequence("android.text") == null }.contentIntent).savedIntent
        assertEquals("77", tap.getStringExtra("are_grouped_notification"))
        val launch = Robolectric.buildActivity(LaunchActivity::class.java, tap).setup().get()
        val main = shadowOf(launch).nextStartedActivity
        assertEquals(MainActivity::class.java.name, main.component?.className)
        assertEquals(true, main.extras!!.get("main_extra_args").toString().contains("FromPush"))
    }
}
