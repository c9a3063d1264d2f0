package ad.detail

import ad2.AdRepository2
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.children
import androidx.appcompat.app.ActionBar
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.ad.datasource.AdDataSource
import app.advertiser.ContactAdvertiserJobsTest.Companion.openListingFromThePlaceSearch
import app.advertiser.ContactAdvertiserJobsTest.Companion.openListingFromTheResults
import app.advertiser.ContactAdvertiserJobsTest.Companion.openResultsFromThePlaceSearch
import app.advertiser.ContactAdvertiserJobsTest.Companion.started
import app.advertiser.ContactAdvertiserJobsTest.Companion.scrollIntoView
import app.advertiser.ContactAdvertiserJobsTest.Companion.tapByFinger
import app.advertiser.ContactAdvertiserJobsTest.Companion.texts
import app.advertiser.ContactAdvertiserJobsTest.Companion.waitFor
import app.auth.LoginDependencies
import app.inject.Dependencies
import app.lanmeren.listeners.IconButtonView
import app.note.NoteFragment
import app.registration.RegistrationFormModel
import app.tabs.TabsFragment
import app.usecase.Success
import com.google.android.gms.internal.measurement.s1_2
import com.google.android.gms.maps.CameraUpdateFactory
import ui.adcard.AdCardView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import it.mivenia.android.LaunchActivityTest
import it.mivenia.android.R
import it.mivenia.android.ad.detail.map.presentation.AdMapSectionView
import it.mivenia.android.mobileservices.maps.google.GoogleMapView
import it.mivenia.android.ad.detail.notes.presentation.NoteActivity
import it.mivenia.android.ad.detail.presentation.AdDetailActivity
import it.mivenia.android.ad.domain.model.Ad
import it.mivenia.android.ad.detail.presentation.AdDetailSlidingActivity
import it.mivenia.android.presentation.n
import java.lang.reflect.Proxy
import kotlin.concurrent.thread
import kotlinx.coroutines.runBlocking
import limits.PageLimit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import request.RegistrationRequest
import search.results.SearchResultsFragment
import server.ListingsServer

/** The detail of listing 1008 as a user reaches it: the place search, Rome's results and the first row's photo. */
@RunWith(LaunchActivityTest.DeviceStart::class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
class AdDetailFromResultsTest {

    private val context = RuntimeEnvironment.getApplication()

    private fun AdDetailSlidingActivity.detail() = supportFragmentManager.fragments.filterIsInstance<AdDetailFragment>().single()

    private fun AdDetailFragment.heart() = (binding.toolbar.favoriteItem!!.actionView as IconButtonView).binding.actionButtonView as View

    /** The colour the heart shows (its placeholder art is one solid shape a state). */
    private fun AdDetailFragment.heartColor() = ((heart() as ImageView).drawable.current as GradientDrawable).color!!.defaultColor

    /** Ada Rossi registers, and is signed in. */
    private fun signUp() {
        val registration = LoginDependencies().apply {
            linkConfig = Dependencies.linkConfig(context)
            credentialsStore = Dependencies.credentialsStore(context)
        }
        val form = RegistrationFormModel(null, "Ada", "Rossi", "ada@example.com", null, "s3cret!Pass", null, false, false)
        assertTrue(runBlocking { registration.register(RegistrationRequest(form)) } is Success)
    }

    /** The signed-in user logs out: the app's singletons outlive this test's application. */
    @After
    fun logOut() {
        Dependencies.credentialsStore(context).run { swapUsers(findCurrentUser(), anonymousUser()) }
    }

    /** The note screen, opened by a click on the note section of [detail]. */
    private fun openNote(detail: AdDetailSlidingActivity): Pair<NoteActivity, NoteFragment> {
        val note = detail.detail().requireView().findViewWithTag<View>(AdSectionType.NOTE)!!.findViewById<View>(R.id.note_container)!!
        scrollIntoView(detail, note)
        tapByFinger(detail, note)
        val screen = Robolectric.buildActivity(NoteActivity::class.java, waitFor(detail) { started(detail, NoteActivity::class.java.name) }).setup().get()
        return screen to screen.supportFragmentManager.fragments.filterIsInstance<NoteFragment>().single()
    }

    @Test
    fun aResultsRowOpensTheFullDetailWithItsSectionsShareAndHeart() {
        // The results are headed by their place and their count; "Map" closes the list that "Show list" opened, and "Show
        // list" opens it again.
        val results = openResultsFromThePlaceSearch()
        assertEquals(listOf("Roma", "2  for sale"), texts(results.findViewById(R.id.polymorphic_view)!!))
        // They open half open: the first row shows under the sheet's header, in the upper three quarters of the screen.
        val page = results.supportFragmentManager.fragments.filterIsInstance<SearchResultsFragment>().single()
        assertEquals(BottomSheetBehavior.STATE_HALF_EXPANDED, page.bottomSheetBehavior!!.state)
        val header = page.getBinding().resultsSheet.sheetHeader
        val firstRow = results.findViewById<RecyclerView>(R.id.ads_view)!!.getChildAt(0)!!
        val rowTop = IntArray(2).also(firstRow::getLocationInWindow)[1]
        assertTrue("first row at $rowTop", firstRow.isShown && rowTop >= IntArray(2).also(header::getLocationInWindow)[1] + header.height && rowTop < 1920 * 3 / 4)
        for (button in listOf(R.id.menu_item_detail, R.id.filter_button_secondary, R.id.menu_item_detail)) {
            tapByFinger(results, results.findViewById(button)!!)
            waitFor(results) { results.findViewById<View>(button)!!.takeIf { button != R.id.menu_item_detail || !it.isShown } }
        }
        val activity = openListingFromTheResults(results)
        val detail = activity.detail()
        assertTrue("5 locali · 150 m² · 2 bagni" in texts(detail.binding.toolbar))
        // The toolbar's title block is hidden while the photo shows; a tab's tap collapses the bar, and the block shows.
        val titleBlock = detail.binding.toolbar.progressView
        assertFalse(titleBlock.isShown)
        tapByFinger(activity, detail.binding.tabs.getTabAt(1)!!.view)
        waitFor(activity) { titleBlock.takeIf { detail.toolbarOffset == 0 && it.isShown } }
        // The summary's price is drawn in a colour a user sees, the theme's, not a transparent one.
        val price = detail.requireView().findViewById<View>(R.id.summary)!!.findViewById<TextView>(R.id.price_text)!!
        assertEquals("€ 1.150.000", price.text.toString())
        assertTrue(Color.alpha(price.currentTextColor) > 0)
        val sections = detail.binding.layout.layoutRoot.children.mapNotNull { it.tag as? AdSectionType }.toList()
        assertTrue(sections.toString(), sections.containsAll(listOf(AdSectionType.DESCRIPTION, AdSectionType.MAIN_FEATURES, AdSectionType.SURFACE,
            AdSectionType.DETAIL_COSTS, AdSectionType.MORTGAGE, AdSectionType.ENERGY_CLASS, AdSectionType.MAP, AdSectionType.AGENCY)))
        assertTrue(detail.binding.toolbar.favoriteItem!!.isVisible)

        tapByFinger(activity, (detail.binding.toolbar.shareItem!!.actionView as IconButtonView).binding.actionButtonView as View)
        // Share hands on the listing's share text, "typology · price · surface" over its page, and its first photo saved.
        val shared = waitFor(activity) { started(activity, Intent.ACTION_CHOOSER) }.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT)!!, shared.getStringExtra(Intent.EXTRA_TEXT)!!.matches(Regex("Appartamento · €1,150,000 · 150m²\nhttp://127\\.0\\.0\\.1:\\d+/annunci/1008/")))
        val photo = shared.getParcelableExtra(Intent.EXTRA_STREAM, android.net.Uri::class.java)!!
        assertTrue(photo.toString(), photo.toString().startsWith("content://it.mivenia.android.fileprovider/cache/shared_images/"))
        // The toolbar's arrow leaves the detail.
        tapByFinger(activity, detail.binding.toolbar.children.filterIsInstance<ImageButton>().single { it.drawable === detail.binding.toolbar.navigationIcon })
        waitFor(activity) { activity.takeIf { it.isFinishing } }
    }

    /** A stand-in of the maps interface [type], in this test alone: each call answers nothing, or a stand-in of the interface it gives. */
    private fun mapsStandIn(type: Class<*>): Any = Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, _ ->
        when {
            method.name == "toString" -> type.simpleName
            method.returnType == java.lang.Boolean.TYPE -> false
            method.returnType == Integer.TYPE -> 0
            method.returnType.isInterface -> mapsStandIn(method.returnType)
            else -> null
        }
    }

    @Test
    fun theVillasCoworkingSpacesShowAsCardsAndItsMapSectionOpensOverTheDetailUntilItsCloseIcon() {
        // The villa 1006, the second of Rome's results.
        val results = openResultsFromThePlaceSearch()
        tapByFinger(results, results.findViewById(R.id.menu_item_detail)!!)
        val list = results.findViewById<RecyclerView>(R.id.ads_view)!!
        val row = waitFor(results) { list.children.singleOrNull { "€ 1.650.000" in texts(it) } }
        val photo = (row.findViewById<ViewPager2>(R.id.gallery_image_card_view)!!.getChildAt(0) as RecyclerView).getChildAt(0)
        scrollIntoView(results, photo)
        tapByFinger(results, photo)
        val activity = Robolectric.buildActivity(AdDetailSlidingActivity::class.java, waitFor(results) { started(results, AdDetailSlidingActivity::class.java.name) }).setup().get()
        val detail = activity.detail()
        // Its coworking spaces, read with the full detail: one card each, with its price, name and capacity.
        val coworking = waitFor(activity) { detail.requireView().findViewWithTag<ViewGroup>(AdSectionType.COWORKING_SECTIONS) }
        assertTrue(texts(coworking).toString(), texts(coworking).containsAll(listOf("€ 300/mese", "Postazione nella dépendance", "1 persona", "€ 1.100/mese", "4 persone")))

        // The map section's button opens the map over the detail, with its address as the title and a close icon in place
        // of the arrow, the contact buttons hidden; the close icon gives the detail back. Play
        // services' camera updates, which the section makes as it opens, come from a stand-in of their delegate.
        val cameraUpdates = CameraUpdateFactory::class.java.methods.single { it.name == "zza" && it.parameterTypes.size == 1 }
        cameraUpdates.invoke(null, mapsStandIn(cameraUpdates.parameterTypes[0]))
        val map = detail.requireView().findViewWithTag<AdMapSectionView>(AdSectionType.MAP)!!
        val open = map.findViewById<View>(R.id.first_button)!!
        scrollIntoView(activity, open)
        val page = detail.binding.content.scrollView
        // The page as it was: its scroll and the map section's height.
        val shown = page.scrollY to map.height
        tapByFinger(activity, open)
        waitFor(activity) { map.takeIf { it.isExpanded && activity.supportActionBar!!.title?.toString() == "Viale Europa 200, EUR, Roma (RM)" } }
        assertTrue(activity.supportActionBar!!.displayOptions and ActionBar.DISPLAY_SHOW_TITLE != 0)
        // The map's frame fills the page under the app bar, on the screen, and the address above it reads whole.
        fun top(view: View) = IntArray(2).also(view::getLocationInWindow)[1]
        val frame = generateSequence(listOf<View>(map)) { level -> level.flatMap { (it as? ViewGroup)?.children?.toList().orEmpty() }.ifEmpty { null } }.flatten().filterIsInstance<GoogleMapView>().single()
        waitFor(activity) { frame.takeIf { top(it) == top(page) && it.height == page.height } }
        val address = detail.binding.toolbar.children.filterIsInstance<TextView>().single { it.text.toString() == "Viale Europa 200, EUR, Roma (RM)" }
        assertTrue(address.isShown && address.width >= address.paint.measureText(address.text.toString()) && top(address) + address.height <= top(frame))
        assertEquals(View.GONE, detail.binding.contactButtons.visibility)
        fun navigation() = detail.binding.toolbar.children.filterIsInstance<ImageButton>().single { it.drawable === detail.binding.toolbar.navigationIcon }
        tapByFinger(activity, navigation())
        waitFor(activity) { map.takeIf { !it.isExpanded && page.scrollY to it.height == shown } }
        assertEquals(0, activity.supportActionBar!!.displayOptions and ActionBar.DISPLAY_SHOW_TITLE)
        assertEquals(View.VISIBLE, detail.binding.contactButtons.visibility)
        assertFalse(activity.isFinishing)
        // A space's card opens the space's own detail.
        val space = coworking.children.filterIsInstance<AdCardView>().first()
        scrollIntoView(activity, space)
        tapByFinger(activity, space)
        val spaceDetail = waitFor(activity) { started(activity, AdDetailActivity::class.java.name) }
        assertEquals("Postazione nella dépendance", spaceDetail.getParcelableExtra("ad_detail", Ad::class.java)!!.rowTitle)
    }

    @Test
    fun aSavedListingOpenedAgainShowsAFilledHeartAndATapRemovesItOnTheServerAndTheDevice() {
        signUp()
        val results = openResultsFromThePlaceSearch()
        val first = openListingFromTheResults(results)
        val store = ListingsServer.running!!.store
        fun saved() = synchronized(store) { store.savedAds.mapValues { it.value.toSet() } }
        val emptyColor = first.detail().heartColor()
        tapByFinger(first, first.detail().heart())
        waitFor(first) { saved().values.singleOrNull()?.takeIf { "1008" in it } }
        first.finish()

        val again = openListingFromTheResults(results)
        val detail = again.detail()
        assertTrue(detail.isFavourite)
        // The saved heart looks other than the empty one, and looks empty again once removed.
        waitFor(again) { detail.heartColor().takeIf { it != emptyColor } }
        tapByFinger(again, detail.heart())
        waitFor(again) { saved().values.single().takeIf { it.isEmpty() } }
        assertFalse(detail.isFavourite)
        waitFor(again) { detail.heartColor().takeIf { it == emptyColor } }
        val stored = (s1_2.n(context, PageLimit(0)).diskDataSource as AdRepository2).dataSource as AdDataSource
        var status: Int? = null
        thread { status = stored.getAdDetail("1008")?.status }.join()
        assertEquals(0, status!! and 4)
    }

    @Test
    fun aNoteSavedLeftAndOpenedAgainShowsOnTheDetailAndInTheNoteScreen() {
        signUp()
        val results = openResultsFromThePlaceSearch()
        val first = openListingFromTheResults(results)
        tapByFinger(first, first.detail().heart())
        val (screen, note) = openNote(first)
        // The note's texts and field lie under its toolbar.
        assertTrue(note.requireView().findViewById<View>(R.id.parentContainer)!!.top >= note.binding.toolBar.bottom)
        note.binding.noteInputEditText.setText("Chiedere del box auto")
        waitFor(screen) { note.binding.charCount.text.takeIf { it == "479" } }
        shadowOf(screen).clickMenuItem(R.id.menu_save_note)
        waitFor(screen) { screen.takeIf { it.isFinishing } }
        first.finish()

        val again = openListingFromTheResults(results)
        assertTrue("Chiedere del box auto" in texts(again.detail().requireView().findViewWithTag<View>(AdSectionType.NOTE)!!))
        val (reopened, text) = openNote(again)
        waitFor(reopened) { text.binding.noteInputEditText.text.takeIf { it.isNotEmpty() } }
        assertEquals("Chiedere del box auto", text.binding.noteInputEditText.text.toString())
        assertTrue(shadowOf(reopened).optionsMenu.findItem(R.id.menu_delete_note).isVisible)
        again.finish()

        // The saved listing's row on the Saved ads page, right under the page's title, opens the note too, with "Delete
        // note"; back on the page, its title's "Map" takes a finger.
        tapByFinger(results, results.findViewById(R.id.bottombar_favouritesfragment)!!)
        val page = waitFor(results) { results.supportFragmentManager.fragments.filterIsInstance<TabsFragment>().singleOrNull()?.view }
        val title = waitFor(results) { page.findViewById<View>(R.id.collection_title_layout)?.takeIf { it.isShown && "1 saved ad" in texts(it) } }
        val row = waitFor(results) { (title.parent as View).findViewById<RecyclerView>(R.id.ads_view)!!.getChildAt(0) }
        val gap = IntArray(2).also(row::getLocationInWindow)[1] - IntArray(2).also(title::getLocationInWindow)[1] - title.height
        assertTrue("$gap px between the title and the first row", gap in 0..48)
        tapByFinger(results, row.findViewById(R.id.add_notes_action_btn)!!)
        val fromRow = Robolectric.buildActivity(NoteActivity::class.java, waitFor(results) { started(results, NoteActivity::class.java.name) }).setup().get()
        val rowNote = fromRow.supportFragmentManager.fragments.filterIsInstance<NoteFragment>().single()
        assertEquals("Chiedere del box auto", waitFor(fromRow) { rowNote.binding.noteInputEditText.text.toString().ifEmpty { null } })
        assertTrue(shadowOf(fromRow).optionsMenu.findItem(R.id.menu_delete_note).isVisible)
        tapByFinger(fromRow, (0 until rowNote.binding.toolBar.childCount).map { rowNote.binding.toolBar.getChildAt(it) }.first { it is ImageButton })
        waitFor(fromRow) { fromRow.takeIf { it.isFinishing } }
        tapByFinger(results, title.findViewById(R.id.map_button)!!)
    }

    @Test
    fun requestAMortgageOpensTheListingsMortgagePage() {
        val activity = openListingFromThePlaceSearch()
        val mortgage = activity.detail().requireView().findViewWithTag<View>(AdSectionType.MORTGAGE)!!
        val request = mortgage.findViewById<View>(R.id.request_button)!!
        scrollIntoView(activity, request)
        tapByFinger(activity, request)
        val page = waitFor(activity) { started(activity, Intent.ACTION_VIEW) }
        assertEquals(Intent.ACTION_VIEW, page.action)
        assertTrue(page.dataString!!, page.dataString!!.matches(Regex("http://127\\.0\\.0\\.1:\\d+/mortgage")))
    }

    @Test
    fun thePartnerBannersOfTheListingShowInTheDetailAndTheirButtonOpensThePartnersPage() {
        val activity = openListingFromThePlaceSearch()
        val banners = waitFor(activity) { activity.detail().requireView().findViewWithTag<View>(AdSectionType.BANNER_LIST)?.takeIf { "Calcola il tuo mutuo" in texts(it) } }
        assertEquals(listOf("Calcola il tuo mutuo", "Confronta le offerte delle banche per questa casa.", "Scopri"), texts(banners))
        fun views(view: View): List<View> = listOf(view) + ((view as? ViewGroup)?.children?.flatMap { views(it) }?.toList() ?: emptyList())
        // The banners' one button, with no blank button above them.
        val discover = views(banners).filterIsInstance<Button>().single { it.isShown }
        assertEquals("Scopri", discover.text.toString())
        scrollIntoView(activity, discover)
        tapByFinger(activity, discover)
        val page = waitFor(activity) { started(activity, Intent.ACTION_VIEW) }
        assertTrue(page.dataString!!, page.dataString!!.matches(Regex("http://127\\.0\\.0\\.1:\\d+/mortgage/compare")))
    }
}
