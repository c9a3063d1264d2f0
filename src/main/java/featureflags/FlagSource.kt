package featureflags

/**
 * The ad-side holder a rating prompt check reads (the app rater state); the same as
 * [repository.AdRepository].
 */
typealias FlagSource = repository.AdRepository
