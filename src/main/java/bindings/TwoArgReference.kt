package bindings

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * A bound reference to the two-argument method [name] of [owner], called on [receiver]; Compose
 * screens remember it as a stable callback. [selector] tells the screen the reference belongs to.
 */
class TwoArgReference(
    arity: Int,
    receiver: Any?,
    private val ownerClass: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    @JvmField val selector: Int,
) : FunctionReferenceImpl(arity, receiver, ownerClass, name, signature, flags), Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? = callBoundMethod(ownerClass, boundReceiver, name, 2, p1, p2)
}
