/*
 * Builds a value chosen by kind only when invoked, so it can be passed wherever a no-argument
 * producer is expected, such as a view-model factory producer.
 */
package app.locality.metro

import arguments.ArgumentsProducer
import it.mivenia.android.profile.edit.presentation.WebViewProfileActivity
import it.mivenia.android.profile.login.LoginActivity
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaResolverContext
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaPackageScope
import viewmodel.ViewModelFactories

class DeferredAction(
    val kind: Int, // 0 = metro fragment factory, 1 = profile web view factory, 2 = package class names, else = login factory
    val arg1: Any,
    val arg2: Any
) : Function0<Any?> {
    /**
     * Casts arg1 and arg2 to the types each kind needs, and a mismatch throws ClassCastException.
     * Kinds 0 and 1 and any unknown value pass the cast owner and producer to
     * createViewModelFactory; kind 2 always returns null.
     */
    override fun invoke(): Any? {
        return when (kind) {
            0 -> ViewModelFactories.createViewModelFactory(arg1 as MetroSelectFragment, null, arg2 as ArgumentsProducer)
            1 -> ViewModelFactories.createViewModelFactory(arg1 as WebViewProfileActivity, null, arg2 as ArgumentsProducer)
            2 -> {
                val components = (arg1 as LazyJavaResolverContext).a
                val packageFqName = (arg2 as LazyJavaPackageScope).o.e
                // The class finder knows no class names in this package.
                null
            }
            else -> ViewModelFactories.createViewModelFactory(arg1 as LoginActivity, null, arg2 as ArgumentsProducer)
        }
    }
}
