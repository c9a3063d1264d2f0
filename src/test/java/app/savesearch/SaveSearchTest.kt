package app.savesearch

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.database.Cursor
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Checkable
import android.widget.CompoundButton
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import app.actions.SearchEditSheet
import app.advertiser.ContactAdvertiserJobsTest.Companion.started
import app.advertiser.ContactAdvertiserJobsTest.Companion.startedForResult
import app.advertiser.ContactAdvertiserJobsTest.Companion.tapByFinger
import app.auth.LoginDependencies
import app.di.getInstance
import app.filter.SearchesListFragment
import app.inject.Dependencies
import app.login.entry.EmailLoginFragment
import app.registration.RegistrationFormModel
import app.search.alerts.EditSearchFragment
import app.search.type.RenlefenMethod
import app.search.type.RenlefenSearch
import app.tabs.TabsFragment
import app.usecase.Success
import it.mivenia.android.LaunchActivityTest
import it.mivenia.android.MainActivity
import it.mivenia.android.R
import it.mivenia.android.ad.collection.presentation.AdListView
import it.mivenia.android.database.MiveniaDb
import it.mivenia.android.filters.presentation.FiltersActivity
import it.mivenia.android.geo.locality.domain.model.Location
import it.mivenia.android.geo.locality.domain.model.LocationBuilder
import it.mivenia.android.geo.locality.presentation.SelectLocalityActivity
import it.mivenia.android.model.entity.User
import it.mivenia.android.presentation.tabs.TabsActivity
import it.mivenia.android.profile.login.LoginActivity
import it.mivenia.android.search.area.domain.model.Circle
import it.mivenia.android.search.presentation.edit.EditSearchActivity
import it.mivenia.android.search.presentation.edit.EditSearchFilterCardBodySection
import it.mivenia.android.search.presentation.edit.EditSearchLocalityCardBodySection
import it.mivenia.android.widget.HorizontalListView
import it.mivenia.android.widget.OverFlowLayout
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import kotlinx.coroutines.runBlocking
import map.LocationMapFragment
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import request.RegistrationRequest
import search.results.SearchResultsFragment
import server.ListingsServer

@RunWith(LaunchActivityTest.DeviceStart::class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
class SaveSearchTest {

    private val context by lazy { RuntimeEnvironment.getApplication() }
    private val base by lazy { PreferenceManager.getDefaultSharedPreferences(context).getString("config_website_base_url", null)!! }

    @Test
    fun aRomaSearchSavedFromItsResultsUnderATypedNameIsListedRunRenamedAndDeletedOnTheServerAndTheDevice() {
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

        // Roma picked in the home screen's place search, with all its zones, and searched from the filters.
        activity.findViewById<View>(R.id.search_container)!!.performClick()
        val places = Robolectric.buildActivity(SelectLocalityActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        waitFor(places) { places.findViewById<View>(R.id.search_input) }.performClick()
        val placeSearch = waitFor(places) { places.supportFragmentManager.findFragmentByTag("LocalitySearchFragment")?.view }
        placeSearch.findViewById<TextView>(R.id.searchInputView)!!.text = "Xyz"
        waitFor(places) { placeSearch.findViewById<View>(R.id.listPlaceholder)!!.takeIf { it.isShown } }
        placeSearch.findViewById<TextView>(R.id.searchInputView)!!.text = "Rom"
        waitFor(places) { placeSearch.findViewById<RecyclerView>(R.id.recycler_view)!!.takeIf { it.isShown && it.childCount == 1 } }.getChildAt(0).performClick()
        waitFor(places) { places.findViewById<RecyclerView>(R.id.zone_recycler)?.takeIf { it.childCount == 3 } }
        places.findViewById<View>(R.id.btn_confirm)!!.performClick()
        val filters = Robolectric.buildActivity(FiltersActivity::class.java, shadowOf(places).nextStartedActivity).setup().get()
        waitFor(filters) { filters.findViewById<View>(R.id.search_action_confirm_button) }.performClick()
        val resultsController = Robolectric.buildActivity(MainActivity::class.java, waitFor(filters) { started(filters, MainActivity::class.java.name) }).setup()
        val results = resultsController.get()
        val page = waitFor(results) { results.supportFragmentManager.fragments.filterIsInstance<SearchResultsFragment>().singleOrNull()?.takeIf { it.getBinding().resultsSheet.resultsCountText.text.toString() == "2 results" } }

        // The search run is kept as the user's recent search (status 2), and about a second after the results show, the save
        // sheet opens by itself under the search's name; its close icon closes it, and it does not open again for this search.
        // Its "Save search" button opens it again: it asks for no place (the search has one), refuses an empty name and saves
        // the name typed.
        val recentName = searchRows(user.id!!, "name, status").single().also { assertEquals(2, it[1]) }[0]
        // Home, under the results, lists it among its recent searches, under its name.
        assertEquals(recentName, waitFor(activity) { activity.findViewById<TextView>(R.id.recentSearchTitle)?.takeIf { it.isShown }?.text?.toString() })
        val closing = waitFor(results) { results.supportFragmentManager.fragments.filterIsInstance<SaveSearchBottomSheet>().singleOrNull()?.takeIf { it.view != null } }
        assertEquals(recentName, closing.requireBinding().searchNameInput.text.toString())
        tapByFinger(results, closing.requireView().findViewById(R.id.imageView)!!)
        waitFor(results) { results.supportFragmentManager.fragments.none { it is SaveSearchBottomSheet }.takeIf { it } }
        repeat(10) { idle() }
        assertTrue(results.supportFragmentManager.fragments.none { it is SaveSearchBottomSheet })
        // Home's "Show all" opens the recently viewed page at its searches tab, which lists it under its name; a finger on its row
        // opens its results on the main screen, and so does, back on Home, a finger on Home's card. (The signed-in user's main
        // screen shows its notice over the screen once, a tooltip: a tap on its scrim closes it.)
        activity.tooltipView?.takeIf { it.isShown }?.let { tapByFinger(activity, it.getChildAt(0)) }
        fun homeCard() = generateSequence<View>(waitFor(activity) { activity.findViewById<TextView>(R.id.recentSearchTitle)?.takeIf { it.isShown } }) { it.parent as? View }
        tapByFinger(activity, homeCard().first { it is HorizontalListView }.findViewById<View>(R.id.horizontal_list_show_all)!!)
        val showAll = waitFor { startedForResult(activity, TabsActivity::class.java.name) }
        val recentTabs = Robolectric.buildActivity(TabsActivity::class.java, showAll.intent).setup()
        val recentRow = waitFor(recentTabs.get()) { recentTabs.get().findViewById<TextView>(R.id.recentSearchTitle)?.takeIf { it.isShown } }
        assertEquals(recentName, recentRow.text.toString())
        assertEquals("Recently viewed", recentTabs.get().supportActionBar?.title)
        tapByFinger(recentTabs.get(), generateSequence<View>(recentRow) { it.parent as? View }.first { it.id == R.id.searchListItemRootView })
        waitFor { recentTabs.get().takeIf { it.isFinishing } }
        shadowOf(activity).receiveResult(showAll.intent, shadowOf(recentTabs.get()).resultCode, shadowOf(recentTabs.get()).resultIntent)
        assertEquals("2 results", waitFor(activity) { (activity.supportFragmentManager.fragments.singleOrNull { it.isVisible } as? SearchResultsFragment)?.getBinding()?.resultsSheet?.resultsCountText?.text?.toString()?.ifEmpty { null } })
        recentTabs.pause().stop().destroy()
        activity.binding.bottomNavigation.findViewById<View>(R.id.bottombar_homefragment)!!.performClick()
        tapByFinger(activity, homeCard().first { it.id == R.id.searchListItemRootView })
        main.newIntent(waitFor { started(activity, MainActivity::class.java.name) })
        assertEquals("2 results", waitFor(activity) { (activity.supportFragmentManager.fragments.singleOrNull { it.isVisible } as? SearchResultsFragment)?.getBinding()?.resultsSheet?.resultsCountText?.text?.toString()?.ifEmpty { null } })
        page.getBinding().saveSearchButton.performClick()
        val sheet = waitFor(results) { results.supportFragmentManager.fragments.filterIsInstance<SaveSearchBottomSheet>().singleOrNull()?.takeIf { it.view != null } }
        assertFalse("Add a place to your search to save it." in waitFor(results) { texts(sheet.requireView()).takeIf { "Active search" in it } })
        sheet.requireBinding().searchNameInput.setText("")
        sheet.requireBinding().saveButton.performClick()
        assertEquals("This field cannot be empty", waitFor(results) { sheet.requireBinding().nameInputLayout.error?.toString() })
        sheet.requireBinding().searchNameInput.setText("Case a Roma")
        sheet.requireBinding().saveButton.performClick()
        val stored = waitFor { URL(base + "b2c/v1/users/${user.uuid}/searches").readText().takeIf { "Case a Roma" in it } }
        assertTrue(""""luogo":"{\"type\":\"zones\",\"id\":\"6737\",\"list\":\"\"}"""" in stored)
        val remoteId = Regex("\"remote_id\":\"([^\"]+)\"").find(stored)!!.groupValues[1]
        assertEquals(listOf(listOf("Case a Roma", "S_01_$remoteId", 4)), waitFor { searchRows(user.id!!, "name, remote_id, status").takeIf { it.single()[2] == 4 } })
        // The results show it as saved: their button now edits it: a tap on it opens its editor and saves nothing again.
        assertEquals("Edit search", waitFor(results) { page.getBinding().saveSearchButton.text.toString().takeIf { it == "Edit search" } })
        page.getBinding().saveSearchButton.performClick()
        val editing = Robolectric.buildActivity(EditSearchActivity::class.java, waitFor(results) { started(results, EditSearchActivity::class.java.name) }).setup()
        assertEquals("Case a Roma", waitFor { (editing.get().supportFragmentManager.fragments.single() as EditSearchFragment).binding.textInputEditTextSearchName.text?.toString()?.ifEmpty { null } })
        editing.pause().stop().destroy()
        assertEquals(1, Regex("\"remote_id\"").findAll(URL(base + "b2c/v1/users/${user.uuid}/searches").readText()).count())

        // The favourites tab's searches page of the first main screen lists it.
        activity.binding.bottomNavigation.findViewById<View>(R.id.bottombar_favouritesfragment)!!.performClick()
        idle()
        val tabs = activity.supportFragmentManager.fragments.single { it.isVisible } as TabsFragment
        tabs.binding.tabLayoutNav.getTabAt(1)!!.select()
        val list = waitFor { tabs.childFragmentManager.fragments.filterIsInstance<SearchesListFragment>().firstOrNull() }
        assertEquals("Case a Roma", waitFor { list.view?.findViewById<TextView>(R.id.recentSearchTitle) }.text.toString())
        // Above it, the chips of its filters with their counts: all the searches, those with the active search on, those with instant alerts.
        assertEquals(listOf("All (1)", "Active search (0)", "Instant alert (0)"), waitFor(activity) { texts(list.binding.searchesChipBar).ifEmpty { null } })

        // A tap on it runs it with its filters: the main screen shows its results. Back on the favourites tab, its page shows again.
        // (The signed-in user's main screen shows its notice over the screen once, a tooltip: a tap on its scrim closes it.)
        activity.tooltipView?.takeIf { it.isShown }?.let { tapByFinger(activity, it.getChildAt(0)); assertFalse(it.isShown) }
        tapByFinger(activity, generateSequence(list.requireView().findViewById<View>(R.id.recentSearchTitle)) { it.parent as? View }.first { it.id == R.id.searchListItemRootView })
        val run = waitFor(activity) { activity.supportFragmentManager.fragments.singleOrNull { it.isVisible } as? SearchResultsFragment }
        assertEquals("2 results", waitFor(activity) { run.getBinding().resultsSheet.resultsCountText.text.toString().takeIf { it.isNotEmpty() } })
        assertTrue(ListingsServer.running!!.requests.count { it.startsWith("GET /b2c/v1/properties?c=6737&") } >= 2)
        val uncaught = mutableListOf<Throwable>()
        val handler = Thread.currentThread().uncaughtExceptionHandler
        Thread.currentThread().setUncaughtExceptionHandler { _, error -> uncaught += error }
        activity.binding.bottomNavigation.findViewById<View>(R.id.bottombar_favouritesfragment)!!.performClick()
        idle()
        Thread.currentThread().uncaughtExceptionHandler = handler
        assertEquals(emptyList<Throwable>(), uncaught)
        assertTrue(waitFor(activity) { activity.supportFragmentManager.fragments.singleOrNull { it.isVisible } as? TabsFragment }.view!!.isShown)
        tabs.binding.tabLayoutNav.getTabAt(1)!!.select()

        // Its editor, from the row's edit button, shows the saved search's place and filters; a new name is stored on the
        // device and the server when the editor is closed with its X.
        fun editorIntent(): Intent {
            tapByFinger(activity, waitFor(activity) { list.requireView().findViewById<View>(R.id.imageViewEditOrDelete)?.takeIf { it.isShown } })
            return waitFor { started(activity, EditSearchActivity::class.java.name) }
        }
        val editors = ArrayList<ActivityController<EditSearchActivity>>()
        fun openEditor(intent: Intent) = Robolectric.buildActivity(EditSearchActivity::class.java, intent).setup().also { editors += it }
            .get().supportFragmentManager.fragments.single() as EditSearchFragment
        // Its active search card offers the switch (a city's zones, with their results and area within the limits): turned
        // on, the search is stored with it on, on the device and the server, and the editor closes with it.
        val activating = openEditor(editorIntent())
        waitFor(activity) { allViews(activating.binding.activeSearchCard).filterIsInstance<CompoundButton>().singleOrNull { button -> button.isShown && generateSequence<View>(button) { it.parent as? View }.all { it.isEnabled } } }.performClick()
        waitFor { searchRows(user.id!!, "isActiveSearchEnabled").takeIf { it == listOf(listOf(1)) } }
        assertTrue("\"isActiveSearchEnabled\":true" in URL(base + "b2c/v1/users/${user.uuid}/searches").readText())
        assertTrue(waitFor { activating.requireActivity().isFinishing.takeIf { it } })
        val editor = openEditor(editorIntent())
        assertEquals("Roma", waitFor { (editor.binding.localityCard.body as EditSearchLocalityCardBodySection).localityField.text.toString().ifEmpty { null } })
        assertTrue(editor.childFragmentManager.fragments.single() is LocationMapFragment)
        val filterChips = editor.binding.filtersCard.body as EditSearchFilterCardBodySection
        assertEquals(listOf("Roma"), (0 until filterChips.childCount).map { filterChips.getChildAt(it) }.filter { it !is OverFlowLayout }.map { (it as TextView).text.toString() })
        editor.binding.textInputEditTextSearchName.setText("Case in vendita a Roma")
        (0 until editor.binding.toolbar.childCount).map { editor.binding.toolbar.getChildAt(it) }.single { it is ImageButton }.performClick()
        waitFor { searchRows(user.id!!, "name").takeIf { it == listOf(listOf("Case in vendita a Roma")) } }
        assertTrue("\"name\":\"Case in vendita a Roma\"" in URL(base + "b2c/v1/users/${user.uuid}/searches").readText())
        assertTrue(editor.requireActivity().isFinishing)
        // The editor's answer reaches the main screen, whose list reads the stored searches again.
        shadowOf(activity).receiveResult(editors.last().intent, shadowOf(editor.requireActivity()).resultCode, shadowOf(editor.requireActivity()).resultIntent)
        assertEquals(listOf("Case in vendita a Roma"), waitFor(activity) { titles(list.requireView()).takeIf { "Case a Roma" !in it } })

        // Its editor's Delete asks first: the dialog's Cancel, and the system back, keep it on both and its editor open; the
        // dialog's Delete removes it from both, and from the list at once.
        val deleteIntent = editorIntent()
        val deleting = openEditor(deleteIntent)
        fun deleteDialog(): AlertDialog {
            deleting.binding.editSearchDelete.takeIf { it.isShown }!!.performClick()
            return waitFor { deleting.childFragmentManager.fragments.filterIsInstance<DialogFragment>().singleOrNull()?.dialog as AlertDialog? }
        }
        for (close in listOf<(AlertDialog) -> Unit>({ it.getButton(DialogInterface.BUTTON_NEGATIVE).takeIf { button -> button.isShown }!!.performClick() }, { it.onBackPressed() })) {
            close(deleteDialog())
            waitFor { deleting.childFragmentManager.fragments.none { it is DialogFragment }.takeIf { it } }
            assertEquals(listOf(listOf("Case in vendita a Roma")), searchRows(user.id!!, "name"))
            assertFalse(deleting.requireActivity().isFinishing)
        }
        deleteDialog().getButton(DialogInterface.BUTTON_POSITIVE).takeIf { it.isShown }!!.performClick()
        waitFor { searchRows(user.id!!, "name").takeIf { it.isEmpty() } }
        assertEquals("[]", URL(base + "b2c/v1/users/${user.uuid}/searches").readText())
        assertEquals(1, ListingsServer.running!!.requests.count { it.startsWith("DELETE /b2c/v1/users/searches/") })
        shadowOf(activity).receiveResult(deleteIntent, shadowOf(deleting.requireActivity()).resultCode, shadowOf(deleting.requireActivity()).resultIntent)
        waitFor(activity) { titles(list.requireView()).takeIf { it.isEmpty() } }
        // The user logs out and the search is dropped: the app's singletons (its database too) outlive this test's application.
        Dependencies.credentialsStore(context).run { swapUsers(findCurrentUser(), anonymousUser()) }
        MiveniaDb.getInstance(context).openHelper.writableDatabase.delete("Search", "user_id = ?", arrayOf<Any?>(user.id))
        editors.forEach { it.pause().stop().destroy() }
        resultsController.pause().stop().destroy()
        main.pause().stop().destroy()
    }

    @Test
    fun aSearchSavedWhileSignedOutIsSavedAfterTheLoginForTheUserWhoLoggedIn() {
        val connectivity = context.getSystemService(ConnectivityManager::class.java)!!
        val online = ShadowNetworkCapabilities.newInstance()
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, online)
        // An account the server holds, as an earlier registration made it; the device is signed out.
        (URL(base + "auth/v1/register").openConnection() as HttpURLConnection).run {
            requestMethod = "POST"; doOutput = true; setRequestProperty("Content-Type", "application/json")
            outputStream.write("""{"email":"bea@example.com","firstName":"Bea","lastName":"Verdi","password":"s3cret!Pass"}""".toByteArray())
            assertEquals(200, responseCode)
        }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = main.get()
        idle()
        activity.findViewById<View>(R.id.search_container)!!.performClick()
        val places = Robolectric.buildActivity(SelectLocalityActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        waitFor(places) { places.findViewById<View>(R.id.search_input) }.performClick()
        val placeSearch = waitFor(places) { places.supportFragmentManager.findFragmentByTag("LocalitySearchFragment")?.view }
        placeSearch.findViewById<TextView>(R.id.searchInputView)!!.text = "Rom"
        waitFor(places) { placeSearch.findViewById<RecyclerView>(R.id.recycler_view)!!.takeIf { it.isShown && it.childCount == 1 } }.getChildAt(0).performClick()
        waitFor(places) { places.findViewById<RecyclerView>(R.id.zone_recycler)?.takeIf { it.childCount == 3 } }
        places.findViewById<View>(R.id.btn_confirm)!!.performClick()
        val filters = Robolectric.buildActivity(FiltersActivity::class.java, shadowOf(places).nextStartedActivity).setup().get()
        waitFor(filters) { filters.findViewById<View>(R.id.search_action_confirm_button) }.performClick()
        val resultsController = Robolectric.buildActivity(MainActivity::class.java, waitFor(filters) { started(filters, MainActivity::class.java.name) }).setup()
        val results = resultsController.get()
        val page = waitFor(results) { results.supportFragmentManager.fragments.filterIsInstance<SearchResultsFragment>().singleOrNull()?.takeIf { it.getBinding().resultsSheet.resultsCountText.text.toString() == "2 results" } }

        // "Save search" with a name asks for the login; the user logs in with e-mail and the save goes on for that user.
        page.getBinding().saveSearchButton.performClick()
        val sheet = waitFor(results) { results.supportFragmentManager.fragments.filterIsInstance<SaveSearchBottomSheet>().singleOrNull()?.takeIf { it.view != null } }
        // The sheet's active search card offers the switch (a city's zones, their results and area within the limits); switched on, the search is saved with it on.
        waitFor(results) { allViews(sheet.activeSearchCard).filterIsInstance<CompoundButton>().singleOrNull { button -> button.isShown && generateSequence<View>(button) { it.parent as? View }.all { it.isEnabled } } }.performClick()
        sheet.requireBinding().searchNameInput.setText("Case a Roma")
        sheet.requireBinding().saveButton.performClick()
        val asked = waitFor(results) { startedForResult(results, LoginActivity::class.java.name) }
        val login = Robolectric.buildActivity(LoginActivity::class.java, asked.intent).setup().get()
        idle()
        login.findViewById<View>(R.id.menu_action_email_login)!!.performClick()
        idle()
        val form = login.supportFragmentManager.findFragmentByTag("EmailLoginFragment") as EmailLoginFragment
        form.binding().emailInput.setText("bea@example.com")
        form.binding().passwordInput.setText("s3cret!Pass")
        form.binding().loginButton.performClick()
        waitFor { login.takeIf { it.isFinishing } }
        shadowOf(results).receiveResult(asked.intent, shadowOf(login).resultCode, shadowOf(login).resultIntent)
        val user = Dependencies.credentialsStore(context).findCurrentUser() as User
        assertEquals("bea@example.com", user.email)
        assertTrue("\"isActiveSearchEnabled\":true" in waitFor { URL(base + "b2c/v1/users/${user.uuid}/searches").readText().takeIf { "Case a Roma" in it } })
        assertEquals(listOf(listOf("Case a Roma", 4, 1)), waitFor { searchRows(user.id!!, "name, status, isActiveSearchEnabled").ifEmpty { null } })
        waitFor(results) { results.supportFragmentManager.fragments.none { it is SaveSearchBottomSheet } }

        // The favourites tab's searches page lists it.
        activity.binding.bottomNavigation.findViewById<View>(R.id.bottombar_favouritesfragment)!!.performClick()
        idle()
        val tabs = activity.supportFragmentManager.fragments.single { it.isVisible } as TabsFragment
        tabs.binding.tabLayoutNav.getTabAt(1)!!.select()
        val list = waitFor { tabs.childFragmentManager.fragments.filterIsInstance<SearchesListFragment>().firstOrNull() }
        assertEquals(listOf("Case a Roma"), waitFor(activity) { titles(list.requireView()).ifEmpty { null } })
        // A search on Bologna for rent is saved from the home screen: residential, as the app searches, it lists the flat
        // (1011) alone, not the shop. Back on the list, the chips count both and the active one:
        // "Active search (1)" lists the Roma search alone, "All (2)" both again; Bologna's editor counts the one active search.
        activity.binding.bottomNavigation.findViewById<View>(R.id.bottombar_homefragment)!!.performClick()
        waitFor(activity) { activity.findViewById<View>(R.id.search_container)?.takeIf { it.isShown } }.performClick()
        val bologna = Robolectric.buildActivity(SelectLocalityActivity::class.java, started(activity, SelectLocalityActivity::class.java.name)).setup().get()
        waitFor(bologna) { bologna.findViewById<View>(R.id.search_input) }.performClick()
        val bolognaSearch = waitFor(bologna) { bologna.supportFragmentManager.findFragmentByTag("LocalitySearchFragment")?.view }
        bolognaSearch.findViewById<TextView>(R.id.searchInputView)!!.text = "Bol"
        waitFor(bologna) { bolognaSearch.findViewById<RecyclerView>(R.id.recycler_view)!!.takeIf { it.isShown && it.childCount == 1 } }.getChildAt(0).performClick()
        waitFor(bologna) { bologna.findViewById<RecyclerView>(R.id.zone_recycler)?.takeIf { it.childCount == 2 } }
        bologna.findViewById<View>(R.id.btn_confirm)!!.performClick()
        val bolognaFilters = Robolectric.buildActivity(FiltersActivity::class.java, shadowOf(bologna).nextStartedActivity).setup().get()
        val rent = waitFor(bolognaFilters) { allViews(bolognaFilters.window.decorView).singleOrNull { it is TextView && it.text.toString() == "For rent" && it.isShown } }
        tapByFinger(bolognaFilters, rent)
        waitFor(bolognaFilters) { (rent as Checkable).isChecked.takeIf { it } }
        waitFor(bolognaFilters) { bolognaFilters.findViewById<View>(R.id.search_action_confirm_button) }.performClick()
        val bolognaResults = Robolectric.buildActivity(MainActivity::class.java, waitFor(bolognaFilters) { started(bolognaFilters, MainActivity::class.java.name) }).setup()
        val bolognaPage = waitFor(bolognaResults.get()) { bolognaResults.get().supportFragmentManager.fragments.filterIsInstance<SearchResultsFragment>().singleOrNull()?.takeIf { it.getBinding().resultsSheet.resultsCountText.text.toString() == "1 result" } }
        assertTrue("€ 1.100/mese" in waitFor(bolognaResults.get()) { bolognaResults.get().findViewById<RecyclerView>(R.id.ads_view)!!.getChildAt(0)?.let { texts(it) } })
        bolognaPage.getBinding().saveSearchButton.performClick()
        val bolognaSheet = waitFor(bolognaResults.get()) { bolognaResults.get().supportFragmentManager.fragments.filterIsInstance<SaveSearchBottomSheet>().singleOrNull()?.takeIf { it.view != null } }
        bolognaSheet.requireBinding().searchNameInput.setText("Case a Bologna")
        bolognaSheet.requireBinding().saveButton.performClick()
        activity.binding.bottomNavigation.findViewById<View>(R.id.bottombar_favouritesfragment)!!.performClick()
        idle()
        tabs.binding.tabLayoutNav.getTabAt(1)!!.select()
        assertEquals(listOf("All (2)", "Active search (1)", "Instant alert (0)"), waitFor(activity) { texts(list.binding.searchesChipBar).takeIf { "All (2)" in it } })
        fun tapChip(title: String) = allViews(list.binding.searchesChipBar).single { it is TextView && it.text.toString() == title && it.isShown && it.isEnabled }.performClick()
        tapChip("Active search (1)")
        assertEquals(listOf("Case a Roma"), waitFor(activity) { titles(list.requireView()).takeIf { it.size == 1 } })
        tapChip("All (2)")
        assertEquals(setOf("Case a Roma", "Case a Bologna"), waitFor(activity) { titles(list.requireView()).toSet().takeIf { it.size == 2 } })
        val rows = list.binding.recyclerView
        (0 until rows.childCount).map { rows.getChildAt(it) }.single { "Case a Bologna" in titles(it) }.findViewById<View>(R.id.imageViewEditOrDelete)!!.takeIf { it.isShown }!!.performClick()
        val editing = Robolectric.buildActivity(EditSearchActivity::class.java, waitFor { started(activity, EditSearchActivity::class.java.name) }).setup()
        val editor = editing.get().supportFragmentManager.fragments.single() as EditSearchFragment
        waitFor(editing.get()) { texts(editor.binding.activeSearchCard).takeIf { "(1/10)" in it } }
        // Bologna's results show the saved search unchanged as "Edit search", also once its filters are confirmed unchanged (the
        // list searched again); with "For sale" picked in them, the list shows what that selects, Bologna's loft on sale (1010),
        // its loader gone, and the button "Update search".
        assertEquals("Edit search", bolognaPage.getBinding().saveSearchButton.text.toString())
        bolognaResults.get().tooltipView?.takeIf { it.isShown }?.let { tapByFinger(bolognaResults.get(), it.getChildAt(0)) }
        fun confirmFilters(pick: String?) {
            tapByFinger(bolognaResults.get(), bolognaPage.getBinding().filterButton)
            val changingIntent = waitFor(bolognaResults.get()) { started(bolognaResults.get(), FiltersActivity::class.java.name) }
            val changing = Robolectric.buildActivity(FiltersActivity::class.java, changingIntent).setup().get()
            pick?.let { label -> tapByFinger(changing, waitFor(changing) { allViews(changing.window.decorView).singleOrNull { it is TextView && it.text.toString() == label && it.isShown } }) }
            tapByFinger(changing, waitFor(changing) { changing.findViewById<View>(R.id.search_action_confirm_button) })
            waitFor(changing) { changing.takeIf { it.isFinishing } }
            shadowOf(bolognaResults.get()).receiveResult(changingIntent, shadowOf(changing).resultCode, shadowOf(changing).resultIntent)
        }
        // The first row's texts once the list shows it loaded with [price], after [searches] searches of Bologna at least.
        fun firstRow(searches: Int, price: String) = waitFor(bolognaResults.get()) {
            val list = bolognaPage.getBinding().resultsSheet.adListView as AdListView
            bolognaResults.get().findViewById<RecyclerView>(R.id.ads_view)!!.getChildAt(0)?.let { texts(it) }
                ?.takeIf { price in it && !list.binding.progressView.isShown && ListingsServer.running!!.requests.count { it.startsWith("GET /b2c/v1/properties?c=1230&") } >= searches }
        }
        val searched = ListingsServer.running!!.requests.count { it.startsWith("GET /b2c/v1/properties?c=1230&") }
        confirmFilters(null)
        firstRow(searched + 1, "€ 1.100/mese")
        assertEquals("Edit search", bolognaPage.getBinding().saveSearchButton.text.toString())
        confirmFilters("For sale")
        firstRow(searched + 2, "€ 310.000")
        assertEquals("1 result", bolognaPage.getBinding().resultsSheet.resultsCountText.text.toString())
        assertEquals("Update search", waitFor(bolognaResults.get()) { bolognaPage.getBinding().saveSearchButton.text.toString().takeIf { it == "Update search" } })
        // A finger on it opens the update sheet under the saved search's name, whose "Update search" stores Bologna's saved search
        // with the new filters and its name, on the server too (its remote id kept); the results then show it unchanged: "Edit search".
        val bolognaId = searchRows(user.id!!, "name, remote_id").single { it[0] == "Case a Bologna" }[1].toString().removePrefix("S_01_")
        tapByFinger(bolognaResults.get(), bolognaPage.getBinding().saveSearchButton)
        val updating = waitFor(bolognaResults.get()) { bolognaResults.get().supportFragmentManager.fragments.filterIsInstance<SearchEditSheet>().singleOrNull()?.takeIf { it.view != null } }
        assertEquals("Case a Bologna", waitFor(bolognaResults.get()) { updating.getBinding().searchName.text?.toString()?.ifEmpty { null } })
        tapByFinger(bolognaResults.get(), updating.getBinding().updateButton)
        fun bolognaSearch() = JSONArray(URL(base + "b2c/v1/users/${user.uuid}/searches").readText()).let { searches ->
            (0 until searches.length()).map { searches.getJSONObject(it) }.single { it.getString("remote_id") == bolognaId } }
        assertEquals("V", waitFor { bolognaSearch().getJSONObject("filters").getString("contratto").takeIf { it == "V" } })
        assertEquals("Case a Bologna", bolognaSearch().getString("name"))
        assertEquals(listOf("Case a Bologna"), waitFor { searchRows(user.id!!, "name, remote_id").filter { it[1] == "S_01_$bolognaId" }.map { it[0] }.ifEmpty { null } })
        assertEquals("Edit search", waitFor(bolognaResults.get()) { bolognaPage.getBinding().saveSearchButton.text.toString().takeIf { it == "Edit search" } })
        // The user logs out and the search is dropped: the app's singletons (its database too) outlive this test's application.
        Dependencies.credentialsStore(context).run { swapUsers(findCurrentUser(), anonymousUser()) }
        MiveniaDb.getInstance(context).openHelper.writableDatabase.delete("Search", "user_id = ?", arrayOf<Any?>(user.id))
        listOf(editing, bolognaResults).forEach { it.pause().stop().destroy() }
        resultsController.pause().stop().destroy()
        main.pause().stop().destroy()
    }

    @Test
    fun aSavedSearchsEditorTellsWhyItsActiveSearchIsRefusedForATownWithoutZonesAndForAPointsTooLargeArea() {
        // The debug build's settings turn the feature flags service on, at the server: its remote config turns the alerts on
        // and allows one search with immediate alerts.
        val settings = File(RuntimeEnvironment.getTempDirectory().createIfNotExists("it.mivenia.android-dataDir").toFile(), "shared_prefs/it.mivenia.android_preferences.xml")
        settings.writeText(settings.readText().replace("</map>", """<boolean name="config_feature_flags_enabled" value="true"/><boolean name="config_nordevex_enabled" value="true"/>""" +
            listOf("host" to Regex("http://[^<]+").find(settings.readText())!!.value, "client_key" to "app", "project" to "app").joinToString("") { "<string name=\"config_nordevex_${it.first}\">${it.second}</string>" } + "</map>"))
        val features = ListingsServer.running!!.store.let { it.javaClass.getMethod("getData").invoke(it) }.let { it.javaClass.getMethod("getAsJsonObject", String::class.java).invoke(it, "features") }
        features.javaClass.getMethod("addProperty", String::class.java, String::class.java).invoke(features, "alerts_config", """{"realTime":{"maxSearches":1}}""")
        val connectivity = context.getSystemService(ConnectivityManager::class.java)!!
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        val registration = LoginDependencies().apply { linkConfig = Dependencies.linkConfig(context); credentialsStore = Dependencies.credentialsStore(context) }
        assertTrue(runBlocking { registration.register(RegistrationRequest(RegistrationFormModel(null, "Cleo", "Neri", "cleo@example.com", null, "s3cret!Pass", null, false, false))) } is Success)
        val user = Dependencies.credentialsStore(context).findCurrentUser() as User
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = main.get()
        idle()
        val screens = ArrayList<ActivityController<out Activity>>()
        // Saves the search of the filters [filters] opens with, under [name], from its results.
        fun save(filters: Intent, name: String) {
            val filtersScreen = Robolectric.buildActivity(FiltersActivity::class.java, filters).setup().also { screens += it }.get()
            waitFor(filtersScreen) { filtersScreen.findViewById<View>(R.id.search_action_confirm_button) }.performClick()
            val results = Robolectric.buildActivity(MainActivity::class.java, waitFor(filtersScreen) { started(filtersScreen, MainActivity::class.java.name) }).setup().also { screens += it }.get()
            val page = waitFor(results) { results.supportFragmentManager.fragments.filterIsInstance<SearchResultsFragment>().singleOrNull()?.takeIf { it.getBinding().resultsSheet.resultsCountText.text.isNotEmpty() } }
            page.getBinding().saveSearchButton.performClick()
            val sheet = waitFor(results) { results.supportFragmentManager.fragments.filterIsInstance<SaveSearchBottomSheet>().singleOrNull()?.takeIf { it.view != null } }
            sheet.requireBinding().searchNameInput.setText(name)
            sheet.requireBinding().saveButton.performClick()
            waitFor { URL(base + "b2c/v1/users/${user.uuid}/searches").readText().takeIf { name in it } }
        }
        // The active search card of the editor that the Searches page's row [name] opens with its edit button comes to show [reason].
        fun assertReason(name: String, reason: String): EditSearchFragment {
            activity.binding.bottomNavigation.findViewById<View>(R.id.bottombar_favouritesfragment)!!.performClick()
            idle()
            val tabs = activity.supportFragmentManager.fragments.single { it.isVisible } as TabsFragment
            tabs.binding.tabLayoutNav.getTabAt(1)!!.select()
            val list = waitFor { tabs.childFragmentManager.fragments.filterIsInstance<SearchesListFragment>().firstOrNull()?.view }
            val row = waitFor(activity) { allViews(list).singleOrNull { it.id == R.id.searchListItemRootView && name in texts(it) } }
            row.findViewById<View>(R.id.imageViewEditOrDelete)!!.takeIf { it.isShown }!!.performClick()
            val editor = Robolectric.buildActivity(EditSearchActivity::class.java, waitFor { started(activity, EditSearchActivity::class.java.name) }).setup().also { screens += it }
                .get().supportFragmentManager.fragments.single() as EditSearchFragment
            waitFor(editor.requireActivity()) { texts(editor.binding.activeSearchCard).firstOrNull()?.takeIf { it == reason } }
            return editor
        }
        // The editor's alert switch [title], once its card counts the searches with immediate alerts as [count].
        fun alertSwitch(editor: EditSearchFragment, count: String, title: String): CompoundButton {
            waitFor(editor.requireActivity()) { texts(editor.binding.alertsContainer).takeIf { count in it } }
            return allViews(editor.binding.alertsContainer).filterIsInstance<CompoundButton>().single { it.text.toString() == title && it.isShown }
        }
        // The alerts' frequency the server holds for the search [name].
        fun frequency(name: String) = Regex(""""searchName":"$name","notificationFrequency":"(\w+)"""").find(synchronized(ListingsServer.running!!.store) { ListingsServer.running!!.store.searches.toString() })!!.groupValues[1]

        // Sesto San Giovanni, a town without zones, picked in the place search: its card tells to change a filter (before: loading).
        activity.findViewById<View>(R.id.search_container)!!.performClick()
        val places = Robolectric.buildActivity(SelectLocalityActivity::class.java, shadowOf(activity).nextStartedActivity).setup().also { screens += it }.get()
        waitFor(places) { places.findViewById<View>(R.id.search_input) }.performClick()
        val placeSearch = waitFor(places) { places.supportFragmentManager.findFragmentByTag("LocalitySearchFragment")?.view }
        placeSearch.findViewById<TextView>(R.id.searchInputView)!!.text = "Ses"
        waitFor(places) { placeSearch.findViewById<RecyclerView>(R.id.recycler_view)!!.takeIf { it.isShown && it.childCount == 1 } }.getChildAt(0).performClick()
        waitFor(places) { places.findViewById<View>(R.id.btn_confirm)?.takeIf { it.isShown } }.performClick()
        save(waitFor(places) { started(places, FiltersActivity::class.java.name) }, "Case a Sesto")
        // A point with a 6 km radius (113 km², the limit is 100 km²), as the point screen's confirm hands it to the filters (the
        // map never becomes ready here): the card tells to edit the search (before: loading).
        save(FiltersActivity.createFiltersIntent(context, LocationBuilder("6 km near Città Studi").also {
            it.type = Location.Type.POINT
            it.circle = Circle(45.478, 9.226, 6000.0)
            it.source = RenlefenSearch(RenlefenMethod.CIRCLE, 0)
        }.build(), false), "Intorno a Città Studi")
        // Its alerts card shows the switches the flags turn on: immediate alerts switched on are stored on the device and the server.
        val sesto = assertReason("Case a Sesto", "Change one search filter")
        tapByFinger(sesto.requireActivity(), alertSwitch(sesto, "(0/1)", "Notify me at once"))
        waitFor { searchRows(user.id!!, "name, isImmediatePushEnabled").takeIf { listOf("Case a Sesto", 1) in it } }
        assertEquals("IMMEDIATE", waitFor { frequency("Case a Sesto").takeIf { it == "IMMEDIATE" } })
        // With the one search allowed reached, the other search's immediate alerts are refused: the switch goes back off and
        // the search is stored without them, and the card tells the limit.
        val cittaStudi = assertReason("Intorno a Città Studi", "Edit saved search")
        val refused = alertSwitch(cittaStudi, "(1/1)", "Notify me at once")
        tapByFinger(cittaStudi.requireActivity(), refused)
        waitFor(cittaStudi.requireActivity()) { texts(cittaStudi.binding.alertsContainer).takeIf { "Realtime notification searches limit" in it } }
        waitFor { cittaStudi.requireActivity().isFinishing.takeIf { it } }
        assertFalse(refused.isChecked)
        assertEquals(listOf(listOf("Case a Sesto", 1), listOf("Intorno a Città Studi", 0)), searchRows(user.id!!, "name, isImmediatePushEnabled"))
        assertEquals("WEEKLY", frequency("Intorno a Città Studi"))
        // With Case a Sesto's immediate alerts switched off, the other search, renamed with them switched on in one go, is listed
        // on the Searches page under its new name with its immediate alerts.
        val sestoOff = assertReason("Case a Sesto", "Change one search filter")
        tapByFinger(sestoOff.requireActivity(), alertSwitch(sestoOff, "(1/1)", "Notify me at once"))
        waitFor { searchRows(user.id!!, "name, isImmediatePushEnabled").takeIf { listOf("Case a Sesto", 0) in it } }
        val renaming = assertReason("Intorno a Città Studi", "Edit saved search")
        renaming.binding.textInputEditTextSearchName.setText("Case intorno a Città Studi")
        tapByFinger(renaming.requireActivity(), alertSwitch(renaming, "(0/1)", "Notify me at once"))
        waitFor { searchRows(user.id!!, "name, isImmediatePushEnabled").takeIf { listOf("Case intorno a Città Studi", 1) in it } }
        waitFor { renaming.requireActivity().isFinishing.takeIf { it } }
        shadowOf(activity).receiveResult(renaming.requireActivity().intent, shadowOf(renaming.requireActivity()).resultCode, shadowOf(renaming.requireActivity()).resultIntent)
        val tabs = activity.supportFragmentManager.fragments.single { it.isVisible } as TabsFragment
        val list = waitFor { tabs.childFragmentManager.fragments.filterIsInstance<SearchesListFragment>().firstOrNull()?.view }
        val renamed = waitFor(activity) { allViews(list).singleOrNull { it.id == R.id.searchListItemRootView && "Case intorno a Città Studi" in texts(it) } }
        repeat(10) { idle() }
        assertEquals(listOf("Instant alert"), texts(renamed).filter { it.endsWith(" alert") })
        Dependencies.credentialsStore(context).run { swapUsers(findCurrentUser(), anonymousUser()) }
        MiveniaDb.getInstance(context).openHelper.writableDatabase.delete("Search", "user_id = ?", arrayOf<Any?>(user.id))
        screens.reversed().forEach { it.pause().stop().destroy() }
        main.pause().stop().destroy()
    }

    @Test
    fun aNameTypedInASavedSearchsEditorIsStoredByItsCloseAlsoOnceTheSystemHasRestoredTheEditor() {
        val connectivity = context.getSystemService(ConnectivityManager::class.java)!!
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        val registration = LoginDependencies().apply { linkConfig = Dependencies.linkConfig(context); credentialsStore = Dependencies.credentialsStore(context) }
        assertTrue(runBlocking { registration.register(RegistrationRequest(RegistrationFormModel(null, "Dora", "Bassi", "dora@example.com", null, "s3cret!Pass", null, false, false))) } is Success)
        val user = Dependencies.credentialsStore(context).findCurrentUser() as User
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = main.get()
        idle()
        // Roma, picked in the home screen's place search, is searched and saved from its results as "Case a Roma".
        activity.findViewById<View>(R.id.search_container)!!.performClick()
        val places = Robolectric.buildActivity(SelectLocalityActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        waitFor(places) { places.findViewById<View>(R.id.search_input) }.performClick()
        val placeSearch = waitFor(places) { places.supportFragmentManager.findFragmentByTag("LocalitySearchFragment")?.view }
        placeSearch.findViewById<TextView>(R.id.searchInputView)!!.text = "Rom"
        waitFor(places) { placeSearch.findViewById<RecyclerView>(R.id.recycler_view)!!.takeIf { it.isShown && it.childCount == 1 } }.getChildAt(0).performClick()
        waitFor(places) { places.findViewById<RecyclerView>(R.id.zone_recycler)?.takeIf { it.childCount == 3 } }
        places.findViewById<View>(R.id.btn_confirm)!!.performClick()
        val filters = Robolectric.buildActivity(FiltersActivity::class.java, shadowOf(places).nextStartedActivity).setup().get()
        waitFor(filters) { filters.findViewById<View>(R.id.search_action_confirm_button) }.performClick()
        val resultsController = Robolectric.buildActivity(MainActivity::class.java, waitFor(filters) { started(filters, MainActivity::class.java.name) }).setup()
        val results = resultsController.get()
        val page = waitFor(results) { results.supportFragmentManager.fragments.filterIsInstance<SearchResultsFragment>().singleOrNull()?.takeIf { it.getBinding().resultsSheet.resultsCountText.text.toString() == "2 results" } }
        page.getBinding().saveSearchButton.performClick()
        val sheet = waitFor(results) { results.supportFragmentManager.fragments.filterIsInstance<SaveSearchBottomSheet>().singleOrNull()?.takeIf { it.view != null } }
        sheet.requireBinding().searchNameInput.setText("Case a Roma")
        sheet.requireBinding().saveButton.performClick()
        waitFor { searchRows(user.id!!, "name, status").takeIf { it == listOf(listOf("Case a Roma", 4)) } }

        // Its editor, from the Searches page's edit button, takes a new name; in the background the system ends the app and
        // later restores the editor with the name typed. Its X then stores the new name, on the device and the server.
        activity.binding.bottomNavigation.findViewById<View>(R.id.bottombar_favouritesfragment)!!.performClick()
        idle()
        val tabs = activity.supportFragmentManager.fragments.single { it.isVisible } as TabsFragment
        tabs.binding.tabLayoutNav.getTabAt(1)!!.select()
        val list = waitFor { tabs.childFragmentManager.fragments.filterIsInstance<SearchesListFragment>().firstOrNull()?.view }
        waitFor(activity) { list.findViewById<View>(R.id.imageViewEditOrDelete)?.takeIf { it.isShown } }.performClick()
        val editorIntent = waitFor { started(activity, EditSearchActivity::class.java.name) }
        val editing = Robolectric.buildActivity(EditSearchActivity::class.java, editorIntent).setup()
        val editor = editing.get().supportFragmentManager.fragments.single() as EditSearchFragment
        assertEquals("Case a Roma", waitFor { editor.binding.textInputEditTextSearchName.text?.toString()?.ifEmpty { null } })
        editor.binding.textInputEditTextSearchName.setText("Case in vendita a Roma")
        val saved = Bundle()
        editing.pause().stop().saveInstanceState(saved).destroy()
        val restoring = Robolectric.buildActivity(EditSearchActivity::class.java, editorIntent).setup(saved)
        val restored = restoring.get().supportFragmentManager.fragments.single() as EditSearchFragment
        assertEquals("Case in vendita a Roma", waitFor(restoring.get()) { restored.binding.textInputEditTextSearchName.text?.toString()?.ifEmpty { null } })
        (0 until restored.binding.toolbar.childCount).map { restored.binding.toolbar.getChildAt(it) }.single { it is ImageButton }.performClick()
        waitFor { restoring.get().isFinishing.takeIf { it } }
        assertEquals(listOf(listOf("Case in vendita a Roma")), searchRows(user.id!!, "name"))
        assertTrue("\"name\":\"Case in vendita a Roma\"" in URL(base + "b2c/v1/users/${user.uuid}/searches").readText())
        // The user logs out and the search is dropped: the app's singletons (its database too) outlive this test's application.
        Dependencies.credentialsStore(context).run { swapUsers(findCurrentUser(), anonymousUser()) }
        MiveniaDb.getInstance(context).openHelper.writableDatabase.delete("Search", "user_id = ?", arrayOf<Any?>(user.id))
        restoring.pause().stop().destroy()
        resultsController.pause().stop().destroy()
        main.pause().stop().destroy()
    }

    /** The texts shown under [view]. */
    private fun texts(view: View): List<String> = (view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { texts(group.getChildAt(it)) } }
        ?: listOfNotNull((view as? TextView)?.takeIf { it.isShown }?.text?.toString())

    /** [view] and the views under it. */
    private fun allViews(view: View): List<View> = listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { allViews(group.getChildAt(it)) } } ?: emptyList())

    /** The titles of the searches listed under [view]. */
    private fun titles(view: View): List<String> = (view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { titles(group.getChildAt(it)) } }
        ?: listOfNotNull((view as? TextView)?.takeIf { it.id == R.id.recentSearchTitle }?.text?.toString())

    /** The [columns] of the stored searches of [userId], each as its column's type. */
    private fun searchRows(userId: Long, columns: String): List<List<Any?>> =
        MiveniaDb.getInstance(context).openHelper.readableDatabase.query("SELECT $columns FROM Search WHERE user_id = ?", arrayOf<Any?>(userId)).use { cursor ->
            buildList { while (cursor.moveToNext()) add((0 until cursor.columnCount).map { if (cursor.getType(it) == Cursor.FIELD_TYPE_INTEGER) cursor.getInt(it) else cursor.getString(it) }) }
        }

    /** Idles the main looper until [read] gives a value (the app saves and reads off the main thread), laying out [activity]'s screen. */
    private fun <T : Any> waitFor(activity: Activity? = null, read: () -> T?): T {
        repeat(300) {
            idle()
            activity?.window?.decorView?.let { layOut(it) }
            runCatching(read).getOrNull()?.let { return it }
            Thread.sleep(100)
        }
        return read()!!
    }

    private fun layOut(view: View) {
        generateSequence(listOf(view)) { level -> level.filterIsInstance<ViewGroup>().flatMap { group -> (0 until group.childCount).map { group.getChildAt(it) } }.ifEmpty { null } }.flatten().forEach { it.forceLayout() }
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 1080, 1920)
    }

    private fun idle() {
        repeat(3) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
    }
}
