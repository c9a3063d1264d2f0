package app.shared3

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.ScopeUpdateScope
import app.concurrency.asRuntimeComposer
import java.util.WeakHashMap

// The composer and restart-scope calls of the composables built here, under the names their
// bodies use.

/** Whether [value] differs from the one stored at the current slot; the Int form of changed. */
internal fun Composer.changedInt(value: Int): Boolean = changed(value)

/** The composition locals in scope at the current position. */
internal fun Composer.currentLocalMap(): CompositionLocalMap = currentCompositionLocalMap

private val updateBlocks = WeakHashMap<ScopeUpdateScope, (runtime.Composer, Int) -> Unit>()

/**
 * The block that recomposes this restart scope. Setting it hands the block to updateScope, so the
 * group reruns it with the composer (as the app's [runtime.Composer]) and the changed flags when
 * it is invalidated.
 */
internal var ScopeUpdateScope.updateScope: ((runtime.Composer, Int) -> Unit)?
    get() = synchronized(updateBlocks) { updateBlocks[this] }
    set(value) {
        synchronized(updateBlocks) {
            if (value == null) updateBlocks.remove(this) else updateBlocks[this] = value
        }
        if (value != null) {
            updateScope { composer, changed -> value(composer.asRuntimeComposer(), changed) }
        }
    }

/**
 * [ResultHelper.AppButton] for code that passes the composer itself: bits of [defaults] leave
 * out, from bit 2, the modifier, the style and the enabled flag (then enabled).
 */
internal fun app.support.ResultHelper.Companion.actionButton(
    label: String,
    onClick: () -> Unit,
    modifier: androidx.compose.ui.Modifier?,
    style: app.ui.button.ComponentSize?,
    enabled: Boolean,
    composer: Composer,
    changed: Int,
    defaults: Int,
) {
    val usedModifier = if (defaults and 4 != 0 || modifier == null) androidx.compose.ui.Modifier else modifier
    val usedStyle = if (defaults and 8 != 0 || style == null) app.ui.button.DefaultSize.INSTANCE else style
    val usedEnabled = if (defaults and 16 != 0) true else enabled
    val body: @androidx.compose.runtime.Composable () -> Unit = {
        AppButton(label, onClick, usedModifier, usedStyle, usedEnabled)
    }
    @Suppress("UNCHECKED_CAST")
    (body as (Composer, Int) -> Unit).invoke(composer, 1)
}

/** The read observer of this snapshot, which reads in it report to; none when unobserved. */
internal fun androidx.compose.runtime.snapshots.Snapshot.readObserver(): ((Any) -> Unit)? = readObserver

/** The value of this state, under its accessor's name. */
internal fun <T> androidx.compose.runtime.State<T>.getValue(): T = value

/** Sets the value of this state, under its accessor's name. */
internal fun <T> androidx.compose.runtime.MutableState<T>.setValue(newValue: T) {
    value = newValue
}

/** The value of this int state, under its accessor's name. */
internal fun androidx.compose.runtime.IntState.getIntValue(): Int = intValue

/** Sets the value of this int state, under its accessor's name. */
internal fun androidx.compose.runtime.MutableIntState.setIntValue(newValue: Int) {
    intValue = newValue
}
