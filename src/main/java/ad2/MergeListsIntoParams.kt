package ad2

import kotlinx.coroutines.CoroutineScope

/**
 * Adds the ids of the ads already stored on the device to the query parameters, as one
 * comma-separated "ids" value, so the server answers for those ads too. Without ids the
 * parameters go out unchanged. The calling repository is passed along but not read.
 */
class MergeListsIntoParams(
    val caller: Any,
    val listIds: List<*>,
    val requestParams: Map<String, Any>,
) : suspend (CoroutineScope) -> Map<String, Any> {

    override suspend operator fun invoke(scope: CoroutineScope): Map<String, Any> {
        if (listIds.isEmpty()) {
            return requestParams
        }
        val merged = LinkedHashMap(requestParams)
        merged["ids"] = listIds.joinToString(",")
        return merged
    }
}
