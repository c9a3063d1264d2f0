package interactors

import app.config.AppConfig
import renvelio.RenveLioRepository

/**
 * Multi-purpose interactor; [kind] selects which role [first] and [second] play (0: the saved-ads
 * collections and the configuration; 13: the consent manager and the account).
 */
class KindedInteractor(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) {
    /** The interactor over the saved-ads collections of [repository]. */
    constructor(repository: RenveLioRepository, config: AppConfig) : this(0, repository, config)
}
