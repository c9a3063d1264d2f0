/*
 * Hosts the picker screen in a ComposeView backed by a factory-built PickerViewModel.
 * bindArguments copies the fragment arguments into a SavedStateHandle under their bundle keys and
 * adds a derived "alignment" entry. Once the view exists, the fragment finishes its activity when
 * the view model's close event fires. On each resume, it sends an analytics event chosen by the
 * activity intent's action.
 */
package app.picker

import analytics.event.CountryPickerEvent
import analytics.event.CurrencyPickerEvent
import analytics.event.LanguagePickerAltEvent
import analytics.event.LanguagePickerEvent
import analytics.event.ThemeModePickerEvent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.d
import app.analytics2.AnalyticsManager
import app.dispatch.LambdaDispatcher
import app.dispatch.ViewModelFactoryProvider
import app.picker2.PickerElement
import app.util3.getParcelableArrayCompat
import app.util3.getSerializableCompat
import app.util3.readParcelable
import it.mivenia.android.search.data.entity.Search
import kotlinx.coroutines.launch

open class PickerFragment : Fragment() {

    // region VIEWMODELS
    open val viewModel: PickerViewModel by viewModels(
        factoryProducer = ViewModelFactoryProvider(15, this, LambdaDispatcher(this, 29))
    )
    // endregion

    // region ARGUMENTS
    fun bindArguments(savedStateHandle: SavedStateHandle) {
        // Arguments may be absent. Every read below is null-safe, so each key is then passed a
        // null value rather than failing.
        val args: Bundle? = arguments
        with(savedStateHandle) {
            // Each value is passed together with the same key it was read from in the bundle.
            d(args?.readParcelable("search_args", Search::class.java), "search_args")
            d(args?.getString("title"), "title")
            // The value is nullable because the arguments may be missing. The double-picker flag
            // also controls alignment below.
            val isDoublePicker = args?.getBoolean("is_double_picker")
            // Only an explicit true selects CENTER. Both false and a missing flag fall back to
            // START.
            val alignment = if (isDoublePicker == true) PickerAlignment.CENTER else PickerAlignment.START
            d(alignment, "alignment")
            d(isDoublePicker, "is_double_picker")
            d(args?.getSerializableCompat<HashMap<*, *>>("info_picker"), "info_picker")
            // Every array element is force-cast. An element that is not a PickerElement throws
            // ClassCastException here.
            d(args?.getParcelableArrayCompat("elements_1")?.map { it as PickerElement }, "elements_1")
            d(args?.getString("key_selection_1"), "key_selection_1")
            d(args?.getParcelableArrayCompat("elements_2")?.map { it as PickerElement }, "elements_2")
            d(args?.getString("key_selection_2"), "key_selection_2")
        }
    }
    // endregion

    // region CREATE
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = ComposeView(requireContext()).apply {
        setContent { Content(this@PickerFragment) }
    }
    // endregion

    // region START
    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Collectors run in the view lifecycle scope, so they are cancelled when the view is
        // destroyed and restarted with a new view.
        viewLifecycleOwner.lifecycleScope.launch {
            // If the fragment is already detached, activity is null and the event is ignored.
            viewModel.closeEvent.collect { activity?.finish() }
        }
        viewLifecycleOwner.lifecycleScope.launch { RepeatOnStartedLambda(this@PickerFragment) }
    }
    // endregion

    // region LIFECYCLE
    final override fun onResume() {
        super.onResume()
        // The switch runs on every resume, so returning to the screen logs the event again. A null
        // or unlisted action logs nothing.
        activity?.intent?.action?.let { action ->
            when (action) {
                "change_measure_unit" -> AnalyticsManager.trackEvent(LanguagePickerAltEvent)
                "change_currency" -> AnalyticsManager.trackEvent(CurrencyPickerEvent)
                "change_country" -> AnalyticsManager.trackEvent(CountryPickerEvent)
                "change_dark_mode" -> AnalyticsManager.trackEvent(ThemeModePickerEvent)
                "change_language" -> AnalyticsManager.trackEvent(LanguagePickerEvent)
            }
        }
    }
    // endregion
}
