package gallery

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.dispatch.LambdaDispatcher

/**
 * Builds the gallery view model of [fragment] as the app's view model dispatcher builds it for a
 * gallery (kind 12): from the arguments [GalleryFragmentFactory] or the gallery screen gave it (the
 * items, thumbnails, labels and tags, the start position, the item type and the ad, if any).
 */
internal class GalleryViewModelFactory(private val fragment: GalleryFragment) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        LambdaDispatcher(fragment, 12).invoke(SavedStateHandle()) as T
}
