/*
 * Slot lambdas that take a scope, chosen by kind. Kinds 0 to 2 emit nothing and only perform the
 * skip check. Any other kind draws an app-bar title with fixed placeholder text.
 */
package topbar

import material.Texts
import runtime.Composer

/** Slot lambdas used inside the top bar; only [PREVIEW] draws anything. */
class PreviewSlot(@JvmField val kind: Int) : (Any?, Composer, Int) -> Unit {

  override fun invoke(scope: Any?, composer: Composer, changed: Int) {
    when (kind) {
      0, 1, 2 -> {
        // For this scope-taking lambda, the no-change case is (changed and 0x11) == 16. The group
        // is skipped only when that holds and the composer is skipping.
        if ((changed and 0x11) == 16 && composer.isSkipping()) {
          composer.skipToGroupEnd()
        }
      }
      else -> {
        if ((changed and 0x11) == 16 && composer.isSkipping()) {
          composer.skipToGroupEnd()
        } else {
          Texts.AppBarTitle("Lorem ipsum", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
        }
      }
    }
  }

  companion object {

    @JvmField
    val CONTENT = PreviewSlot(0)

    @JvmField
    val TITLE = PreviewSlot(1)

    @JvmField
    val ACTIONS = PreviewSlot(2)

    @JvmField
    val PREVIEW = PreviewSlot(3)
  }
}
