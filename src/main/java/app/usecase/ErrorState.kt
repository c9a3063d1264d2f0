/*
 * Wraps a Throwable as the error case of Result2, with equality and hashing based only on that
 * exception.
 */
package app.usecase

/**
 * Error result holding the thrown exception.
 */
class ErrorState(override val exception: Throwable) : Result2.ErrorState {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ErrorState) return false

        if (exception != other.exception) return false

        return true
    }

    override fun hashCode(): Int {
        // Matches equals, which compares only the exception.
        return exception.hashCode()
    }

    override fun toString(): String {
        return "Error[exception=$exception]"
    }
}
