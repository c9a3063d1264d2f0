package K5

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage

/*
 * The parts of the map's ad card, for code that passes the composer itself.
 */
object a_2 {

    /** The card's title on one line, with [subtitle] under it on at most [maxLines] lines. */
    @JvmStatic
    fun e(title: String, subtitle: String?, modifier: Modifier?, maxLines: Int, composer: Composer, changed: Int, defaults: Int) {
        val usedModifier = modifier ?: Modifier
        val content: @Composable () -> Unit = {
            Column(usedModifier) {
                Text(title, maxLines = 1, overflow = TextOverflow.Ellipsis, fontWeight = FontWeight.Bold)
                if (subtitle != null) {
                    Text(subtitle, maxLines = maxLines, overflow = TextOverflow.Ellipsis, style = MaterialTheme.typography.body2)
                }
            }
        }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, changed or 1)
    }

    /** The price [caption], followed by the [location] or, when there is none, the [city]. */
    @JvmStatic
    fun b(caption: String, city: String?, location: String?, modifier: Modifier?, composer: Composer, changed: Int) {
        val usedModifier = modifier ?: Modifier
        val place = if (!location.isNullOrBlank()) location else city
        val content: @Composable () -> Unit = {
            Row(usedModifier) {
                Text(caption, maxLines = 1, fontWeight = FontWeight.Bold)
                if (!place.isNullOrBlank()) {
                    Text(" \u2022 $place", maxLines = 1, overflow = TextOverflow.Ellipsis)
                }
            }
        }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, changed or 1)
    }

    /** The ad's image from [imageUrl], [size] dp square with rounded corners. */
    @JvmStatic
    fun c(imageUrl: String, size: Float, modifier: Modifier, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = {
            AsyncImage(
                model = imageUrl,
                contentDescription = null,
                modifier = modifier.size(size.dp).clip(RoundedCornerShape(4.dp)),
                contentScale = ContentScale.Crop,
            )
        }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, changed or 1)
    }

    /** [modifier] with a shadow [elevation] dp deep in [shape], clipping the content when [clip]. */
    @JvmStatic
    fun N(modifier: Modifier, elevation: Float, shape: Shape, clip: Boolean, defaults: Int): Modifier =
        if (elevation > 0f || clip) modifier.shadow(elevation.dp, shape, clip) else modifier
}
