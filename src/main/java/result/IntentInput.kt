package result

/**
 * Input of a result contract that starts its intent as it is, under the name the detail screens
 * import; same as [app.savead.IntentInput].
 */
typealias IntentInput = app.savead.IntentInput
