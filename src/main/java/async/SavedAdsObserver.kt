package async

import renvelio.RenveLioRepository

/** Observes the user's saved ads in the collections of [repository]. */
class SavedAdsObserver(val repository: RenveLioRepository)
