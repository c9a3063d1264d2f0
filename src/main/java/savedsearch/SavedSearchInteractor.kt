package savedsearch

import ad2.AdRepository
import app.sync2.SyncScheduler

/**
 * The saved searches of the main screen: their background sync ([syncScheduler]) and the ads
 * repository their new ads are read from.
 */
class SavedSearchInteractor(val syncScheduler: SyncScheduler, val adRepository: AdRepository)
