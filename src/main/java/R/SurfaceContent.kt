package R

import composable.ComposableLambda
import runtime.ComposeRuntime
import runtime.Composer
import shapes.ButtonBorder
import ui.ModifierChain

/** Restart lambda that calls the sheet layout again with the captured arguments. */
class SurfaceContent(
  /** Sheet content. */
  @JvmField val sheetContent: ComposableLambda,
  /** Modifier for layout customization. */
  @JvmField val modifier: ModifierChain,
  /** Sheet controller. */
  @JvmField val sheetState: SheetController,
  /** Whether the sheet reacts to gestures. */
  @JvmField val enabled: Boolean,
  /** Sheet shape. */
  @JvmField val shape: ButtonBorder,
  /** Sheet elevation. */
  @JvmField val elevation: Float,
  /** Packed color value. */
  @JvmField val color: Long,
  /** Packed color value. */
  @JvmField val contentColor: Long,
  /** Packed color value. */
  @JvmField val contentPadding: Long,
  /** Content behind the sheet. */
  @JvmField val content: ComposableLambda,
  /** Changed flags of the original call. */
  @JvmField val changedFlags: Int,
) : (Composer, Int) -> Unit {

  override fun invoke(composer: Composer, changed: Int) {
    // The changed argument is ignored, and the stored flags are sent again with bit 0 set.
    val flags = ComposeRuntime.updateChangedFlags(changedFlags or 1)
    val content = this.content
    val sheetContent = this.sheetContent
    val color = this.color
    val contentColor = this.contentColor
    // Arguments are positional. The sheet content goes first and the content behind the sheet just
    // before composer, so swapping them changes what appears where.
    androidx.compose.material.c_2.a(sheetContent, modifier, sheetState, enabled, shape, elevation, color, contentColor, contentPadding, content, composer, flags)
  }
}
