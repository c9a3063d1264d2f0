package jvmsignature

import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.SpecialGenericSignatures
import kotlin.reflect.jvm.internal.impl.load.kotlin.MethodSignatureMappingKt

/**
 * A test on overridden members that closes over [descriptor]; [kind] 18 (the only one the app
 * builds) is kotlin-reflect's check for a built-in function renamed on the JVM: true when the JVM
 * signature of [descriptor] is one of the built-in signatures with another JVM name (such as
 * `Collection.size` read through `size()`). Every other kind answers false.
 */
class SignatureFunction(
    @JvmField val descriptor: SimpleFunctionDescriptor,
    @JvmField val kind: Int,
) : (CallableMemberDescriptor) -> Boolean {

    private val signatures: SpecialGenericSignatures.Companion = SpecialGenericSignatures.Companion

    override fun invoke(overridden: CallableMemberDescriptor): Boolean = when (kind) {
        18 -> signatures.getSIGNATURE_TO_JVM_REPRESENTATION_NAME()
            .containsKey(MethodSignatureMappingKt.computeJvmSignature(descriptor))
        else -> false
    }
}
