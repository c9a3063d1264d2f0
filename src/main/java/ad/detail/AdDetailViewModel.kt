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

    /**
     * The navigator of the screen hosting the detail, set by the host when the detail is shown;
     * the close button closes the detail through it (a navigation.AdNavigator).
     */
    var navigator: Any? = null

    /** The ads opened inside the detail before the one shown now, the latest last. */
    private val backStack = ArrayDeque<Any>()

    /** Whether an ad opened earlier inside the detail can be gone back to. */
    val hasBackStack: Boolean
        get() = backStack.isNotEmpty()

    /** Goes back to the ad shown before the current one: drops it from the stack and gives it, or null. */
    fun goBack(): Any? = backStack.removeLastOrNull()
}
