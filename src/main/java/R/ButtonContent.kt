package R

import com.google.android.gms.internal.measurement.T1_2
import composable.ComposableLambda
import runtime.ComposeRuntime
import runtime.Composer
import shapes.ButtonBorder
import ui.EmptyModifier
import window.DialogOptions

/** Restart lambda that calls [T1_2.b] again with the captured arguments. */
class ButtonContent(
  /** Callback passed through. */
  @JvmField val callback: () -> Unit,
  /** Composable content block. */
  @JvmField val content: ComposableLambda,
  /** Modifier passed through. */
  @JvmField val modifier: EmptyModifier,
  /** Composable slot. */
  @JvmField val shadowElevation: ComposableLambda,
  /** Composable slot. */
  @JvmField val displayText: ComposableLambda,
  /** Shape passed through. */
  @JvmField val stroke: ButtonBorder,
  /** Packed color value. */
  @JvmField val padding: Long,
  /** Packed color value. */
  @JvmField val unselectedIcon: Long,
  /** Options passed through. */
  @JvmField val contentPadding: DialogOptions,
  /** Changed flags of the original call. */
  @JvmField val changedFlags: Int,
) : (Composer, Int) -> Unit {

  override fun invoke(composer: Composer, changed: Int) {
    // The changed argument is ignored and the stored flags are sent again with bit 0 set. Unlike
    // ComponentContent, no default-argument flags are passed.
    val flags = ComposeRuntime.updateChangedFlags(changedFlags or 1)
    val content = this.content
    val stroke = this.stroke
    val padding = this.padding
    // Fields are passed by position, and their names need not match the target's parameters.
    T1_2.b(callback, content, modifier, shadowElevation, displayText, stroke, padding, unselectedIcon, contentPadding, composer, flags)
  }
}
