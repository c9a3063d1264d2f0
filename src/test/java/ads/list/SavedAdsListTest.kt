package ads.list

import ad.data.model.AdResponse
import ad.data.model.AdSearchTransformer
import android.content.Intent
import android.os.Looper
import androidx.preference.PreferenceManager
import app.ad.AdTask
import app.ad.uimodel.AdUiModel
import app.auth.LoginDependencies
import app.di.getInstance
import app.inject.Dependencies
import app.registration.RegistrationFormModel
import app.usecase.Success
import com.google.android.gms.internal.measurement.s1_2
import it.mivenia.android.LaunchActivityTest
import it.mivenia.android.ad.collection.presentation.AdsListActivity
import it.mivenia.android.ad.domain.model.Ad
import it.mivenia.android.database.MiveniaDb
import it.mivenia.android.model.entity.User
import it.mivenia.android.presentation.n
import java.net.URL
import java.time.Duration
import kotlinx.coroutines.runBlocking
import limits.PageLimit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import request.RegistrationRequest

@RunWith(LaunchActivityTest.DeviceStart::class)
class SavedAdsListTest {

    private val context = RuntimeEnvironment.getApplication()
    private val base by lazy { PreferenceManager.getDefaultSharedPreferences(context).getString("config_website_base_url", null)!! }

    @Test
    fun anAdSavedAndAnAdHiddenAreKeptOnTheServerAndShowInTheSavedAndHiddenAdsLists() {
        val registration = LoginDependencies().apply {
            linkConfig = Dependencies.linkConfig(context)
            credentialsStore = Dependencies.credentialsStore(context)
        }
        val form = RegistrationFormModel(null, "Ada", "Rossi", "ada@example.com", null, "s3cret!Pass", null, false, false)
        assertTrue(runBlocking { registration.register(RegistrationRequest(form)) } is Success)
        val user = Dependencies.credentialsStore(context).findCurrentUser() as User
        val repository = s1_2.n(context, PageLimit(0))
        // The detail's heart task (flag 4), and the same task with the hidden flag (8): the detail offers no hide, and
        // the results' hide button only drops the row from the page (see #46).
        for ((id, flag) in listOf(1002L to 4, 1007L to 8)) {
            val ad = (runBlocking { repository.fetchAdsByIds(longArrayOf(id), AdSearchTransformer) } as Success<*>).value as List<*>
            AdTask(repository, AdResponse(ad.single() as Ad, flag, null), user).execute(null)
        }
        val bookmarks = waitFor { URL(base + "b2c/v1/users/${user.id}/bookmarks").readText().takeIf { "hidden" in it } }
        val states = Regex("\"adId\":\"([0-9]+)\",\"rty\":\"ad\",\"status\":\"([a-z]+)\"").findAll(bookmarks).map { it.groupValues[1] to it.groupValues[2] }
        assertEquals(listOf("1002" to "saved", "1007" to "hidden"), states.toList())

        // The saved ads (the favourites tab's first page) and the hidden ads (the profile's row).
        assertEquals(listOf("Bilocale sui Navigli"), titles(1))
        assertEquals(listOf("Trilocale a Trastevere"), titles(2))
        // The user logs out and the ads are dropped: the app's singletons (its database too) outlive this test's application.
        Dependencies.credentialsStore(context).run { swapUsers(findCurrentUser(), anonymousUser()) }
        MiveniaDb.getInstance(context).openHelper.writableDatabase.delete("AdDetail", "user_id = ?", arrayOf<Any?>(user.id))
    }

    /** The titles of the rows of the ads list of [collectionType], as the app opens it. */
    private fun titles(collectionType: Int): List<String?> {
        val intent = Intent(context, AdsListActivity::class.java).putExtra("extra_collection_type", collectionType)
        val activity = Robolectric.buildActivity(AdsListActivity::class.java, intent).create().start().resume().get()
        val page = activity.supportFragmentManager.fragments.filterIsInstance<AdsListContainerFragment>().single()
        val list = page.childFragmentManager.findFragmentByTag("AdsListFragment") as AdsListFragment
        return waitFor { list.adAdapter.currentList.takeIf { it.isNotEmpty() } }.map { (it as AdUiModel).ad?.title }
    }

    /** Idles the main looper until [read] gives a value (the app saves and reads off the main thread). */
    private fun <T : Any> waitFor(read: () -> T?): T {
        repeat(50) {
            repeat(3) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
            read()?.let { return it }
            Thread.sleep(100)
        }
        return read()!!
    }
}
