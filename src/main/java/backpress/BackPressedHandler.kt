package backpress

import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcher
import androidx.activity.addCallback
import androidx.lifecycle.LifecycleOwner

/** Registers back press handling on an activity's back dispatcher. */
object BackPressedHandler {

    /**
     * Hands every back press to [onBackPressed] while [owner] is at least started, through an
     * enabled callback that is returned.
     */
    @JvmStatic
    fun addCallback(
        dispatcher: OnBackPressedDispatcher,
        owner: LifecycleOwner?,
        onBackPressed: (OnBackPressedCallback) -> Any?,
    ): OnBackPressedCallback = dispatcher.addCallback(owner) { onBackPressed(this) }
}
