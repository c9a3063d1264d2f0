package a1

import androidx.compose.runtime.Composer
import java.lang.reflect.Modifier

/**
 * Composes a composable function named by its class and method (as Compose tooling's
 * ComposableInvoker does for previews): the compiled method takes [args], then the composer, then
 * its change and default bit ints, which are passed as 0 (every argument given, nothing known).
 */
object a_2 {
    @JvmStatic
    fun c(className: String, methodName: String, composer: Composer, args: Array<Any>) {
        val composableClass = Class.forName(className)
        val method = composableClass.declaredMethods.firstOrNull { candidate ->
            val types = candidate.parameterTypes
            candidate.name == methodName &&
                types.size > args.size &&
                types[args.size] == Composer::class.java &&
                types.drop(args.size + 1).all { it == Int::class.javaPrimitiveType }
        } ?: throw NoSuchMethodException("Composable $className.$methodName not found")
        method.isAccessible = true
        val bits = Array<Any>(method.parameterTypes.size - args.size - 1) { 0 }
        val instance = if (Modifier.isStatic(method.modifiers)) null else composableClass.getDeclaredConstructor().newInstance()
        method.invoke(instance, *args, composer, *bits)
    }
}
