package com.google.gson.internal

/**
 * Gson's maker of the objects it fills while reading JSON ([ObjectConstructor]), under the name
 * the compiled code gives its method: [j] makes the object (or throws when it cannot be made).
 */
interface l : ObjectConstructor<Any?> {

    /** Makes a new object. */
    fun j(): Any?

    override fun construct(): Any? = j()
}
