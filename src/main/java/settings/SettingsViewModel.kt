package settings

import androidx.lifecycle.ViewModel
import flow.MutableState
import flow.StateFlows
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * The settings screens' view model: the selected country, language and the one-off events the
 * screens show.
 */
class SettingsViewModel(
    val countryManager: CountryManager,
    val remoteConfig: RemoteConfig,
    val languageStore: LanguageStore,
    val localeApplier: LocaleApplier,
    /** The chat SDK client told of language changes, or null when messaging is off. */
    val messagingClient: Any?,
) : ViewModel() {

    val state: MutableState = StateFlows.create(SettingsState(countryManager.current()))

    /** Set to true each time the user changes the language. */
    val languageChanged: MutableState = StateFlows.create(false)

    private val eventFlow = MutableSharedFlow<Any>(extraBufferCapacity = 16)
    val events: SharedFlow<Any> = eventFlow.asSharedFlow()

    fun selectCountry(countryKey: String) {
        countryManager.select(countryKey)
        state.value = SettingsState(countryManager.current())
    }

    /** Sends a one-off event (a message to show) to the screen. */
    fun dispatch(event: Any) {
        eventFlow.tryEmit(event)
    }

    /** Reads the settings again, after a screen that may have changed them closes. */
    fun refresh() {
        state.value = (state.value as SettingsState).copy(country = countryManager.current())
    }

    /** Keeps the country the user chose. */
    interface CountryManager {
        fun select(countryKey: String)
        fun current(): String
        /** The message shown for a country the app does not serve, or null. */
        fun messageFor(countryKey: String): String?
    }

    /** The remote settings the social SDK is set up from. */
    interface RemoteConfig {
        fun socialApplicationId(): String?
        fun socialClientToken(): String?
    }

    /** Stores the chosen language. */
    fun interface LanguageStore {
        fun save(language: String)
    }

    /** Applies a language to the app's locale. */
    fun interface LocaleApplier {
        fun applyLanguage(language: String)
    }
}
