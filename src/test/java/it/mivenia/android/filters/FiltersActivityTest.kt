package it.mivenia.android.filters

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.analytics2.EntryPoint
import app.callbacks.FiltersResultInput
import app.map.model2.MapHelper
import app.navigation.ListingExtra
import app.note.MultiResultContract
import app.ui.model2.FromNewSearch
import com.google.android.gms.internal.measurement.t1_2
import it.mivenia.android.LaunchActivityTest
import it.mivenia.android.MainActivity
import it.mivenia.android.R
import it.mivenia.android.filters.presentation.FiltersActivity
import it.mivenia.android.search.data.entity.Search
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import search2.KotlinFiltersRuntimeEnvironment

/** From a search's results, the filters screen sets two filters and shows the server's count of the matching listings. */
@RunWith(LaunchActivityTest.DeviceStart::class)
class FiltersActivityTest {

    private fun idle() = repeat(10) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) }

    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    private fun texts(activity: Activity) = views(activity.window.decorView).filterIsInstance<TextView>().map { it.text.toString() }

    private fun nodes(view: View): List<SemanticsNode> = when (view) {
        is ViewRootForTest -> generateSequence(listOf(view.semanticsOwner.unmergedRootSemanticsNode)) { level ->
            level.flatMap { it.children }.ifEmpty { null }
        }.flatten().toList()
        is ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Taps the [index]th element of the picker showing [text]. */
    private fun tap(picker: Activity, text: String, index: Int = 0) {
        val node = nodes(picker.window.decorView)
            .filter { it.config.getOrNull(SemanticsProperties.Text)?.joinToString { t -> t.text } == text }[index]
        generateSequence(node) { it.parent }.first { it.config.contains(SemanticsActions.OnClick) }
            .config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    /** Taps the filter row titled [title], picks [choices] in the picker it opens and hands the picker's result back. */
    private fun setFilter(filters: FiltersActivity, title: String, vararg choices: String) {
        val row = views(filters.window.decorView).filterIsInstance<TextView>().first { it.text == title }
        generateSequence(row as View) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        idle()
        val started = shadowOf(filters).nextStartedActivityForResult
        @Suppress("UNCHECKED_CAST")
        val pickerClass = Class.forName(started.intent.component!!.className) as Class<Activity>
        val picker = Robolectric.buildActivity(pickerClass, started.intent).setup().get()
        idle()
        choices.forEach { tap(picker, it) }
        tap(picker, "Confirm")
        shadowOf(filters).receiveResult(started.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        idle()
    }

    @Test
    fun setsTwoFiltersAndShowsTheServersCountOfTheMatchingListings() {
        val context = RuntimeEnvironment.getApplication()
        // The search of the results page: the listings on sale in Milan (two in the server's data).
        val milan = MapHelper.parseLocation(Search(filters = mapOf("luogo" to """{"id":"8042","type":"city","list":""}""")), "Milano")
        val form = KotlinFiltersRuntimeEnvironment(context, t1_2.q(context)).apply { loadSearch(null); applyLocation(milan) }
        val search = Search(filters = LinkedHashMap(form.runtime.toQuery().params))
        val intent = MultiResultContract(1).createIntent(context, FiltersResultInput(search, EntryPoint.SearchResultsList))
        val filters = Robolectric.buildActivity(FiltersActivity::class.java, intent).setup().get()
        idle()
        val confirm = filters.findViewById<TextView>(R.id.search_action_confirm_button)!!
        assertEquals(
            listOf("Filters", "Property type", "Any", "Price", "Any", "Surface", "Any", "Rooms", "Any", "Bathrooms", "Any", "2 ads"),
            texts(filters).filter { it.isNotEmpty() },
        )

        setFilter(filters, "Price", "EUR 30.000")
        setFilter(filters, "Bathrooms", "2+")

        assertEquals("1 ad", confirm.text.toString())
        confirm.performClick()
        idle()
        // Confirming opens the results of the new search on the main screen.
        val results = shadowOf(filters).nextStartedActivity
        assertEquals(MainActivity::class.java.name, results.component?.className)
        val newSearch = (results.getParcelableExtra<ListingExtra>("main_extra_args")!!.listingLoadParams as FromNewSearch).search
        assertEquals(listOf("8042", "30000", "2"), listOf(MapHelper.parseLocation(newSearch, null)?.id, newSearch.filters!!["prezzo_da"], newSearch.filters!!["bagni"]).map { it.toString() })
    }
}
