package app.deeplink.model

import kotlinx.serialization.Serializable

/** What a resolved web address leads to. */
@Serializable
enum class UrlResolverType {
    SEARCH,
    HOMEPAGE,
    REDIRECT,
    AD_DETAIL,
}
