package app.usecase

/**
 * Result of a use case whose value type the caller does not fix; same as [UnitResult].
 */
typealias UseCaseResult = Result2<Any?>
