/*
 * Supplies a Kotlin built-ins object through a no-argument function, choosing its source by kind;
 * the companion keeps one factory for kind 0 and one for kind 1.
 */
package app.builtins

import app.collections.ListUtils
import java.util.ServiceLoader
import kotlin.reflect.jvm.internal.impl.builtins.BuiltInsLoader
import kotlin.reflect.jvm.internal.impl.builtins.DefaultBuiltIns

// kind 0 loads the BuiltInsLoader service, any other kind creates DefaultBuiltIns
class BuiltInsFactory(val kind: Int) : () -> Any {

    /**
     * Nothing is cached: every call repeats the ServiceLoader lookup or builds another
     * DefaultBuiltIns.
     */
    override fun invoke(): Any =
        when (kind) {
            // The lookup uses BuiltInsLoader's own class loader; a null from ListUtils.firstOrNull
            // makes error throw IllegalStateException.
            0 -> ListUtils.firstOrNull(
                ServiceLoader.load(BuiltInsLoader::class.java, BuiltInsLoader::class.java.classLoader),
            )
                ?: error(
                    "No BuiltInsLoader implementation was found. " +
                            "Please ensure that the META-INF/services/ is not stripped from your application and " +
                            "that the Java virtual machine is not running under a security manager",
                )
            else -> DefaultBuiltIns()
        }

    companion object {

        @JvmField
        val loaderInstance = BuiltInsFactory(0)

        @JvmField
        val defaultBuiltInsInstance = BuiltInsFactory(1)

    }
    
}
