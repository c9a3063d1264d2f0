package tabs

import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import mappers.IndexedFactory
import tabsdeps.TabsComponentFactory

/**
 * The view model of the tabs screen's pages: one page per entry of [tabs], built by
 * [itemFactory]; the current page survives process death in [savedStateHandle].
 */
class TabsPageViewModel(
    val savedStateHandle: SavedStateHandle,
    val itemFactory: IndexedFactory,
    val dependencies: TabsComponentFactory.Dependencies,
    val tabs: ArrayList<Parcelable?>,
) : ViewModel() {

    /** The page shown, 0 at first. */
    var currentPage: Int
        get() = savedStateHandle.get<Int>(KEY_PAGE) ?: 0
        set(value) {
            require(value in tabs.indices) { "No page $value among ${tabs.size}" }
            savedStateHandle[KEY_PAGE] = value
        }

    private companion object {
        const val KEY_PAGE = "key_current_page"
    }
}
