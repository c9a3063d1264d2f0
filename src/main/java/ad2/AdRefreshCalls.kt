package ad2

import app.config.AppConfig
import it.mivenia.android.ad.domain.model.Ad

/*
 * What the ad refresh reads of the session and the ad, under the names it uses.
 */

/**
 * Whether the session lets local changes be pushed to the server: the same session flag
 * [AdRepository.hasLocalChanges] reads, with local changes forced while it is off.
 */
internal val AppConfig.isSessionActive: Boolean
    get() = isDarkThemeForced

/** The id the ad is filed under in the user's collections: a sub-ad's parent's, else its own. */
internal fun Ad.referenceId(): String? = if (isSubAd) idParent else id
