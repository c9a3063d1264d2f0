package app.result

/**
 * A source whose single value is known already, under the package some callers import it from.
 */
typealias SuccessResult<T> = results.SuccessResult<T>
