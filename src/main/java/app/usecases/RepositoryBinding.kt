package app.usecases

/** Two collaborators bound together for a view model, such as a repository and its dispatchers. */
typealias RepositoryBinding = app.core.DataHolder
