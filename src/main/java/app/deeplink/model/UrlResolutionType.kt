package app.deeplink.model

/** Same as [UrlResolverType]. */
typealias UrlResolutionType = UrlResolverType
