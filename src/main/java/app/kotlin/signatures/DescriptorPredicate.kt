/*
 * Provides function objects that test Kotlin reflection descriptors. Most look a descriptor's b()
 * result up in erasedValueParametersSignatures, or ask ClassicBuiltinSpecialProperties about a
 * property name. Each predicate is a stateless singleton, so it can be passed to descriptorB or to
 * any caller expecting a Function1. builtinNullablePredicate builds on
 * functionSpecialGenericPredicate: it hands it to descriptorB and tests the result's b() against
 * the signature sets.
 */
package app.kotlin.signatures

import jvmsignature.SignatureFunction
import app.kotlin.signatures.N
import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ValueParameterDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.ClassicBuiltinSpecialProperties
import kotlin.reflect.jvm.internal.impl.load.java.SpecialGenericSignatures
import app.kotlin.signatures.b
import app.kotlin.signatures.descriptorB
import app.kotlin.signatures.k

val specialGenericPredicate = object : Function1<CallableMemberDescriptor, Boolean> {
    override fun invoke(callableMemberDescriptor: CallableMemberDescriptor): Boolean {
        return callableMemberDescriptor.b() in erasedValueParametersSignatures
    }
}

/**
 * Unlike specialGenericPredicate, any descriptor that is not a FunctionDescriptor yields false
 * without b() being called.
 */
val functionSpecialGenericPredicate = object : Function1<CallableMemberDescriptor, Boolean> {

    override fun invoke(p1: CallableMemberDescriptor): Boolean {
        if (p1 is FunctionDescriptor) {
            return p1.b() in erasedValueParametersSignatures
        }
        return false
    }
}
val classicBuiltinPredicate = object : Function1<CallableMemberDescriptor, Boolean> {

    override fun invoke(p1: CallableMemberDescriptor): Boolean {
        return ClassicBuiltinSpecialProperties.INSTANCE.hasBuiltinSpecialPropertyFqName(p1)
    }
}
val valueParameterDefaultPredicate = object : Function1<ValueParameterDescriptor, Boolean> {
    override fun invoke(p1: ValueParameterDescriptor): Boolean {
        return p1.d()
    }
}
/**
 * Differs from classicBuiltinPredicate only in testing descr.k() instead of the descriptor itself.
 */
val overriddenBuiltinPredicate = object : Function1<CallableMemberDescriptor, Boolean> {
    override fun invoke(descr: CallableMemberDescriptor): Boolean {
        return ClassicBuiltinSpecialProperties.INSTANCE.hasBuiltinSpecialPropertyFqName(descr.k())
    }
}
val differentJvmNamePredicate = object : Function1<CallableMemberDescriptor, Boolean> {
    override fun invoke(p1: CallableMemberDescriptor): Boolean {
        // Unchecked cast: a descriptor that is not a SimpleFunctionDescriptor makes this throw
        // ClassCastException instead of returning false.
        val simpleFunctionDescriptor = p1 as SimpleFunctionDescriptor
        // Both conditions must hold, and the && skips the descriptorB lookup for members outside
        // the built-ins.
        return KotlinBuiltIns.isBuiltIn(simpleFunctionDescriptor) &&
            simpleFunctionDescriptor.descriptorB(SignatureFunction(simpleFunctionDescriptor, 18)) != null
    }
}

// Matches built-in members for which a special signature info can be determined.
val builtinNullablePredicate = object : Function1<CallableMemberDescriptor, Boolean> {
    override fun invoke(descr: CallableMemberDescriptor): Boolean {
        if (!KotlinBuiltIns.isBuiltIn(descr)) return false
        // Every branch below assigns a non-null value, so the result is true exactly when the
        // descriptor is built in, its name is in erasedValueParametersShortNames and the
        // descriptorB lookup yields a non-null b().
        var info: SpecialGenericSignatures.SpecialSignatureInfo? = null
        if (descr.name in erasedValueParametersShortNames) {
            val signature = descr.descriptorB(functionSpecialGenericPredicate)?.b()
            if (signature != null) {
                info = if (erasedCollectionParameterSignatures.contains(signature)) {
                    SpecialGenericSignatures.SpecialSignatureInfo.ONE_COLLECTION_PARAMETER
                } else if (signature.N(signatureToDefaultValues) ===
                    SpecialGenericSignatures.TypeSafeBarrierDescription.NULL
                ) {
                    SpecialGenericSignatures.SpecialSignatureInfo.OBJECT_PARAMETER_GENERIC
                } else {
                    SpecialGenericSignatures.SpecialSignatureInfo.OBJECT_PARAMETER_NON_GENERIC
                }
            }
        }
        return info != null
    }
}
