package notifications

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import settings.SettingsViewModel

/** The notifications settings screen; the settings are read again when a screen it opened returns. */
class NotificationsFragment : Fragment() {

    val settingsViewModel: Lazy<SettingsViewModel> = activityViewModels()
}
