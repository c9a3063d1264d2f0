package componentmanager

/**
 * Creates and keeps the Hilt component of a fragment; Hilt's own fragment component manager.
 */
typealias FragmentComponentHolder = dagger.hilt.android.internal.managers.FragmentComponentManager
