package intents

/** Typed reads of the list extras of an intent, on every API level. */
typealias IntentListExtras = androidx.core.content.IntentCompat
