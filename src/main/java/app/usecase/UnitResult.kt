package app.usecase

/**
 * A [Result2] whose value type the caller does not fix.
 */
typealias UnitResult = Result2<Any?>
