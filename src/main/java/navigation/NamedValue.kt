package navigation

import dagger.hilt.internal.GeneratedComponentManagerHolder

/**
 * Marks the screen that hosts the app's main navigation: a Hilt activity, which holds the
 * component manager its fragments get their components from.
 */
interface NamedValue : GeneratedComponentManagerHolder
