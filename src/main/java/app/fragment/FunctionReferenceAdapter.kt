package app.fragment

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * A reference to the member [name] (JVM [signature]) of [receiver], an instance of [owner], taking
 * [arity] arguments, as a bound callable reference (`receiver::name`) compiles; [flags] are the
 * reference's compiler flags. Its [boundReceiver] is the object whose member it names.
 */
class FunctionReferenceAdapter(
    arity: Int,
    flags: Int,
    owner: Class<*>,
    receiver: Any?,
    name: String,
    signature: String,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags)
