package bindings

import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

/**
 * Calls the method [name] taking [arity] arguments of the class [owner] on [receiver], as a bound
 * function reference does. The method is looked up among the public methods first, then among
 * the methods the class itself declares; a failure inside it is rethrown unwrapped.
 */
internal fun callBoundMethod(owner: Class<*>, receiver: Any?, name: String, arity: Int, vararg args: Any?): Any? {
    val method: Method = owner.methods.firstOrNull { it.name == name && it.parameterCount == arity }
        ?: owner.declaredMethods.first { it.name == name && it.parameterCount == arity }
            .also { it.isAccessible = true }
    try {
        val result = method.invoke(receiver, *args)
        return if (method.returnType == Void.TYPE) Unit else result
    } catch (e: InvocationTargetException) {
        throw e.targetException
    }
}
