package app.ad

/**
 * Which of an ad's data a fetch by id asks the data environment for: [ALL] of it, [ONE] (the ad
 * alone) or [OTHER] (the data kept beside it).
 */
enum class AdFetchType {
    ALL,
    ONE,
    OTHER,
}
