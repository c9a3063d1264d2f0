package actions

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * A bound reference to the method [name] of [owner] that takes no argument, called on
 * [receiver]; Compose screens remember it as a stable callback. [selector] tells the screen the
 * reference belongs to.
 */
class NoArgReference(
    arity: Int,
    receiver: Any?,
    private val ownerClass: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    @JvmField val selector: Int,
) : FunctionReferenceImpl(arity, receiver, ownerClass, name, signature, flags), Function0<Any?> {

    override fun invoke(): Any? {
        val method = ownerClass.methods.firstOrNull { it.name == name && it.parameterCount == 0 }
            ?: ownerClass.declaredMethods.first { it.name == name && it.parameterCount == 0 }
                .also { it.isAccessible = true }
        try {
            val result = method.invoke(boundReceiver)
            return if (method.returnType == Void.TYPE) Unit else result
        } catch (e: java.lang.reflect.InvocationTargetException) {
            throw e.targetException
        }
    }
}
