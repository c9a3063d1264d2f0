package R

import com.google.android.gms.internal.measurement.T1_2
import composable.ComposableLambda
import runtime.ComposeRuntime
import runtime.Composer
import shapes.ButtonBorder
import ui.EmptyModifier
import window.DialogOptions

/** Restart lambda that calls [T1_2.a] again with the captured arguments. */
class ComponentContent(
  /** Callback passed through. */
  @JvmField val callback: () -> Unit,
  /** Composable content block. */
  @JvmField val scope: ComposableLambda,
  /** Modifier passed through. */
  @JvmField val modifier: EmptyModifier,
  /** Composable slot. */
  @JvmField val kind: ComposableLambda,
  /** Composable slot. */
  @JvmField val shape: ComposableLambda,
  /** Composable slot. */
  @JvmField val width: ComposableLambda,
  /** Shape passed through. */
  @JvmField val stroke: ButtonBorder,
  /** Packed color value. */
  @JvmField val padding: Long,
  /** Packed color value. */
  @JvmField val height: Long,
  /** Options passed through. */
  @JvmField val properties: DialogOptions,
  /** Changed flags of the original call. */
  @JvmField val changedFlags: Int,
  /** Default-argument flags of the original call. */
  @JvmField val defaultFlags: Int,
) : (Composer, Int) -> Unit {

  override fun invoke(composer: Composer, changed: Int) {
    // The changed argument is ignored. The stored flags go out with bit 0 set, and the default
    // flags go out unchanged.
    val flags = ComposeRuntime.updateChangedFlags(changedFlags or 1)
    val scope = this.scope
    val padding = this.padding
    val defaultFlags = this.defaultFlags
    // Fields are passed by position in the target's parameter order, whatever their names.
    // Reordering them changes which argument each value becomes.
    T1_2.a(callback, scope, modifier, kind, shape, width, stroke, padding, height, properties, composer, flags, defaultFlags)
  }
}
