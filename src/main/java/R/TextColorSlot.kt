package R

import composable.ComposableLambda
import composable.ComposableLambdas
import graphics.Color2
import icons.IconComposables
import runtime.ComposeRuntime
import runtime.Composer
import ui.ModifierChain
import vector.VectorIcon

/** Provides a content alpha or a content color around a slot, or draws a tinted icon. */
class TextColorSlot private constructor(
  /** 0 provides an alpha, 1 provides a color, 2 draws an icon. */
  @JvmField val kind: Int,
  /** Packed color value. */
  @JvmField val color: Long,
  /** Alpha override for kinds 0 and 1, the icon for kind 2. */
  @JvmField val value: Any?,
  /** Content for kinds 0 and 1, the modifier for kind 2. */
  @JvmField val content: Any?,
) : (Composer, Int) -> Unit {

  /**
   * The constructor fixes the kind. Color first gives 1, icon gives 2, and alpha first gives 0.
   */
  constructor(color: Long, value: Float?, content: ComposableLambda) : this(1, color, value, content)

  constructor(icon: VectorIcon, modifier: ModifierChain, color: Long, changed: Int) : this(2, color, icon, modifier)

  constructor(value: Float?, content: ComposableLambda, color: Long) : this(0, color, value, content)

  override fun invoke(composer: Composer, changed: Int) {
    when (kind) {
      0 -> {
        if ((changed and 3) == 2 && composer.isSkipping()) {
          composer.skipToGroupEnd()
        } else {
          val slot = content as ComposableLambda
          val alpha = value as Float?
          if (alpha != null) {
            // Each branch has its own group key, so switching between a null and a non-null alpha
            // replaces the group instead of reusing it.
            composer.startReplaceGroup(-1178229056)
            ComposeRuntime.provideLocal(ContentAlphaHolder.localContentAlpha.provides(alpha), slot, composer, 8)
            composer.end(false)
          } else {
            // Without an override the alpha comes from the color itself.
            composer.startReplaceGroup(-1178050310)
            ComposeRuntime.provideLocal(ContentAlphaHolder.localContentAlpha.provides(Color2.alpha(color)), slot, composer, 8)
            composer.end(false)
          }
        }
      }
      1 -> {
        if ((changed and 3) == 2 && composer.isSkipping()) {
          composer.skipToGroupEnd()
        } else {
          val color = this.color
          // The color is provided first. A kind-0 slot with the same alpha, content and color then
          // runs inside it, so the alpha is applied within that color.
          ComposeRuntime.provideLocal(
            ContentColorHolder.localContentColor.provides(Color2(color)),
            ComposableLambdas.rememberLambda(-1132188434, TextColorSlot(value as Float?, content as ComposableLambda, color), composer),
            composer,
            56,
          )
        }
      }
      else -> {
        // The icon kind has no skip check and ignores changed. It always passes flags built from
        // 1.
        val flags = ComposeRuntime.updateChangedFlags(1)
        val color = this.color
        IconComposables.icon(value as VectorIcon, content as ModifierChain, color, composer, flags)
      }
    }
  }
}
