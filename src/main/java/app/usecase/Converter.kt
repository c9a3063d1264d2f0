package app.usecase

/**
 * Turns a value of one type into a value of another, such as a city into the suggestion shown for
 * it.
 */
interface Converter<in F, out T> {

    fun apply(data: F): T

    /** Same as [apply]. */
    fun map(data: F): T = apply(data)
}
