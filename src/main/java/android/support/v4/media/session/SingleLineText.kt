package android.support.v4.media.session

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow

/**
 * The text of a list row, in the source form of the call: the row text, its modifier and how a
 * text too long for the row is cut.
 */
@Composable
fun b_2.d(
    text: String,
    modifier: Modifier = Modifier,
    overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int = Int.MAX_VALUE,
) {
    Text(text = text, modifier = modifier, overflow = overflow, maxLines = maxLines)
}
