package it.mivenia.android.sync

import androidx.concurrent.futures.ResolvableFuture
import androidx.preference.PreferenceManager
import androidx.work.Configuration
import androidx.work.Data
import androidx.work.ForegroundUpdater
import androidx.work.ListenableWorker
import androidx.work.ProgressUpdater
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import app.animation.TokenStore
import app.auth.LoginDependencies
import app.di.getInstance
import app.inject.Dependencies
import app.push.FcmService
import app.registration.RegistrationFormModel
import app.usecase.AppServiceLocator
import app.usecase.Success
import io.sentry.internal.debugmeta.c_2
import it.mivenia.android.LaunchActivity
import it.mivenia.android.LaunchActivityTest
import it.mivenia.android.MainActivity
import it.mivenia.android.database.MiveniaDb
import it.mivenia.android.sync.workers.ContactWorker
import it.mivenia.android.sync.workers.MessagingWorker
import it.mivenia.android.sync.workers.RenveLioCollectionWorker
import java.net.HttpURLConnection
import java.net.URL
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import request.RegistrationRequest
import server.ListingsServer
import kotlin.reflect.KClass

@RunWith(LaunchActivityTest.DeviceStart::class)
class WorkersTest {

    @Test
    fun aSignedInUsersStartSchedulesTheSyncJobsAndTheAppsWorkerFactoryMakesThemSucceedAgainstTheServer() {
        val application = RuntimeEnvironment.getApplication()
        val registration = LoginDependencies().apply {
            linkConfig = Dependencies.linkConfig(application)
            credentialsStore = Dependencies.credentialsStore(application)
        }
        val form = RegistrationFormModel(null, "Ada", "Rossi", "ada@example.com", null, "s3cret!Pass", null, false, false)
        assertTrue(runBlocking { registration.register(RegistrationRequest(form)) } is Success)
        // The signed-in user starts the app again: the start opens the main screen, which schedules the user's sync jobs.
        c_2(application).C().edit().putBoolean("first_start", false).commit()
        val launch = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        Robolectric.buildActivity(MainActivity::class.java, shadowOf(launch).nextStartedActivity).setup()
        val workManager = WorkManager.getInstance(application)
        val scheduled = listOf("Sync", "Contact", "Messaging").map { job -> workManager.getWorkInfosForUniqueWork("$job.Name").get().single { "$job.Tag" in it.tags }.state }
        assertEquals(List(3) { WorkInfo.State.ENQUEUED }, scheduled)
        // The queued jobs outlive this test's application too.
        workManager.cancelAllWork().result.get()

        // A search the user saved on the server (on another device), which the sync stores on this one through the app's content provider.
        val base = PreferenceManager.getDefaultSharedPreferences(application).getString("config_website_base_url", null)!!
        assertEquals(200, (URL(base + "b2c/v1/users/searches").openConnection() as HttpURLConnection).apply {
            requestMethod = "POST"; doOutput = true; setRequestProperty("Content-Type", "application/json")
            outputStream.write("""{"searchName":"Casa a Milano","searchVersion":"7","query":{"idContratto":"1","c":"8042"}}""".toByteArray())
        }.responseCode)

        // WorkManager makes each job through the factory of the app's work configuration.
        val configuration = (application as Configuration.Provider).workManagerConfiguration
        val work = { worker: KClass<*> ->
            val parameters = WorkerParameters(UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0,
                configuration.executor, WorkManagerTaskExecutor(configuration.executor), configuration.workerFactory,
                ProgressUpdater { _, _, _ -> ResolvableFuture.create<Void>().apply { set(null) } },
                ForegroundUpdater { _, _, _ -> ResolvableFuture.create<Void>().apply { set(null) } })
            configuration.workerFactory.createWorkerWithDefaultFallback(application, worker.java.name, parameters)!!
                .startWork().get(30, TimeUnit.SECONDS)
        }
        val results = listOf(SyncWorker::class, ConvertSearchesWorker::class, ContactWorker::class, RenveLioCollectionWorker::class, MessagingWorker::class).map(work)
        assertEquals(List(5) { ListenableWorker.Result.success() }, results)
        // The sync names the user in the server's paths by the id the registration answered.
        val uuid = Dependencies.credentialsStore(application).findCurrentUser().uuid
        val server = ClassLoader.getSystemClassLoader().loadClass("server.ListingsServer").getMethod("getRunning").invoke(null)!!
        val requests = server.javaClass.getMethod("getRequests").invoke(server) as List<*>
        assertEquals(
            listOf("GET /b2c/v1/users/$uuid/bookmarks 200", "GET /b2c/v1/users/$uuid/searches 200", "POST /b2c/v1/users/$uuid/searches/convert?version=0 200"),
            requests.filter { "/users/$uuid/" in it.toString() },
        )
        val userId = Dependencies.credentialsStore(application).findCurrentUser().id
        val database = MiveniaDb.getInstance(application).openHelper.writableDatabase
        assertEquals(listOf("Casa a Milano"), database.query("SELECT name FROM Search WHERE user_id = ?", arrayOf<Any?>(userId)).use { cursor ->
            buildList { while (cursor.moveToNext()) add(cursor.getString(0)) } })
        database.delete("Search", "user_id = ?", arrayOf<Any?>(userId))

        // A listing the user saved on another device, whose details the sync cannot download (that service is down):
        // the sync fails, rather than succeeding without the ad.
        assertEquals(200, (URL(base + "b2c/v1/users/me/saved-ads/1008").openConnection() as HttpURLConnection).apply { requestMethod = "POST" }.responseCode)
        ListingsServer.running!!.unavailable += "b2c/v1/properties/batch"
        assertEquals(ListenableWorker.Result.failure(), work(SyncWorker::class))
        assertTrue(requests.any { "GET /b2c/v1/properties/batch?ids=1008" in it.toString() })
        ListingsServer.running!!.unavailable.clear()

        // The device's push token, as Firebase hands it to the app's messaging service, is sent once and kept; a new one is sent too.
        val messaging = Robolectric.buildService(FcmService::class.java).create().get()
        listOf("device-token-1", "device-token-1", "device-token-2").forEach(messaging::onNewToken)
        repeat(300) { if (TokenStore(application).readToken() != "device-token-2" || requests.count { "device-token" in it.toString() } < 2) Thread.sleep(100) }
        assertEquals(listOf("POST /auth/v1/device-token 200", "POST /auth/v1/device-token 200"), requests.filter { "device-token" in it.toString() })
        assertEquals("device-token-2", TokenStore(application).readToken())
        // The user logs out: the app's singletons outlive this test's application.
        Dependencies.credentialsStore(application).run { swapUsers(findCurrentUser(), anonymousUser()) }
    }
}
