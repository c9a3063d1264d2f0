package di

/** A holder of a Hilt-generated component, such as a Hilt application or activity. */
typealias ComponentSource = dagger.hilt.internal.GeneratedComponentManager<*>
