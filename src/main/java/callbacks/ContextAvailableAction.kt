package callbacks

/**
 * The listener that injects an activity once its context is available, under the name the
 * activities register it by; the number picks the activity, as in [agency.map.ActivityInjectorCallback].
 */
typealias ContextAvailableAction = agency.map.ActivityInjectorCallback
