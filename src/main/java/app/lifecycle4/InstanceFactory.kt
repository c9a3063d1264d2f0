package app.lifecycle4

/** Builds the instance it stands for each time it is asked. */
interface InstanceFactory {

    fun get(): Any?
}
