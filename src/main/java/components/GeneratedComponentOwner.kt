package components

import dagger.hilt.internal.GeneratedComponentManager

/**
 * A Hilt entry class (application, activity or fragment) that hands out its generated component.
 */
interface GeneratedComponentOwner : GeneratedComponentManager<Any>
