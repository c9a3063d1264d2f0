package app.kotlin.signatures

import kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ValueParameterDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.SpecialGenericSignatures
import kotlin.reflect.jvm.internal.impl.load.kotlin.MethodSignatureMappingKt
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt

/*
 * kotlin-reflect functions under the shrunk names the app's descriptor predicates call them by
 * (the app was built against a shrunk copy of kotlin-reflect); each hands over to the library's.
 */

/** The JVM signature of this member, such as `java/util/Collection.contains(Ljava/lang/Object;)Z`. */
internal fun CallableDescriptor.b(): String? = MethodSignatureMappingKt.computeJvmSignature(this)

/** True when this parameter declares a default value itself. */
internal fun ValueParameterDescriptor.d(): Boolean = declaresDefaultValue()

/** The first of this member and the members it overrides that [predicate] accepts; null if none. */
internal fun CallableMemberDescriptor.descriptorB(
    predicate: (CallableMemberDescriptor) -> Boolean,
): CallableMemberDescriptor? = DescriptorUtilsKt.firstOverridden(this, false, predicate)

/** The property of this accessor, or this member itself when it is not an accessor. */
internal fun CallableMemberDescriptor.k(): CallableMemberDescriptor = DescriptorUtilsKt.getPropertyIfAccessor(this)

/** The value [map] holds for this key; throws NoSuchElementException when it holds none. */
internal fun <V> String.N(map: Map<String, V>): V = map.getValue(this)

/** The names kotlin-reflect keeps on SpecialGenericSignatures' companion. */
private val specialGenericSignatures: SpecialGenericSignatures.Companion = SpecialGenericSignatures.Companion

/** The JVM signatures of the built-in members whose value parameters Java sees erased. */
internal val erasedValueParametersSignatures: Set<String>
    get() = specialGenericSignatures.getERASED_VALUE_PARAMETERS_SIGNATURES()

/** The short names of the built-in members whose value parameters Java sees erased. */
internal val erasedValueParametersShortNames: Set<Name>
    get() = specialGenericSignatures.getERASED_VALUE_PARAMETERS_SHORT_NAMES()

/** The JVM signatures among [erasedValueParametersSignatures] whose erased parameter is a collection. */
internal val erasedCollectionParameterSignatures: List<String>
    get() = specialGenericSignatures.getERASED_COLLECTION_PARAMETER_SIGNATURES()

/** The value a type-safe barrier returns, by the JVM signature of the built-in member. */
internal val signatureToDefaultValues: Map<String, SpecialGenericSignatures.TypeSafeBarrierDescription>
    get() = specialGenericSignatures.getSIGNATURE_TO_DEFAULT_VALUES_MAP()
