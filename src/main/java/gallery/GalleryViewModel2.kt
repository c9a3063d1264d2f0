/*
 * Keeps the gallery's inputs and seeds a mutable current-position flow from the constructor. That
 * flow is turned into a state flow run in the view model's scope, which holds GroupItem until the
 * derived flow emits.
 */
package gallery

import ad.detail2.AdInfo
import androidx.lifecycle.viewModelScope
import app.config.AppConfig
import app.main.RouteViewModel
import app.note.OperatorFlow
import flow.PickerAlignment
import flow.StateFlows

class GalleryViewModel2
    (val repository: AppConfig, val adRepository: AdInfo?,
     items: List<*>, val initialPosition: Int, labels: List<*>, tags: List<*>,
     currentPosition: Int, thumbs: List<*>) : RouteViewModel()
{
    val items: Any = items
    // Built on first access only.
    val thumbnails = lazy(ListEmpty(this, thumbs, currentPosition))
    val labels: Any = labels
    val tags: Any = tags
    /** The gallery's mode: this view model shows every image, the default mode (0). */
    @JvmField
    val galleryMode: Int = 0
    val currentPositionFlow = StateFlows.mutableOf(currentPosition)
    val stateFlow = StateFlows.stateIn(OperatorFlow(2, currentPositionFlow, this), viewModelScope, PickerAlignment.of(2), GroupItem)
}
