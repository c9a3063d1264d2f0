/*
 * Names AndroidX's IntentCompat IntentExtrasCompat, a second name for the same helpers.
 */
package p1

typealias IntentExtrasCompat = androidx.core.content.IntentCompat
