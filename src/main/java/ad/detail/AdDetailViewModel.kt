package ad.detail

import androidx.lifecycle.ViewModel

/**
 * State of the ad detail screen shared between its flows.
 */
class AdDetailViewModel : ViewModel() {

    /**
     * Set whenever the show flow emits, cleared again by the reset flow.
     */
    var isSet: Boolean = false

    /**
     * Cleared together with [isSet] by the reset flow.
     */
    var isPending: Boolean = false
}
