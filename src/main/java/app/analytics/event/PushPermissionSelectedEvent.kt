package app.analytics.event

/**
 * Same as PushPermissionSelected.
 */
typealias PushPermissionSelectedEvent = PushPermissionSelected
