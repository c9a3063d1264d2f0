package jallarel

/**
 * How the percentage of the price difference is presented next to its text.
 */
sealed interface CacheFormat
