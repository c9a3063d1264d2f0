package results

/**
 * A result whose single value is known already, under the name the ad response mapping uses.
 */
typealias ValueResult<T> = SuccessResult<T>
