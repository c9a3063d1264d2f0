package ads.list

import android.os.Looper
import androidx.core.os.bundleOf
import androidx.preference.PreferenceManager
import app.analytics2.EntryPoint
import app.auth.LoginDependencies
import app.di.getInstance
import app.inject.Dependencies
import app.registration.RegistrationFormModel
import app.usecase.Success
import it.mivenia.android.LaunchActivityTest
import it.mivenia.android.MainActivity
import it.mivenia.android.database.MiveniaDb
import it.mivenia.android.model.entity.User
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
class CollectionsTest {

    private val context = RuntimeEnvironment.getApplication()
    private val base by lazy { PreferenceManager.getDefaultSharedPreferences(context).getString("config_website_base_url", null)!! }

    @Test
    fun aNamedCollectionIsCreatedOnTheServerAndTheDeviceAndASecondOfTheSameNameIsRefused() {
        val registration = LoginDependencies().apply {
            linkConfig = Dependencies.linkConfig(context)
            credentialsStore = Dependencies.credentialsStore(context)
        }
        val form = RegistrationFormModel(null, "Ada", "Rossi", "ada@example.com", null, "s3cret!Pass", null, false, false)
        assertTrue(runBlocking { registration.register(RegistrationRequest(form)) } is Success)
        val user = Dependencies.credentialsStore(context).findCurrentUser() as User
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()

        // The new-collection sheet as the saved ads list opens it; its name field hands the name to its view model.
        for (name in listOf("Mare", "mare")) {
            val sheet = CollectionsFragment().apply { arguments = bundleOf("entry_point" to EntryPoint.AdSavedList) }
            sheet.show(main.supportFragmentManager, "CreateAdsCollectionFragment")
            idle()
            sheet.viewModel.onNameChanged(name)
            sheet.viewModel.onCreateClick()
            repeat(10) { idle(); Thread.sleep(100) }
        }

        val collections = URL(base + "b2c/v1/users/properties-collections").readText()
        val uuids = Regex("\"uuid\":\"([^\"]+)\",\"name\":\"([^\"]+)\"").findAll(collections).map { it.groupValues[1] to it.groupValues[2] }.toList()
        assertEquals(1, uuids.size)
        val local = MiveniaDb.getInstance(context).openHelper.readableDatabase
            .query("SELECT collectionId, name, user_id FROM RenveLioCollection").use { cursor ->
                buildList { while (cursor.moveToNext()) add(Triple(cursor.getString(0), cursor.getString(1), cursor.getLong(2))) }
            }
        assertEquals(listOf(Triple(uuids.single().first, "Mare", user.id)), local)
        // The user logs out and the collection is dropped: the app's singletons (its database too) outlive this test's application.
        Dependencies.credentialsStore(context).run { swapUsers(findCurrentUser(), anonymousUser()) }
        MiveniaDb.getInstance(context).openHelper.writableDatabase.delete("RenveLioCollection", "user_id = ?", arrayOf<Any?>(user.id))
    }

    private fun idle() {
        repeat(3) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
    }
}
