/*
 * Wraps the value of a successful Result2 and compares successes by their values alone.
 */
package app.usecase

/**
 * Success result holding the value.
 */
class Success<out T>(val value: T) : Result2.Success<T> {

    /**
     * Same as [value].
     */
    override val data: T
        get() = value

    /**
     * Type parameters are erased, so a success of 1 equals any other success of 1.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Success<*>) return false
        return value == other.value
    }

    /**
     * A null value hashes to 0, so two null successes agree with equals.
     */
    override fun hashCode(): Int {
        return value?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "Success[value=$value]"
    }
}
