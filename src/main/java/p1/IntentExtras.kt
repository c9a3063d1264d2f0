/*
 * Names AndroidX's IntentCompat, the intent extra helpers, IntentExtras here.
 */
package p1

typealias IntentExtras = androidx.core.content.IntentCompat
