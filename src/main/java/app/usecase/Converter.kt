package app.usecase

/**
 * Turns a value of one type into a value of another, such as a city into the suggestion shown for
 * it.
 */
interface Converter<in F, out T> {

    fun apply(data: F): T

    /** Same as [apply]. */
    fun map(data: F): T = apply(data)

    /**
     * Same as [apply], unless the converter gives its conversion here (a converter whose apply
     * serves another interface of the same signature).
     */
    fun convert(data: F): T = apply(data)
}
