package R

import runtime.ComposeRuntime
import runtime.Composer

/** Restart lambda that calls the scrim composable again with the captured arguments. */
class SurfaceWrapper(
  @JvmField val containerColor: Long,
  @JvmField val onClick: () -> Unit,
  @JvmField val enabled: Boolean,
  @JvmField val changedFlags: Int,
) : (Composer, Int) -> Unit {

  override fun invoke(composer: Composer, changed: Int) {
    // The changed argument is ignored. The stored flags are sent again with bit 0 set, along with
    // the color, the callback and the enabled flag.
    val flags = ComposeRuntime.updateChangedFlags(changedFlags or 1)
    val onClick = this.onClick
    val enabled = this.enabled
    androidx.compose.material.c_2.b(containerColor, onClick, enabled, composer, flags)
  }
}
