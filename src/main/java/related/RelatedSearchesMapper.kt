package related

import relatedsearch.RelatedSearchResponse

/** Maps the related searches the server sends to the ones shown, leaving out those without a title or url. */
open class RelatedSearchesMapper {

    fun map(responses: List<RelatedSearchResponse>): List<RelatedSearch> = responses.mapNotNull { response ->
        val title = response.title
        val url = response.url
        if (title.isNullOrEmpty() || url.isNullOrEmpty()) null else RelatedSearch(title, url)
    }
}
