/*
 * Holds the rater dialog's State in a MutableStateFlow, exposes it read-only as stateFlow, and
 * persists the don't-show-again choice. The mutable state is public and the fragment updates it
 * directly.
 */
package ad

import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import listener.AppRaterListener
import rater.AppRaterPreferences
import repository.AdRepository

public class RaterViewModel(
    public val preferences: AdRepository,
    public val listeners: List<Any>
) : ViewModel() {
    /**
     * All four flags start false.
     */
    public val state: MutableStateFlow<State> = MutableStateFlow(State(false, false, false, false))
    public val stateFlow: StateFlow<State> = state.asStateFlow()

    public fun markDontShowAgain() {
        // Every registered listener must be an AppRaterListener
        for (listener in listeners) {
            listener as AppRaterListener
        }
        // apply writes asynchronously, and RatingPromptCheckLambda later reads this same
        // dont_show_again key to suppress the prompt.
        val sharedPreferences: SharedPreferences = AppRaterPreferences.getPreferences((preferences.raterPreferences as AppRaterPreferences).appContext)
        val editor: SharedPreferences.Editor = sharedPreferences.edit()
        editor.putBoolean(AppRaterPreferences.buildPrefKey("dont_show_again"), true)
        editor.apply()
    }
}
