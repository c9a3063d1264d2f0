/*
 * Handles activity results for the home page, choosing the branch by the caseIndex fixed at
 * construction, because every result arrives as Any?. Index 0 turns an ad-detail result into a
 * status snackbar. Indexes 1 and 2 apply a country or language picked in a picker through the
 * fragment's view model, and 3 runs error resolution when a result is not OK. Any other index
 * reads a location-permission map. Each of the first four branches returns early, so only the
 * remaining indexes reach the permission code at the end.
 */
package app.home

import addetail.AdDetailResult
import addetail.newStatus
import addetail.oldStatus
import analytics.Analytics
import analytics.Screen
import analyticsevents.CountrySelectedEvent
import analyticsevents.LanguageSelectedEvent
import android.Manifest
import android.app.Activity
import android.view.View
import android.widget.Button
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import com.google.android.gms.internal.measurement.s1_2
import com.google.android.material.snackbar.Snackbar
import common.SupportedCountries
import it.mivenia.android.R
import kotlinx.coroutines.launch
import logging.Logger
import app.navigation.WebBrowser
import app.picker.PickerResultOutput
import resolution.ErrorResolver
import status.StatusFlags

/**
 * Observer for activity results.
 *
 *  @property fragment the source fragment [HomePageFragment].
 */
@SuppressWarnings("MagicNumber")
class HomeResultObserver(
    private val fragment: HomePageFragment,
    private val caseIndex: Int
) : ActivityResultCallback<Any?> {
    override fun onActivityResult(result: Any?) {
        when(caseIndex) {
            0 -> {
                // A null result shows nothing and logs nothing.
                val ad = result as AdDetailResult? ?: return
                val newStatus = ad.newStatus
                val oldStatus = ad.oldStatus
                // The new status is checked before the old one, and flag 4 before flag 8. For
                // example, a new status with flag 4 and an old status with flag 8 picks
                // ad_status_new_sold. No matching flag leaves textId null.
                val textId = when {
                    StatusFlags.has(newStatus, 4) -> R.string.ad_status_new_sold
                    StatusFlags.has(newStatus, 8) -> R.string.ad_blacklisted_message_res
                    StatusFlags.has(oldStatus, 4) -> R.string.ad_status_sold
                    StatusFlags.has(oldStatus, 8) -> R.string.ad_status_hidden
                    else -> null
                }

                if (null != textId) {
                    // view is null when the fragment has no view, and then no snackbar is shown.
                    fragment.view?.let { v ->
                        val s = Snackbar.make(v, v.resources.getText(textId), Snackbar.LENGTH_SHORT)
                        val snackbarView = s.view
                        val actionButton = snackbarView.findViewById<View>(R.id.snackbar_action) as Button
                        snackbarView.elevation = 0f
                        val context = snackbarView.context
                        // Reads the text appearance of the action to pick its font.
                        val appearanceId = a.a_2.A(context, R.attr.textAppearanceSnackbarAction)
                        val array = context.obtainStyledAttributes(appearanceId, j.a_2.w)
                        array.getDimension(0, 0f)
                        rk.d_2.a(context, array, 3)
                        rk.d_2.a(context, array, 4)
                        rk.d_2.a(context, array, 5)
                        // The font resource comes from index 12 when it is set, otherwise from
                        // index 10; a missing value gives resource id 0.
                        val fontIndex = if (array.hasValue(12)) 12 else 10
                        val fontId = array.getResourceId(fontIndex, 0)
                        array.getString(fontIndex)
                        val typeface = r1.k_2.b(context, fontId)
                        array.getBoolean(14, false)
                        rk.d_2.a(context, array, 6)
                        array.getFloat(7, 0f)
                        array.getFloat(8, 0f)
                        array.getFloat(9, 0f)
                        // Each TypedArray is recycled once reading from it is done.
                        array.recycle()
                        val materialArray = context.obtainStyledAttributes(appearanceId, p7.a_2.H)
                        materialArray.hasValue(0)
                        materialArray.getFloat(0, 0f)
                        materialArray.recycle()
                        // The action button only gets a typeface when one was resolved; otherwise
                        // it keeps its current one.
                        if (typeface != null) {
                            actionButton.typeface = typeface
                        }
                        // The background color comes from the theme attribute
                        // colorSnackbarBackground.
                        snackbarView.setBackgroundColor(a.a_2.A(snackbarView.context, R.attr.colorSnackbarBackground))
                        s.show()
                    }
                } else {
                    // When neither status has a recognised flag, both values are logged with %d
                    // formatting instead.
                    Logger.log(
                        "HomePageFragment",
                        "Cannot show feedback for search with status: [old] %d [new] %d",
                        oldStatus, newStatus
                    )
                }
                return
            }
            1 -> {
                val result = result as PickerResultOutput? ?: return
                // A missing element or key ends here without tracking anything.
                val countryCode = result.element?.key ?: return

                val presenter = fragment.viewModel()
                // Tracks the selection and flushes every tracker right away.
                Analytics.events.post(CountrySelectedEvent(countryCode, Screen.Home))
                for (tracker in Analytics.trackers) {
                    tracker.flush()
                }

                val countryUrls = presenter.countryUrls
                // A supported country code switches the country in viewModelScope, so the change
                // outlives this callback. Any other code opens that country's URL through a
                // WebBrowser action, or does nothing if urlFor returns null.
                if (countryCode in SupportedCountries.codes()) {
                    presenter.viewModelScope.launch {
                        presenter.changeCountry(countryCode)
                    }
                } else {
                    countryUrls.urlFor(countryCode)?.let { url ->
                        presenter.sendAction(WebBrowser(url))
                    }
                }
                return
            }
            2 -> {
                val result = result as PickerResultOutput? ?: return
                val element = result.element ?: return

                val presenter = fragment.viewModel()
                val languageKey = element.key
                // The key is lowercased only for the analytics event; the original key is what
                // gets saved and selected.
                val language = languageKey.lowercase()

                Analytics.events.post(LanguageSelectedEvent(language, Screen.Home))
                for (tracker in Analytics.trackers) {
                    tracker.flush()
                }

                // The key is saved and set as selectedLanguage before the reload is launched, so
                // the reload starts only after both are updated.
                presenter.languageRepository.save(languageKey)
                presenter.selectedLanguage.value = languageKey

                presenter.viewModelScope.launch {
                    presenter.reloadHome()
                }
                return
            }
            3 -> {
                val result = result as ActivityResult
                // Any result code other than RESULT_OK, including a cancel, hands the activity to
                // the ErrorResolver.
                if (result.resultCode != Activity.RESULT_OK) {
                    val resolution = s1_2.o(fragment.requireActivity())
                    (resolution.resolver as ErrorResolver).resolve(resolution.activity as FragmentActivity)
                }
                return
            }
        }

        // Reached only when caseIndex is outside 0 to 3. The result must be a map from permission
        // name to grant flag, and a missing entry counts as not granted.
        val result = result as Map<String, Boolean>

        val fineLocationGranted = result[Manifest.permission.ACCESS_FINE_LOCATION] == true
        val coarseLocationGranted = result[Manifest.permission.ACCESS_COARSE_LOCATION] == true

        // Either fine or coarse location is enough; for example, {fine=false, coarse=true} still
        // calls onLocationPermissionGranted.
        if (fineLocationGranted || coarseLocationGranted) {
            fragment.onLocationPermissionGranted()
        } else {
            // A denial shows the same dialog as the rationale path in HomeEventCollector, with
            // DialogClickListener cases 1 and 2 on its buttons.
            val context = fragment.requireContext()
            val builder = D7.b_2(context)
            val params = builder.c as k.d_2
            params.d = params.a.getText(R.string.ad_hidden_title)
            params.f = fragment.getString(R.string.ad_hidden_message)
            params.i = params.a.getText(R.string.snackbar_undo)
            params.j = DialogClickListener(fragment, 1)
            params.g = params.a.getText(R.string.ad_hidden_show_action)
            params.h = DialogClickListener(fragment, 2)
            builder.o().show()
        }
    }
}
