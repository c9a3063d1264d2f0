package app.feedback

import ads.AdRepository
import k.ActivityViewModelHolder
import privacy.writePrivacyConsent

/*
 * What sending the feedback does besides the request: the consent given by a signed-in user is
 * stored, and the ads cached before are dropped.
 */

/**
 * Stores [value] as the user's privacy consent under [key] in the consents this holder is built
 * around; true once stored.
 */
suspend fun ActivityViewModelHolder.getBooleanFlag(key: String, value: Boolean): Boolean =
    writePrivacyConsent(key, value)

/** Drops the search result pages the repository kept, so that the next search fetches them anew. */
fun AdRepository.clearCache() = store.clear()
