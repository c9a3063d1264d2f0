package app.deeplink.model

import kotlinx.serialization.Serializable

/** What a resolved web address leads to; [toString] gives the type as the link's routing reads it. */
@Serializable
enum class UrlResolverType(private val routeType: String) {
    SEARCH("search"),
    HOMEPAGE("home-page"),
    REDIRECT("redirect"),
    AD_DETAIL("detail");

    override fun toString(): String = routeType
}
