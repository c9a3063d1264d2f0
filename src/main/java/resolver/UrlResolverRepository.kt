package resolver

import app.usecase.Result2

/**
 * Resolves a web URL of the site into the parameters of the in-app screen it stands for (a
 * search, an ad, ...), so links can be opened in the app.
 */
interface UrlResolverRepository {

    /** The parameters [url] resolves to; an error result when it cannot be resolved. */
    suspend fun resolve(url: String): Result2<Map<String, Any?>>

    /** Where the URLs are resolved: the repository itself, unless it hands them to a source of its own. */
    val dataSource: UrlResolverRepository
        get() = this
}
