package menuactions

import ad2.AdRepository
import app.config.AppConfig
import app.delegate.BatchSizer
import app.user.repository.MessagingRepositoryImpl
import consent.ConsentInteractor
import interactors.NotificationInteractor
import preferences.NotificationPreferences
import rating.RatingInteractor
import recents.RecentsRepository
import search.repository.SearchRepository
import sectionsdata.SectionsRepository

/**
 * Carries out the profile menu's actions with their collaborators: rating, consent and
 * notification entries, the recent ads, the country switch ([switchCountryAction], run once the
 * previous country's data is reset) and the messages.
 */
class MenuActionsHandler(
    val apiClient: AdRepository,
    val searchRepository: SearchRepository,
    val sectionsRepository: SectionsRepository,
    val notificationsRepository: NotificationPreferences,
    val ratingInteractor: RatingInteractor,
    val consentInteractor: ConsentInteractor,
    val notificationInteractor: NotificationInteractor,
    val recentsRepository: RecentsRepository,
    val switchCountryAction: () -> Unit,
    val messagesRepository: MessagingRepositoryImpl,
    val countryConfig: AppConfig,
    val dispatchers: BatchSizer,
) {

    /** Forgets the recent ads. */
    fun clearRecents() = recentsRepository.clear()

    /** Tells the app that the country switch reset is done. */
    fun onCountrySwitched() = switchCountryAction()
}
