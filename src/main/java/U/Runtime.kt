package U

import androidx.compose.runtime.Applier
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.ScopeUpdateScope
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/*
 * The Compose runtime under the names the app's composer-level code uses for it.
 */

typealias Composer = androidx.compose.runtime.Composer

typealias State<T> = androidx.compose.runtime.State<T>

typealias CompositionLocalMap = androidx.compose.runtime.CompositionLocalMap

typealias CompositionKey = CompositionLocal<*>

typealias MutableStateHolder = MutableState<Any?>

typealias ScopeUpdate = ScopeUpdateScope

/**
 * The scope of a restartable group: block set through d is what recomposes the group.
 */
class o0_2(private val scope: ScopeUpdateScope) {
    var d: ((androidx.compose.runtime.Composer, Int) -> Unit)? = null
        set(value) {
            field = value
            if (value != null) {
                scope.updateScope(value)
            }
        }
}

/**
 * Renamed members of the composer.
 */

/** Closes a node group when isNode, otherwise a replace group. */
fun androidx.compose.runtime.Composer.p(isNode: Boolean) {
    if (isNode) endNode() else endReplaceGroup()
}

fun androidx.compose.runtime.Composer.Q(key: Int) = startReplaceGroup(key)

fun androidx.compose.runtime.Composer.S(key: Int): androidx.compose.runtime.Composer = startRestartGroup(key)

fun androidx.compose.runtime.Composer.r(): o0_2? = endRestartGroup()?.let { o0_2(it) }

fun androidx.compose.runtime.Composer.f(value: Any?): Boolean = changed(value)

fun androidx.compose.runtime.Composer.h(value: Any?): Boolean = changedInstance(value)

fun androidx.compose.runtime.Composer.g(value: Boolean): Boolean = changed(value)

fun androidx.compose.runtime.Composer.d(value: Int): Boolean = changed(value)

fun androidx.compose.runtime.Composer.e(value: Long): Boolean = changed(value)

fun androidx.compose.runtime.Composer.c(value: Float): Boolean = changed(value)

fun androidx.compose.runtime.Composer.x(): Boolean = skipping

fun androidx.compose.runtime.Composer.K() = skipToGroupEnd()

fun androidx.compose.runtime.Composer.J() = skipCurrentGroup()

fun androidx.compose.runtime.Composer.G(): Any? = rememberedValue()

fun androidx.compose.runtime.Composer.a0(value: Any?) = updateRememberedValue(value)

fun <T> androidx.compose.runtime.Composer.k(key: CompositionLocal<T>): T = consume(key)

fun androidx.compose.runtime.Composer.m(): androidx.compose.runtime.CompositionLocalMap = currentCompositionLocalMap

fun androidx.compose.runtime.Composer.U() = startReusableNode()

fun <T> androidx.compose.runtime.Composer.l(factory: () -> T) = createNode(factory)

fun androidx.compose.runtime.Composer.d0() = useNode()

fun androidx.compose.runtime.Composer.M() = startDefaults()

fun androidx.compose.runtime.Composer.w(): Boolean = defaultsInvalid

fun androidx.compose.runtime.Composer.q() = endDefaults()

/** Opens the reusable group of a content host whose data key is active. */
fun androidx.compose.runtime.Composer.T(active: Boolean) = startReusableGroup(ReusableContentHostKey, active)

private const val ReusableContentHostKey = 207

/** Whether the composer is inserting new groups. */
val androidx.compose.runtime.Composer.O: Boolean
    get() = inserting

/** Hash of the current group's position, the key saved state is stored under. */
val androidx.compose.runtime.Composer.P: Int
    get() = compoundKeyHash

/**
 * The value the composer returns for a slot never written.
 */
object k_2 {
    @JvmField
    val a: Any = androidx.compose.runtime.Composer.Empty
}

object ComposerConstants {
    @JvmField
    val EMPTY: Any = androidx.compose.runtime.Composer.Empty
}

/**
 * Snapshot policies.
 */
object Y_2 {
    /** Values equal by equals count as unchanged. */
    @JvmField
    val e: SnapshotMutationPolicy<Any?> = structuralEqualityPolicy()
}

/**
 * Composer-level helpers.
 */
object d_2 {
    /**
     * Sets value on the node being composed through block, when inserting or when value changed.
     */
    @JvmStatic
    fun <T, V> A(composer: androidx.compose.runtime.Composer, value: V, block: T.(V) -> Unit) {
        if (composer.inserting || composer.rememberedValue() != value) {
            composer.updateRememberedValue(value)
            composer.apply(value, block)
        }
    }

    /**
     * Changed flags of a restarted call: each parameter's "same" bit becomes its "different" bit.
     */
    @JvmStatic
    fun E(flags: Int): Int {
        val lowBits = flags and ChangedLowBitMask
        val highBits = flags and ChangedHighBitMask
        return (flags and ChangedMask) or (lowBits or (highBits shr 1)) or ((lowBits shl 1) and highBits)
    }

    private const val ChangedLowBitMask = 306783378
    private const val ChangedHighBitMask = 613566756
    private const val ChangedMask = -920350135

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T> v(value: T, policy: SnapshotMutationPolicy<*>): MutableState<T> =
        mutableStateOf(value, policy as SnapshotMutationPolicy<T>)

    @JvmStatic
    fun t(value: Float): MutableFloatState = mutableFloatStateOf(value)

    /** A flow of block's result, emitting again whenever a snapshot state it read changes. */
    @JvmStatic
    fun <T> B(block: () -> T): kotlinx.coroutines.flow.Flow<T> = androidx.compose.runtime.snapshotFlow(block)

    /** Composes content with value provided. */
    @JvmStatic
    fun a(
        value: ProvidedValue<*>,
        content: Function2<androidx.compose.runtime.Composer, Int, Any?>,
        composer: androidx.compose.runtime.Composer,
        changed: Int,
    ) {
        composer.startProvider(value)
        content.invoke(composer, (changed shr 3) and 14)
        composer.endProvider()
    }

    /** Composes content with values provided. */
    @JvmStatic
    fun b(
        values: Array<out ProvidedValue<*>>,
        content: Function2<androidx.compose.runtime.Composer, Int, Any?>,
        composer: androidx.compose.runtime.Composer,
        changed: Int,
    ) {
        @Suppress("UNCHECKED_CAST")
        composer.startProviders(values as Array<ProvidedValue<*>>)
        content.invoke(composer, (changed shr 3) and 14)
        composer.endProviders()
    }

    /** Reports a wrong use of the composer. */
    @JvmStatic
    fun D(message: String): Nothing =
        throw IllegalStateException("Compose Runtime internal error. Unexpected or incorrect use of the Compose internal runtime API ($message).")
}

object p_2 {
    /** Reports a wrong use of the composer. */
    @JvmStatic
    fun b(message: String): Nothing =
        throw IllegalStateException("Compose Runtime internal error. Unexpected or incorrect use of the Compose internal runtime API ($message).")
}

/**
 * The same helpers as d_2 under their own names.
 */
object ComposeUpdater {
    @JvmStatic
    fun <T, V> set(composer: androidx.compose.runtime.Composer, value: V, block: T.(V) -> Unit) =
        d_2.A(composer, value, block)

    @JvmStatic
    fun <T> mutableStateOf(value: T, policy: SnapshotMutationPolicy<*>): MutableState<T> = d_2.v(value, policy)

    @JvmStatic
    fun <T> derivedStateOf(calculation: () -> T): androidx.compose.runtime.State<T> =
        androidx.compose.runtime.derivedStateOf(calculation)

    @JvmStatic
    fun provide(
        value: ProvidedValue<*>,
        content: Function2<androidx.compose.runtime.Composer, Int, Unit>,
        composer: androidx.compose.runtime.Composer,
        changed: Int,
    ) = d_2.a(value, content, composer, changed)
}

/**
 * Effects, for code that passes the composer itself.
 */
object I_2 {
    /**
     * Runs effect when key enters the composition or changes, and its result's dispose when key
     * changes or leaves.
     */
    @JvmStatic
    fun a(key: Any?, effect: Function1<*, *>, composer: androidx.compose.runtime.Composer) {
        @Suppress("UNCHECKED_CAST")
        val typedEffect = effect as Function1<DisposableEffectScope, DisposableEffectResult>
        val changed = composer.changed(key)
        val remembered = composer.rememberedValue()
        if (changed || remembered === androidx.compose.runtime.Composer.Empty) {
            composer.updateRememberedValue(DisposableEffectObserver(typedEffect))
        }
    }

    /** A coroutine scope bound to the composition, cancelled when it leaves. */
    @JvmStatic
    fun f(context: CoroutineContext, composer: androidx.compose.runtime.Composer): CoroutineScope {
        val applyContext = composer.applyCoroutineContext
        return CoroutineScope(applyContext + SupervisorJob(applyContext[Job]) + context)
    }

    /**
     * Launches block when key enters the composition, relaunching it when key changes and
     * cancelling it when key leaves.
     */
    @JvmStatic
    fun c(composer: androidx.compose.runtime.Composer, key: Any?, block: suspend CoroutineScope.() -> Unit) {
        val changed = composer.changed(key)
        val remembered = composer.rememberedValue()
        if (changed || remembered === androidx.compose.runtime.Composer.Empty) {
            composer.updateRememberedValue(
                LaunchedEffectObserver(f(EmptyCoroutineContext, composer), block),
            )
        }
    }
}

private class DisposableEffectObserver(
    private val effect: (DisposableEffectScope) -> DisposableEffectResult,
) : RememberObserver {
    private var onDispose: DisposableEffectResult? = null

    override fun onRemembered() {
        onDispose = effect(DisposableEffectScope())
    }

    override fun onForgotten() {
        onDispose?.dispose()
        onDispose = null
    }

    override fun onAbandoned() = Unit
}

private class LaunchedEffectObserver(
    private val scope: CoroutineScope,
    private val block: suspend CoroutineScope.() -> Unit,
) : RememberObserver {
    private var job: Job? = null

    override fun onRemembered() {
        job?.cancel()
        job = scope.launch(block = block)
    }

    override fun onForgotten() {
        job?.cancel()
        job = null
    }

    override fun onAbandoned() {
        job?.cancel()
        job = null
    }
}

/**
 * Cancellation handler: mode 9 cancels the future the coroutine waits on.
 */
class A_2(private val target: Any?, private val mode: Int) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        when (mode) {
            9 -> (target as java.util.concurrent.Future<*>).cancel(false)
            else -> throw IllegalStateException("Unknown cancellation mode $mode")
        }
    }
}

/** The packed value of the unspecified color (use the default), as a long. */
val androidx.compose.ui.graphics.Color.Companion.h: Long
    get() = androidx.compose.ui.graphics.Color.Unspecified.value.toLong()
