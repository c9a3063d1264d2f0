package io.sentry.vendor.gson.stream

import java.io.Writer

/*
 * Sentry's vendored JSON stream writer under the name the app's serializer uses. The serializer
 * writes arrays by hand through the writer's own private state (its output, scope stack and stack
 * size) and steps, which are reached here reflectively.
 */

private fun field(name: String) = JsonWriter::class.java.getDeclaredField(name).also { it.isAccessible = true }

private fun JsonWriter.call(name: String, types: Array<Class<*>>, vararg args: Any?): Any? =
    JsonWriter::class.java.getDeclaredMethod(name, *types).let {
        it.isAccessible = true
        try {
            it.invoke(this, *args)
        } catch (e: java.lang.reflect.InvocationTargetException) {
            throw e.targetException
        }
    }

/** Writes a null value. */
fun JsonWriter.k(): JsonWriter = nullValue()

/** Writes the member name that is waiting, if any. */
fun JsonWriter.q() {
    call("writeDeferredName", arrayOf())
}

/** Writes the separator a value needs in the current scope and moves the scope on. */
fun JsonWriter.a() {
    call("beforeValue", arrayOf())
}

/** The output the writer writes to. */
val JsonWriter.a: Writer
    get() = field("out").get(this) as Writer

/** The stack of nesting scopes. */
var JsonWriter.b: IntArray
    get() = field("stack").get(this) as IntArray
    set(value) = field("stack").set(this, value)

/** The number of scopes on the stack. */
var JsonWriter.c: Int
    get() = field("stackSize").getInt(this)
    set(value) = field("stackSize").setInt(this, value)

/** Closes the scope [empty] or [nonempty] with [bracket]. */
fun JsonWriter.h(empty: Int, nonempty: Int, bracket: Char): JsonWriter =
    call("close", arrayOf(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!, Char::class.javaPrimitiveType!!), empty, nonempty, bracket) as JsonWriter
