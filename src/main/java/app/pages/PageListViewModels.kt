package app.pages

import android.os.Build
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import flow.EventFlowHolder

/** The view model of the surface page, under the name the page declares it with. */
typealias ErrorMessage = AdFeaturesViewModel

/** The surfaces and footer shown on the page, as the page collects them. */
internal val AdFeaturesViewModel.events: EventFlowHolder
    get() = this.state

/**
 * The view model of the surface page [fragment], made on first use from the surface data of its
 * arguments ("arg_consistency"), with the data's label as the feature added to the footer.
 */
internal fun fragmentViewModel(fragment: Fragment): Lazy<AdFeaturesViewModel> =
    fragment.viewModels<AdFeaturesViewModel> {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST", "DEPRECATION")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                val arguments = fragment.requireArguments()
                val surfaceData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    arguments.getParcelable("arg_consistency", SurfaceData::class.java)
                } else {
                    arguments.getParcelable("arg_consistency")
                }
                requireNotNull(surfaceData) { "The surface page needs its surface data" }
                return AdFeaturesViewModel(surfaceData, surfaceData.label) as T
            }
        }
    }
