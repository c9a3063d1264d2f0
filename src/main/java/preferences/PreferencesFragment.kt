package preferences

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import settings.SettingsViewModel

/** The preferences settings screen; the settings are read again when a screen it opened returns. */
class PreferencesFragment : Fragment() {

    val settingsViewModel: Lazy<SettingsViewModel> = activityViewModels()
}
