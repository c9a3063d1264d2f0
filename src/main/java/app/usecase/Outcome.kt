package app.usecase

/**
 * Outcome of a step of a use case; same as [Result2].
 */
typealias Outcome<T> = Result2<T>
