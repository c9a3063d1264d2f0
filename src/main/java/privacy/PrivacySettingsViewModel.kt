package privacy

import androidx.lifecycle.ViewModel
import app.login2.UserManager
import interactors.KindedInteractor
import mappers.CompositeMapper
import mappers.IndexedFactory
import mappers.PreferenceMapper

/**
 * The privacy settings' view model: consents through [interactor] and [privacyManager], rows
 * built by [itemFactory]; the privacy section shows only while [isPrivacyFlagEnabled].
 */
class PrivacySettingsViewModel(
    val interactor: KindedInteractor,
    val itemFactory: IndexedFactory,
    val feedbackMapper: PreferenceMapper,
    val loginRepository: UserManager,
    val privacyManager: CompositeMapper,
    val isPrivacyFlagEnabled: Boolean,
) : ViewModel()
