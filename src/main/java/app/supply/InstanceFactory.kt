package app.supply

/** Creates the empty container a reader fills, a new one on each call. */
interface InstanceFactory {

    fun getEmptyList(): Any
}
