package ads.list

import ad.data.model.AdResponse
import ad.data.model.AdSearchTransformer
import android.content.DialogInterface
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import android.view.View
import android.view.View.MeasureSpec.EXACTLY
import androidx.concurrent.futures.ResolvableFuture
import androidx.core.os.bundleOf
import androidx.work.Configuration
import androidx.work.Data
import androidx.work.ForegroundUpdater
import androidx.work.ListenableWorker
import androidx.work.ProgressUpdater
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import androidx.preference.PreferenceManager
import app.ad.AdTask
import app.analytics2.EntryPoint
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
import org.robolectric.shadows.ShadowDialog
import request.RegistrationRequest
import server.ListingsServer

@RunWith(LaunchActivityTest.DeviceStart::class)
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
        val screen = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = screen.get()

        // The new-collection sheet as the saved ads list opens it; its name field hands the name to its view model.
        for (name in listOf("Mare", "mare")) {
            val sheet = CollectionsFragment().apply { arguments = bundleOf("entry_point" to EntryPoint.AdSavedList) }
            sheet.show(main.supportFragmentManager, "CreateAdsCollectionFragment")
            idle()
            sheet.viewModel.onNameChanged(name)
            sheet.viewModel.onCreateClick()
            repeat(300) { if (sheet.isAdded && (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing != true) { idle(); Thread.sleep(100) } }
        }

        val collections = URL(base + "b2c/v1/users/properties-collections").readText()
        val uuids = Regex("\"uuid\":\"([^\"]+)\",\"name\":\"([^\"]+)\"").findAll(collections).map { it.groupValues[1] to it.groupValues[2] }.toList()
        assertEquals(1, uuids.size)
        val local = MiveniaDb.getInstance(context).openHelper.readableDatabase
            .query("SELECT collectionId, name, user_id FROM RenveLioCollection").use { cursor ->
                buildList { while (cursor.moveToNext()) add(Triple(cursor.getString(0), cursor.getString(1), cursor.getLong(2))) }
            }
        assertEquals(listOf(Triple(uuids.single().first, "Mare", user.id)), local)

        // Ad 1002 saved (the heart's path); in the favourites tab its heart opens the collections sheet, which lists "Mare"
        // with its ads count and whether it holds the ad: the ad is put in it, then taken out.
        val repository = s1_2.n(context, PageLimit(0))
        val ad = (runBlocking { repository.fetchAdsByIds(longArrayOf(1002), AdSearchTransformer) } as Success<*>).value as List<*>
        AdTask(repository, AdResponse(ad.single() as Ad, 4, null), user).execute(null)
        main.binding.bottomNavigation.findViewById<View>(R.id.bottombar_favouritesfragment)!!.performClick()
        val uuid = uuids.single().first
        for (add in listOf(true, false, true)) {
            repeat(20) { idle(); Thread.sleep(100) }
            val page = main.supportFragmentManager.fragments.filterIsInstance<TabsFragment>().single().childFragmentManager.fragments.filterIsInstance<AdsListContainerFragment>().single()
            val list = page.childFragmentManager.findFragmentByTag("AdsListFragment") as AdsListFragment
            repeat(300) { if (list.adAdapter.currentList.isEmpty()) { idle(); Thread.sleep(100) } }
            list.requireView().run { measure(1080 or EXACTLY, 1920 or EXACTLY); layout(0, 0, 1080, 1920) }
            list.adsRecyclerView.getChildAt(0).findViewById<View>(R.id.add_to_saved_ads_action_btn)!!.performClick()
            repeat(300) { if (page.childFragmentManager.fragments.filterIsInstance<MapBottomSheetFragment>().singleOrNull()?.viewModel?.value?.uiState?.value?.collectionsAdCountContainsAd.isNullOrEmpty()) { idle(); Thread.sleep(100) } }
            val sheet = page.childFragmentManager.fragments.filterIsInstance<MapBottomSheetFragment>().single()
            assertEquals(listOf(AdsListNameAndAdCountFavoriteId("Mare", if (add) 0 else 1, uuid, !add)), sheet.viewModel.value.uiState.value.collectionsAdCountContainsAd)
            sheet.viewModel.value.onCollectionSelected(uuid, add)
            sheet.viewModel.value.onSaveClick()
            repeat(300) { if (sheet.isAdded) { idle(); Thread.sleep(100) } }
            val references = URL(base + "b2c/v1/users/properties-collections/references?offset=0&limit=20").readText()
            assertEquals(if (add) "[\"$uuid\"]" else "[]", Regex("\"adId\":1002,\"collections\":(\\[[^]]*])").find(references)!!.groupValues[1])
            val links = MiveniaDb.getInstance(context).openHelper.readableDatabase.query("SELECT adId FROM RenveLioCollectionAdDetailCrossRef").use { it.count }
            assertEquals(if (add) 1 else 0, links)
            assertFalse(sheet.isAdded)
        }

        // Ad 1003 saved too; "Mare" picked (the select sheet's result) lists only its ad under its name, and its delete
        // button's dialog deletes it on the server and the device, after which all the saved ads show again.
        val other = (runBlocking { repository.fetchAdsByIds(longArrayOf(1003), AdSearchTransformer) } as Success<*>).value as List<*>
        AdTask(repository, AdResponse(other.single() as Ad, 4, null), user).execute(null)
        repeat(300) { if (ListingsServer.running!!.store.savedAds.values.none { "1003" in it }) { idle(); Thread.sleep(100) } }
        // A fresh device: its saved ads, collections and links are dropped; the sync workers, made by the app's work
        // configuration's factory, bring them back from the server.
        val database = MiveniaDb.getInstance(context).openHelper.writableDatabase
        for (table in listOf("AdDetail", "RenveLioCollection", "RenveLioCollectionAdDetailCrossRef")) database.delete(table, null, null)
        val configuration = (context as Configuration.Provider).workManagerConfiguration
        for (worker in listOf(SyncWorker::class, RenveLioCollectionWorker::class)) {
            val parameters = WorkerParameters(UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0,
                configuration.executor, WorkManagerTaskExecutor(configuration.executor), configuration.workerFactory,
                ProgressUpdater { _, _, _ -> ResolvableFuture.create<Void>().apply { set(null) } },
                ForegroundUpdater { _, _, _ -> ResolvableFuture.create<Void>().apply { set(null) } })
            assertEquals(ListenableWorker.Result.success(), configuration.workerFactory.createWorkerWithDefaultFallback(context, worker.java.name, parameters)!!.startWork().get(30, TimeUnit.SECONDS))
        }
        assertEquals(listOf("1002" to 4, "1003" to 4), database.query("SELECT remote_id, status FROM AdDetail ORDER BY remote_id").use { cursor -> buildList { while (cursor.moveToNext()) add(cursor.getString(0) to cursor.getInt(1)) } })
        assertEquals(listOf(uuid to "Mare"), database.query("SELECT collectionId, name FROM RenveLioCollection").use { cursor -> buildList { while (cursor.moveToNext()) add(cursor.getString(0) to cursor.getString(1)) } })
        assertEquals(1, database.query("SELECT adId FROM RenveLioCollectionAdDetailCrossRef").use { it.count })
        val page = main.supportFragmentManager.fragments.filterIsInstance<TabsFragment>().single().childFragmentManager.fragments.filterIsInstance<AdsListContainerFragment>().single()
        val list = page.childFragmentManager.findFragmentByTag("AdsListFragment") as AdsListFragment
        page.childFragmentManager.setFragmentResult("key_select_ads_collection", bundleOf("selected_ads_collection" to uuid))
        repeat(300) { if (list.adAdapter.currentList.map { (it as AdUiModel).ad?.title } != listOf("Bilocale sui Navigli") || list.requireBinding().listContainer.adListView.getAdsListName().text.toString() != "Mare") { idle(); Thread.sleep(100) } }
        assertEquals(listOf("Bilocale sui Navigli"), list.adAdapter.currentList.map { (it as AdUiModel).ad?.title })
        val view = list.requireBinding().listContainer.adListView
        assertEquals("Mare", view.getAdsListName().text.toString())
        view.getDeleteCollectionButton().performClick()
        idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        repeat(300) { if (list.adAdapter.currentList.size != 2 || MiveniaDb.getInstance(context).openHelper.readableDatabase.query("SELECT * FROM RenveLioCollection").use { it.count } != 0) { idle(); Thread.sleep(100) } }
        assertFalse(URL(base + "b2c/v1/users/properties-collections").readText().contains(uuid))
        assertEquals(0, MiveniaDb.getInstance(context).openHelper.readableDatabase.query("SELECT * FROM RenveLioCollection").use { it.count })
        assertEquals(2, list.adAdapter.currentList.size)
        screen.pause().stop().destroy()
        // The user logs out and the collection and ad are dropped: the app's singletons (its database too) outlive this test's application.
        Dependencies.credentialsStore(context).run { swapUsers(findCurrentUser(), anonymousUser()) }
        MiveniaDb.getInstance(context).openHelper.writableDatabase.delete("RenveLioCollection", "user_id = ?", arrayOf<Any?>(user.id))
        MiveniaDb.getInstance(context).openHelper.writableDatabase.delete("AdDetail", "user_id = ?", arrayOf<Any?>(user.id))
    }

    private fun idle() {
        repeat(3) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
    }
}
