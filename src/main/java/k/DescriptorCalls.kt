// Calls on kotlin-reflect's descriptor model under the short names the dispatcher uses.
package k

import kotlin.reflect.jvm.internal.impl.builtins.jvm.JvmBuiltInsCustomizer
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor

/** The type constructor of the class. */
fun ClassDescriptor.j(): TypeConstructor = typeConstructor

/** The direct supertypes of the type constructor. */
fun TypeConstructor.a(): Collection<KotlinType> = supertypes

/** The constructor of the type. */
fun KotlinType.L0(): TypeConstructor = constructor

/** The classifier that declares the type constructor, when there is one. */
fun TypeConstructor.b(): ClassifierDescriptor? = declarationDescriptor

/** The original classifier, before any substitution. */
fun ClassifierDescriptor.a(): ClassifierDescriptor = original

/**
 * The Java class that stands behind the built-in [descriptor] (java.lang.String for kotlin.String,
 * and so on), or null when it has none: the customizer's own lookup, which it keeps private.
 */
fun JvmBuiltInsCustomizer.f(descriptor: ClassDescriptor): ClassDescriptor? {
    val lookup = JvmBuiltInsCustomizer::class.java.getDeclaredMethod("getJavaAnalogue", ClassDescriptor::class.java)
    lookup.isAccessible = true
    return lookup.invoke(this, descriptor) as ClassDescriptor?
}
