package loader

import ad.data.model.AdResponse

/**
 * Loads the ads of a list of ad ids (the ads of the user's chats and saved lists), one response
 * per ad found, in the order of the ids.
 */
interface AdsLoader {
    suspend fun fetchAds(adIds: List<String>): List<AdResponse>
}
