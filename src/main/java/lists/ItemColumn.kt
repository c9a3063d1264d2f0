package lists

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * The items of [items] one under the other, each by its text, in the form the composed callbacks call
 * it: with the composer and the change flags passed by hand. [modifier] is the empty modifier the
 * callers hold.
 */
fun ItemColumn(items: List<*>, modifier: g0.l, composer: Composer, changed: Int) {
    val content: @Composable () -> Unit = {
        Column(modifier = modifier.a) {
            for (item in items) {
                Text(text = item.toString())
            }
        }
    }
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit).invoke(composer, changed)
}
