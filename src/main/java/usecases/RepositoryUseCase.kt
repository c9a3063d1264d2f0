package usecases

/**
 * The use case over an ads repository that the filters and list screens read their results through:
 * [app.cache.CacheHelper] built around the repository (its variant 7).
 */
typealias RepositoryUseCase = app.cache.CacheHelper
