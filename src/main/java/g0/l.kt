package g0

import androidx.compose.ui.Modifier

/**
 * The empty modifier, under the name the composer-level code uses for it.
 */
object l {
    @JvmField
    val a: Modifier = Modifier
}
