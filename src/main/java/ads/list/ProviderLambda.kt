/*
 * Dispatches on kind over an untyped host, so one Function0 class can stand for many small
 * callbacks: 29 numbered kinds plus a fallback. Most kinds either return the host cast to a type
 * or invoke the host as another provider. The remaining kinds clear a field, remove a path under a
 * lock, flip a boolean state, check a preferences file name, or allocate an array. A host whose
 * type does not fit its kind fails with ClassCastException.
 */
package ads.list

import app.search.alerts.EditSearchFragment
import java.io.File
import owners.OwnerProducer
import T.j
import b1.V
import app.registration2.RegistrationFragment
import ad.report.errors.ReportErrorsFragment
import app.filter.CheckboxGroupBottomSheet
import app.filter.SearchesListFragment

internal class ProviderLambda(private val host: Any, private val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        return when(kind) {
            0 -> {
                (host as app.credentials.ProviderLambda).invoke()
            }
            // Kinds 1, 3, 8, 10, 16, 19 and 21 return the host unchanged and only check its type.
            1 -> {
                (host as CollectionsStoreOwner)
            }
            // Kinds 2, 4, 9, 11, 17, 20 and 22 chain to another ProviderLambda, so their result is
            // whatever that inner lambda's kind produces.
            2 -> {
                (host as ProviderLambda).invoke()
            }
            3 -> {
                (host as AdAdapter)
            }
            4 -> {
                (host as ProviderLambda).invoke()
            }
            5 -> {
                // Field D is cleared before the three calls, so they already see it as null; this
                // branch always returns true.
                val collection = host as P.m
                collection.D = null
                F0.g_2.m(collection)
                F0.g_2.l(collection)
                F0.g_2.k(collection)
                true
            }
            6 -> {
                // Same sequence as kind 5, with field y cleared on a different host type.
                val collection = host as P.p_2
                collection.y = null
                F0.g_2.m(collection)
                F0.g_2.l(collection)
                F0.g_2.k(collection)
                true
            }
            7 -> {
                val targetFile = host as File
                // The removal runs while holding the lock on d, so it cannot interleave with other
                // code that synchronizes on the same object.
                synchronized(P1.Q_2.d) {
                    P1.Q_2.c.remove(targetFile.absolutePath)
                }
                Unit
            }
            8 -> {
                (host as CheckboxGroupBottomSheet)
            }
            9 -> {
                (host as ProviderLambda).invoke()
            }
            10 -> {
                (host as SearchesListFragment)
            }
            11 -> {
                (host as ProviderLambda).invoke()
            }
            12 -> {
                val animatable = host as androidx.compose.runtime.State<*>
                val snapshotFlowReporter = Q.T_2.a
                // The state's value is read on every call, so each result is built from its
                // current field a.
                m0.c_2((animatable.value as m0.c_2).a)
            }
            13 -> {
                R.b0_2.a(host as R.b0_2).V(R.a0_2.b)
            }
            14 -> {
                (host as androidx.compose.ui.unit.Density).V(androidx.compose.material.c_2.b)
            }
            15 -> {
                val store = host as R.g0_2
                // When a is null, the branch does nothing and returns Unit.
                if (store.a != null) {
                    val settled = store.b
                    Sk.d_2.E0(settled, R.Z_2(1, 6))
                    val monitor = store.c
                    if (monitor != null) {
                        val monitorStore = monitor
                        if (monitorStore != null) {
                            monitorStore.invalidate()
                        }
                    }
                }
                Unit
            }
            16 -> {
                (host as EditSearchFragment)
            }
            17 -> {
                (host as ProviderLambda).invoke()
            }
            18 -> {
                val fileProvider = host as A.f_2
                val targetFile = fileProvider.invoke() as File
                val suffix = targetFile.getName()
                // Only a name for which R0 yields preferences_pb is accepted; the absolute form is
                // returned so that later use does not depend on the working directory.
                if (Wl.l.R0(suffix, "", '.') == "preferences_pb") {
                    return targetFile.getAbsoluteFile()
                }
                // error throws IllegalStateException with the file in the message instead of
                // returning a file.
                error("File extension for file: $targetFile does not match required extension for Preferences file: preferences_pb")
            }
            19 -> {
                (host as ReportErrorsFragment)
            }
            20 -> {
                (host as ProviderLambda).invoke()
            }
            21 -> {
                (host as RegistrationFragment)
            }
            22 -> {
                (host as ProviderLambda).invoke()
            }
            // Kinds 23 to 26 all forward to an OwnerProducer and return its result unchanged.
            23 -> {
                (host as OwnerProducer).invoke()
            }
            24 -> {
                (host as OwnerProducer).invoke()
            }
            25 -> {
                (host as OwnerProducer).invoke()
            }
            26 -> {
                (host as OwnerProducer).invoke()
            }
            27 -> {
                val toggle = host as T.a_2
                // Toggles the Boolean held in j: false becomes true, and a second call restores
                // false.
                val currentValue = toggle.j.value as Boolean
                toggle.j.value = currentValue.not()
                Unit
            }
            28 -> {
                val group = host as androidx.compose.material.ripple.RippleNode
                F0.g_2.k(group)
                Unit
            }
            else -> {
                // Returns an array of nulls as long as the flow array; for example, three flows
                // give [null, null, null].
                arrayOfNulls<Any?>((host as Array<kotlinx.coroutines.flow.Flow<*>>).size)
            }
        }
    }
}
