package di

/** A Hilt-generated component, the end of a chain of component holders. */
typealias ComponentRoot = dagger.hilt.internal.GeneratedComponent
