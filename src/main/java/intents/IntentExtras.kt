/*
 * Names AndroidX IntentCompat, which IntentListExtras also aliases, for typed intent extra reads.
 */
package intents

typealias IntentExtras = androidx.core.content.IntentCompat
