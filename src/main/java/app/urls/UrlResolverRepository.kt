package app.urls

/** Resolves site URLs into in-app screens; same as [resolver.UrlResolverRepository]. */
typealias UrlResolverRepository = resolver.UrlResolverRepository
