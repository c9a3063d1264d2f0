package privacy

import androidx.fragment.app.Fragment
import di.PrivacySettingsFactory
import mappers.IndexedFactory
import prefs.PreferencesStore

/** The privacy settings screen; its dependencies are injected before it is created. */
class PrivacySettingsFragment : Fragment() {

    /** Builds the privacy manager from the retained scope. */
    lateinit var privacyManagerFactory: PrivacySettingsFactory

    /** Builds the feedback repository; read once to fail early when it was not injected. */
    lateinit var feedbackRepositoryFactory: Any

    /** Where the screen keeps its feedback entries. */
    lateinit var storageHandle: PreferencesStore

    /** Builds the rows of the settings list. */
    var itemFactory: IndexedFactory = IndexedFactory(29)
}
