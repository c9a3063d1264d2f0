package adviews

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * The text of an ad's section, in the form the composed callbacks call it: with the composer and the
 * change flags passed by hand. [modifier] is the empty modifier the callers hold.
 */
fun AdText(text: String, modifier: g0.l, composer: Composer, changed: Int) {
    val content: @Composable () -> Unit = { Text(text = text, modifier = modifier.a) }
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit).invoke(composer, changed)
}
