package app.savesearch

import android.content.DialogInterface
import android.content.Intent
import android.database.Cursor
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.preference.PreferenceManager
import app.analytics2.EntryPoint
import app.auth.LoginDependencies
import app.di.getInstance
import app.filter.SearchesListFragment
import app.inject.Dependencies
import app.registration.RegistrationFormModel
import app.search.alerts.EditSearchFragment
import app.search4.SearchEntrySource
import app.tabs.TabsFragment
import app.usecase.Success
import it.mivenia.android.LaunchActivityTest
import it.mivenia.android.MainActivity
import it.mivenia.android.R
import it.mivenia.android.database.MiveniaDb
import it.mivenia.android.model.entity.User
import it.mivenia.android.search.data.entity.Search
import it.mivenia.android.search.presentation.edit.EditSearchActivity
import it.mivenia.android.search.presentation.edit.EditSearchFilterCardBodySection
import it.mivenia.android.search.presentation.edit.EditSearchLocalityCardBodySection
import it.mivenia.android.widget.OverFlowLayout
import java.net.URL
import java.time.Duration
import kotlinx.coroutines.runBlocking
import map.LocationMapFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowNetworkCapabilities
import request.RegistrationRequest
import server.ListingsServer

@RunWith(LaunchActivityTest.DeviceStart::class)
class SaveSearchTest {

    private val context = RuntimeEnvironment.getApplication()
    private val base by lazy { PreferenceManager.getDefaultSharedPreferences(context).getString("config_website_base_url", null)!! }

    @Test
    fun aSearchSavedUnderANameIsStoredListedRunEditedAndDeletedOnTheServerAndTheDevice() {
        val connectivity = context.getSystemService(ConnectivityManager::class.java)!!
        val online = ShadowNetworkCapabilities.newInstance()
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, online)
        val registration = LoginDependencies().apply {
            linkConfig = Dependencies.linkConfig(context)
            credentialsStore = Dependencies.credentialsStore(context)
        }
        val form = RegistrationFormModel(null, "Ada", "Rossi", "ada@example.com", null, "s3cret!Pass", null, false, false)
        assertTrue(runBlocking { registration.register(RegistrationRequest(form)) } is Success)
        val user = Dependencies.credentialsStore(context).findCurrentUser() as User
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = main.get()
        idle()

        // The save-search sheet with the arguments the search results put, named by the user.
        val sheet = SaveSearchBottomSheet().apply {
            arguments = bundleOf(
                "extra_search_args" to Search(name = "Milano", filters = mapOf("contratto" to "V", "luogo" to "{\"type\":\"city\",\"id\":\"8042\"}")),
                "extra_search_total_results_args" to 4,
                "extra_save_dialog_trigger_args" to SearchEntrySource.BUTTON,
                "entry_point" to EntryPoint.Home,
            )
        }
        sheet.show(activity.supportFragmentManager, "SaveSearchDialogFragment")
        idle()
        sheet.requireBinding().searchNameInput.setText("Casa a Milano")
        sheet.requireBinding().saveButton.performClick()

        val stored = waitFor { URL(base + "b2c/v1/users/${user.id}/searches").readText().takeIf { "Casa a Milano" in it } }
        val remoteId = Regex("\"remote_id\":\"([^\"]+)\"").find(stored)!!.groupValues[1]
        assertEquals(listOf(listOf("Casa a Milano", "S_01_$remoteId", 4)), searchRows(user.id!!, "name, remote_id, status"))

        // The favourites tab's searches page lists it.
        activity.binding.bottomNavigation.findViewById<View>(R.id.bottombar_favouritesfragment)!!.performClick()
        idle()
        val tabs = activity.supportFragmentManager.fragments.single { it.isVisible } as TabsFragment
        tabs.binding.tabLayoutNav.getTabAt(1)!!.select()
        val list = waitFor { tabs.childFragmentManager.fragments.filterIsInstance<SearchesListFragment>().firstOrNull() }
        assertEquals("Casa a Milano", waitFor { list.view?.findViewById<TextView>(R.id.recentSearchTitle) }.text.toString())

        // Its editor, from the row's edit button: the new name and the push alert switched off are saved on the device, the
        // name on the server (the alerts card shows its switches only when the remote config turns alerts on: the test calls
        // the push switch's listener).
        fun editorIntent(): Intent {
            list.requireView().findViewById<View>(R.id.imageViewEditOrDelete)!!.performClick()
            return waitFor { shadowOf(activity).nextStartedActivity }
        }
        val editors = ArrayList<ActivityController<EditSearchActivity>>()
        fun openEditor(intent: Intent) = Robolectric.buildActivity(EditSearchActivity::class.java, intent).setup().also { editors += it }
            .get().supportFragmentManager.fragments.single() as EditSearchFragment
        val editor = openEditor(editorIntent())
        // Its cards show the saved search: its place, with the map fragment attached below it (no map is drawn without Play
        // services), and the chips of its filters.
        assertEquals("Milano", waitFor { (editor.binding.localityCard.body as EditSearchLocalityCardBodySection).localityField.text.toString().ifEmpty { null } })
        assertTrue(editor.childFragmentManager.fragments.single() is LocationMapFragment)
        val filters = editor.binding.filtersCard.body as EditSearchFilterCardBodySection
        assertEquals(listOf("Milano"), (0 until filters.childCount).map { filters.getChildAt(it) }.filter { it !is OverFlowLayout }.map { (it as TextView).text.toString() })
        editor.binding.textInputEditTextSearchName.setText("Casa in vendita a Milano")
        editor.alertsCard.body.onSwitchPushClickListener!!(false)
        waitFor { searchRows(user.id!!, "name, isPushEnabled").takeIf { it == listOf(listOf("Casa in vendita a Milano", 0)) } }
        assertTrue("\"name\":\"Casa in vendita a Milano\"" in URL(base + "b2c/v1/users/${user.id}/searches").readText())
        val deleteIntent = editorIntent()

        // A tap on it runs it with its filters: the main screen shows its results.
        generateSequence(list.requireView().findViewById<View>(R.id.recentSearchTitle)) { it.parent as? View }.first { it.id == R.id.searchListItemRootView }.performClick()
        waitFor { activity.supportFragmentManager.fragments.singleOrNull { it.isVisible } as? search.results.SearchResultsFragment }
        waitFor { ListingsServer.running!!.requests.firstOrNull { it.startsWith("GET /b2c/v1/properties?c=8042&t=1&") } }
        assertTrue(ListingsServer.running!!.requests.any { it.startsWith("GET /b2c/v1/properties?c=8042&t=1&") })

        // Deleting it through its editor's dialog removes it from both.
        val deleting = openEditor(deleteIntent)
        deleting.binding.editSearchDelete.performClick()
        idle()
        ((deleting.childFragmentManager.fragments.filterIsInstance<DialogFragment>().single()).dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { searchRows(user.id!!, "name").takeIf { it.isEmpty() } }
        assertEquals("[]", URL(base + "b2c/v1/users/${user.id}/searches").readText())
        // The user logs out and the search is dropped: the app's singletons (its database too) outlive this test's application.
        Dependencies.credentialsStore(context).run { swapUsers(findCurrentUser(), anonymousUser()) }
        MiveniaDb.getInstance(context).openHelper.writableDatabase.delete("Search", "user_id = ?", arrayOf<Any?>(user.id))
        editors.forEach { it.pause().stop().destroy() }
        main.pause().stop().destroy()
    }

    /** The [columns] of the stored searches of [userId], each as its column's type. */
    private fun searchRows(userId: Long, columns: String): List<List<Any?>> =
        MiveniaDb.getInstance(context).openHelper.readableDatabase.query("SELECT $columns FROM Search WHERE user_id = ?", arrayOf<Any?>(userId)).use { cursor ->
            buildList { while (cursor.moveToNext()) add((0 until cursor.columnCount).map { if (cursor.getType(it) == Cursor.FIELD_TYPE_INTEGER) cursor.getInt(it) else cursor.getString(it) }) }
        }

    /** Idles the main looper until [read] gives a value (the app saves and reads off the main thread). */
    private fun <T : Any> waitFor(read: () -> T?): T {
        repeat(300) {
            idle()
            runCatching(read).getOrNull()?.let { return it }
            Thread.sleep(100)
        }
        return read()!!
    }

    private fun idle() {
        repeat(3) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
    }
}
