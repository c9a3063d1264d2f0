package ads.list

import ad.data.model.AdResponse
import ad.data.model.AdSearchTransformer
import ad2.AdRepository2
import android.content.DialogInterface
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import android.view.View.MeasureSpec.EXACTLY
import androidx.concurrent.futures.ResolvableFuture
import androidx.work.Configuration
import androidx.work.Data
import androidx.work.ForegroundUpdater
import androidx.work.ListenableWorker
import androidx.work.ProgressUpdater
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import androidx.preference.PreferenceManager
import app.ad.AdTask
import app.ad.datasource.AdDataSource
import app.advertiser.ContactAdvertiserJobsTest.Companion.tapByFinger
import app.advertiser.ContactAdvertiserJobsTest.Companion.waitFor
import app.note.NoteFragment
import app.auth.LoginDependencies
import app.di.getInstance
import app.inject.Dependencies
import app.registration.RegistrationFormModel
import app.tabs.TabsFragment
import app.usecase.Success
import it.mivenia.android.LaunchActivityTest
import com.google.android.gms.internal.measurement.s1_2
import it.mivenia.android.MainActivity
import it.mivenia.android.R
import it.mivenia.android.ad.detail.notes.presentation.NoteActivity
import it.mivenia.android.ad.domain.model.Ad
import it.mivenia.android.database.MiveniaDb
import it.mivenia.android.model.entity.User
import it.mivenia.android.presentation.n
import it.mivenia.android.sync.SyncWorker
import it.mivenia.android.sync.workers.RenveLioCollectionWorker
import java.net.URL
import java.time.Duration
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import limits.PageLimit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import request.RegistrationRequest
import server.ListingsServer

@RunWith(LaunchActivityTest.DeviceStart::class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
class CollectionsTest {

    private val context = RuntimeEnvironment.getApplication()
    private val base by lazy { PreferenceManager.getDefaultSharedPreferences(context).getString("config_website_base_url", null)!! }

    @Test
    fun aNamedCollectionIsCreatedASecondOfTheSameNameIsRefusedASavedAdIsAddedToItAndRemovedAndTheCollectionIsOpenedAndDeleted() {
        val registration = LoginDependencies().apply {
            linkConfig = Dependencies.linkConfig(context)
            credentialsStore = Dependencies.credentialsStore(context)
        }
        val form = RegistrationFormModel(null, "Ada", "Rossi", "ada@example.com", null, "s3cret!Pass", null, false, false)
        assertTrue(runBlocking { registration.register(RegistrationRequest(form)) } is Success)
        val user = Dependencies.credentialsStore(context).findCurrentUser() as User
        // Ad 1002 saved (the heart's path).
        val repository = s1_2.n(context, PageLimit(0))
        val ad = (runBlocking { repository.fetchAdsByIds(longArrayOf(1002), AdSearchTransformer) } as Success<*>).value as List<*>
        AdTask(repository, AdResponse(ad.single() as Ad, 4, null), user).execute(null)
        val screen = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = screen.get()
        main.binding.bottomNavigation.findViewById<View>(R.id.bottombar_favouritesfragment)!!.performClick()

        // The saved ads list's title counts them; tapped, it opens the collections sheet, whose add button opens the
        // new-collection sheet: "Mare" is created, a second "mare" refused.
        var list = savedList(main)
        assertEquals("1 saved ad", list.requireBinding().listContainer.adListView.getAdsListName().text.toString())
        for (name in listOf("Mare", "mare")) {
            list.requireBinding().listContainer.adListView.getCollectionTitleLayout().performClick()
            idle()
            clickOn { it.isEmpty() }
            idle()
            composeNodes().first { it.config.getOrNull(SemanticsActions.SetText) != null }.config[SemanticsActions.SetText].action!!(AnnotatedString(name))
            idle()
            clickOn { "Save" in it }
            repeat(300) { if (list.parentFragmentManager.findFragmentByTag("CreateAdsCollectionFragment") != null && (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing != true) { idle(); Thread.sleep(100) } }
        }
        assertTrue((ShadowDialog.getLatestDialog() as AlertDialog).isShowing)
        ShadowDialog.getLatestDialog().dismiss()
        clickOn { "Cancel" in it }
        idle()

        val collections = URL(base + "b2c/v1/users/properties-collections").readText()
        val uuids = Regex("\"uuid\":\"([^\"]+)\",\"name\":\"([^\"]+)\"").findAll(collections).map { it.groupValues[1] to it.groupValues[2] }.toList()
        assertEquals(1, uuids.size)
        val local = MiveniaDb.getInstance(context).openHelper.readableDatabase
            .query("SELECT collectionId, name, user_id FROM RenveLioCollection").use { cursor ->
                buildList { while (cursor.moveToNext()) add(Triple(cursor.getString(0), cursor.getString(1), cursor.getLong(2))) }
            }
        assertEquals(listOf(Triple(uuids.single().first, "Mare", user.id)), local)
        assertEquals("Mare", list.requireBinding().listContainer.adListView.getAdsListName().text.toString())
        // Empty, "Mare" shows its title over its empty view: its "Delete" asks first, and Cancel keeps it. (The signed-in
        // user's main screen shows its notice over the screen once, a tooltip: the back key closes it.)
        main.tooltipView?.takeIf { it.isShown }?.let { main.onBackPressedDispatcher.onBackPressed() }
        tapByFinger(main, list.requireBinding().listContainer.adListView.getDeleteCollectionButton())
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()

        // The empty "Mare" leads back to the saved ads (its empty view's button); there the ad's collections button opens the
        // sheet of the collections, which lists "Mare" with its ads count: the ad is put in it, then taken out, then put in again.
        val savedAds = list.requireBinding().listContainer.adListView.binding.emptyView.findViewById<Button>(R.id.checkbox_group)!!
        repeat(300) { if (!savedAds.isShown || savedAds.text.toString() != "Saved ads") { idle(); Thread.sleep(100) } }
        savedAds.performClick()
        val uuid = uuids.single().first
        for (add in listOf(true, false, true)) {
            list = savedList(main)
            list.requireView().run { measure(1080 or EXACTLY, 1920 or EXACTLY); layout(0, 0, 1080, 1920) }
            list.adsRecyclerView.getChildAt(0).findViewById<View>(R.id.add_to_collection_action_btn)!!.takeIf { it.isShown }!!.performClick()
            repeat(300) { if (composeNodes().none { "Mare (${if (add) 0 else 1})" in texts(it) }) { idle(); Thread.sleep(100) } }
            clickOn { "Mare (${if (add) 0 else 1})" in it }
            idle()
            // The sheet's save button.
            clickOn { it == listOf("Save") }
            repeat(300) { if (list.parentFragmentManager.fragments.any { it is MapBottomSheetFragment }) { idle(); Thread.sleep(100) } }
            val references = URL(base + "b2c/v1/users/properties-collections/references?offset=0&limit=20").readText()
            assertEquals(if (add) "[\"$uuid\"]" else "[]", Regex("\"adId\":1002,\"collections\":(\\[[^]]*])").find(references)!!.groupValues[1])
            val links = MiveniaDb.getInstance(context).openHelper.readableDatabase.query("SELECT adId FROM RenveLioCollectionAdDetailCrossRef").use { it.count }
            assertEquals(if (add) 1 else 0, links)
            // Put in the collection, the row's collections button shows it so (the sheet's result).
            val icon = { shadowOf((list.adsRecyclerView.getChildAt(0) as AdListingView).binding.addToCollectionActionBtn.drawable).createdFromResId }
            repeat(300) { if (add && icon() != R.drawable.ad_listing_view_icon) { idle(); list.requireView().run { measure(1080 or EXACTLY, 1920 or EXACTLY); layout(0, 0, 1080, 1920) }; Thread.sleep(100) } }
            if (add) assertEquals(R.drawable.ad_listing_view_icon, icon())
        }

        // Ad 1003 saved too; "Mare" picked (the select sheet's result) lists only its ad under its name, and its delete
        // button's dialog deletes it on the server and the device, after which all the saved ads show again.
        val other = (runBlocking { repository.fetchAdsByIds(longArrayOf(1003), AdSearchTransformer) } as Success<*>).value as List<*>
        AdTask(repository, AdResponse(other.single() as Ad, 4, null), user).execute(null)
        repeat(300) { if (ListingsServer.running!!.store.let { synchronized(it) { it.savedAds.values.none { ads -> "1003" in ads } } }) { idle(); Thread.sleep(100) } }
        // A fresh device: its saved ads, collections and links are dropped; the sync workers, made by the app's work
        // configuration's factory, bring them back from the server.
        val database = MiveniaDb.getInstance(context).openHelper.writableDatabase
        for (table in listOf("AdDetail", "RenveLioCollection", "RenveLioCollectionAdDetailCrossRef")) database.delete(table, null, null)
        val configuration = (context as Configuration.Provider).workManagerConfiguration
        val work = { workers: List<Class<*>> ->
            for (worker in workers) {
                val parameters = WorkerParameters(UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0,
                    configuration.executor, WorkManagerTaskExecutor(configuration.executor), configuration.workerFactory,
                    ProgressUpdater { _, _, _ -> ResolvableFuture.create<Void>().apply { set(null) } },
                    ForegroundUpdater { _, _, _ -> ResolvableFuture.create<Void>().apply { set(null) } })
                assertEquals(ListenableWorker.Result.success(), configuration.workerFactory.createWorkerWithDefaultFallback(context, worker.name, parameters)!!.startWork().get(30, TimeUnit.SECONDS))
            }
        }
        work(listOf(SyncWorker::class.java, RenveLioCollectionWorker::class.java))
        assertEquals(listOf("1002" to 4, "1003" to 4), database.query("SELECT remote_id, status FROM AdDetail ORDER BY remote_id").use { cursor -> buildList { while (cursor.moveToNext()) add(cursor.getString(0) to cursor.getInt(1)) } })
        // The device store follows the user's saved ads, up to the number asked for: here both.
        val dao = (((repository.diskDataSource as AdRepository2).dataSource as Any) as AdDataSource).dao
        assertEquals(listOf("1002", "1003"), runBlocking { dao.observeByStatusAndUser(4, 2, user.id!!).first() }.mapNotNull { it.remoteId }.sorted())
        assertEquals(listOf(uuid to "Mare"), database.query("SELECT collectionId, name FROM RenveLioCollection").use { cursor -> buildList { while (cursor.moveToNext()) add(cursor.getString(0) to cursor.getString(1)) } })
        assertEquals(1, database.query("SELECT adId FROM RenveLioCollectionAdDetailCrossRef").use { it.count })
        // The title's sheet lists "Mare" with its ad; picked, the list shows only its ad under its name.
        list = savedList(main)
        list.requireBinding().listContainer.adListView.getCollectionTitleLayout().performClick()
        repeat(300) { if (composeNodes().none { "Mare (1)" in texts(it) }) { idle(); Thread.sleep(100) } }
        clickOn { "Mare (1)" in it }
        repeat(300) { if (list.adAdapter.currentList.map { (it as AdUiModel).ad?.title } != listOf("Bilocale sui Navigli") || list.requireBinding().listContainer.adListView.getAdsListName().text.toString() != "Mare") { idle(); Thread.sleep(100) } }
        assertEquals(listOf("Bilocale sui Navigli"), list.adAdapter.currentList.map { (it as AdUiModel).ad?.title })
        val view = list.requireBinding().listContainer.adListView
        assertEquals("Mare", view.getAdsListName().text.toString())
        // The title's sheet, "Collections", leads back to all the saved ads, then to "Mare" again.
        for ((row, count) in listOf("Saved ads (2)" to 2, "Mare (1)" to 1)) {
            view.getCollectionTitleLayout().performClick()
            repeat(300) { if (composeNodes().none { row in texts(it) }) { idle(); Thread.sleep(100) } }
            val shown = composeNodes().flatMap { node -> node.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList() }
            assertEquals(listOf("Collections", "Saved ads (2)", "Mare (1)"), shown.filter { it in listOf("Map", "Collections", "Saved ads (2)", "Mare (1)") })
            clickOn { row in it }
            repeat(300) { if (list.adAdapter.currentList.size != count) { idle(); Thread.sleep(100) } }
            assertEquals(count, list.adAdapter.currentList.size)
        }
        tapByFinger(main, view.getDeleteCollectionButton())
        val confirm = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(listOf("Delete collection?", "The collection Mare will be deleted. Its ads stay in your saved ads."),
            listOf(androidx.appcompat.R.id.alertTitle, android.R.id.message).map { confirm.findViewById<android.widget.TextView>(it)!!.text.toString() })
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        repeat(300) { if (list.adAdapter.currentList.size != 2 || view.getAdsListName().text.toString() != "2 saved ads" || MiveniaDb.getInstance(context).openHelper.readableDatabase.query("SELECT * FROM RenveLioCollection").use { it.count } != 0) { idle(); Thread.sleep(100) } }
        assertFalse(URL(base + "b2c/v1/users/properties-collections").readText().contains(uuid))
        assertEquals(0, MiveniaDb.getInstance(context).openHelper.readableDatabase.query("SELECT * FROM RenveLioCollection").use { it.count })
        assertEquals(2, list.adAdapter.currentList.size)
        assertEquals("2 saved ads", view.getAdsListName().text.toString())
        // A note saved from the second row's note button shows on that row alone once the list, started again after the
        // note screen, has taken its states (the rows as they stay for a second); deleted there, it shows on neither row.
        // Saved, the next sync sends it to the server, and a fresh device's sync brings it back to its row.
        val text = "Chiedere se ammessi animali"
        val shownTexts = { row: Int -> views(list.adsRecyclerView.getChildAt(row)).filter { it is TextView && it.isShown }.map { (it as TextView).text.toString() } }
        for (saved in listOf(true, false)) {
            tapByFinger(main, list.adsRecyclerView.getChildAt(1).findViewById(R.id.add_notes_action_btn)!!)
            val asked = generateSequence { shadowOf(main).nextStartedActivityForResult }.first { it.intent.component?.className == NoteActivity::class.java.name }
            screen.pause().stop()
            val noteScreen = Robolectric.buildActivity(NoteActivity::class.java, asked.intent).setup().get()
            val field = noteScreen.supportFragmentManager.fragments.filterIsInstance<NoteFragment>().single().binding.noteInputEditText
            if (saved) field.setText(text) else waitFor(noteScreen) { field.text.toString().takeIf { it == text } }
            shadowOf(noteScreen).clickMenuItem(if (saved) R.id.menu_save_note else R.id.menu_delete_note)
            waitFor(noteScreen) { noteScreen.takeIf { it.isFinishing } }
            if (saved) {
                work(listOf(SyncWorker::class.java))
                assertEquals(1, Regex("\"hasNote\":true,\"note\":\"$text\"").findAll(URL(base + "b2c/v1/users/${user.uuid}/bookmarks").readText()).count())
                database.delete("AdDetail", null, null)
                work(listOf(SyncWorker::class.java))
            }
            // As Android hands it: the list's screen starts again, takes the note screen's result, then resumes.
            screen.restart()
            shadowOf(main).receiveResult(asked.intent, shadowOf(noteScreen).resultCode, shadowOf(noteScreen).resultIntent)
            screen.resume()
            var since = Long.MAX_VALUE
            waitFor(main) {
                since = if ((text in shownTexts(1)) == saved && text !in shownTexts(0)) minOf(since, System.currentTimeMillis()) else Long.MAX_VALUE
                list.takeIf { System.currentTimeMillis() - since >= 1_000 }
            }
        }
        screen.pause().stop().destroy()
        // The user logs out and the collection and ad are dropped: the app's singletons (its database too) outlive this test's application.
        Dependencies.credentialsStore(context).run { swapUsers(findCurrentUser(), anonymousUser()) }
        MiveniaDb.getInstance(context).openHelper.writableDatabase.delete("RenveLioCollection", "user_id = ?", arrayOf<Any?>(user.id))
        MiveniaDb.getInstance(context).openHelper.writableDatabase.delete("AdDetail", "user_id = ?", arrayOf<Any?>(user.id))
    }

    @Test
    fun thePickersPreviewComposedByTheRuntimeShowsItsTwoSampleCollections() {
        val screen = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        screen.get().setContentView(ComposeView(screen.get()).apply { setContent { CollectionsContent.INSTANCE(currentComposer, 0) } })
        idle()
        assertTrue(composeNodes().flatMap { texts(it) }.containsAll(listOf("Collection 0 name (1)", "Collection 1 name (1)")))
        screen.pause().stop().destroy()
    }

    /** The saved ads list of the main screen's saved ads tab, once it lists its ads. */
    private fun savedList(main: MainActivity): AdsListFragment {
        var list: AdsListFragment? = null
        repeat(300) {
            list = main.supportFragmentManager.fragments.filterIsInstance<TabsFragment>().singleOrNull()?.childFragmentManager?.fragments
                ?.filterIsInstance<AdsListContainerFragment>()?.singleOrNull()?.childFragmentManager?.findFragmentByTag("AdsListFragment") as AdsListFragment?
            if (list?.view != null && list!!.adAdapter.currentList.isNotEmpty()) return list!!
            idle()
            Thread.sleep(100)
        }
        return list!!
    }

    /** The nodes of the sheets and dialogs drawn with Compose that are shown. */
    private fun composeNodes(): List<SemanticsNode> = ShadowDialog.getShownDialogs().filter { it.isShowing }
        .flatMap { dialog -> views(dialog.window!!.decorView).filterIsInstance<ViewRootForTest>() }
        .flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }

    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())

    /** The texts shown in [node] and its children. */
    private fun texts(node: SemanticsNode): List<String> =
        (node.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) + node.children.flatMap { texts(it) }

    /** Taps the last control shown whose texts [match]. */
    private fun clickOn(match: (List<String>) -> Boolean) =
        composeNodes().last { it.config.getOrNull(SemanticsActions.OnClick) != null && match(texts(it)) }.config[SemanticsActions.OnClick].action!!()

    private fun idle() {
        repeat(3) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
    }
}
