package R

import composable.ComposableLambda
import layout.PaddingValues
import runtime.ComposeRuntime
import runtime.Composer
import ui.ModifierChain

/** Restart lambda that calls [ScaffoldLayout.scaffold] again with the captured arguments. */
class CardContent(
  /** Modifier for layout customization. */
  @JvmField val modifier: ModifierChain,
  /** Composable slot. */
  @JvmField val callback: Function2<*, *, *>,
  /** Composable slot. */
  @JvmField val body: ComposableLambda,
  /** Composable slot. */
  @JvmField val shadowElevation: ComposableLambda,
  /** Composable slot. */
  @JvmField val unselectedIcon: ComposableLambda,
  /** Composable slot. */
  @JvmField val shape: ComposableLambda,
  /** Flag passed through. */
  @JvmField val enabled: Boolean,
  /** Elevation passed through. */
  @JvmField val elevation: Float,
  /** The contentPadding. */
  @JvmField val contentPadding: PaddingValues,
  /** Changed flags of the original call. */
  @JvmField val changedFlags: Int,
) : (Composer, Int) -> Unit {

  override fun invoke(composer: Composer, changed: Int) {
    // The changed argument is ignored, and the stored flags are sent again with bit 0 set.
    val flags = ComposeRuntime.updateChangedFlags(changedFlags or 1)
    val shape = this.shape
    val enabled = this.enabled
    // Captured fields go back by position with modifier first and composer and flags last, so the
    // order must match the target.
    ScaffoldLayout.scaffold(modifier, callback, body, shadowElevation, unselectedIcon, shape, enabled, elevation, contentPadding, composer, flags)
  }
}
