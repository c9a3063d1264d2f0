package avatar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import image.NetworkImage

/**
 * A round avatar of a chat participant: the picture at [imageUrl] when there is one, otherwise the
 * first letter of [name] in white on [color].
 */
@Composable
fun Avatar(name: String?, imageUrl: String?, modifier: Modifier = Modifier, color: Color) {
    Box(
        modifier = modifier.size(32.dp).clip(CircleShape).background(color),
        contentAlignment = Alignment.Center,
    ) {
        if (!imageUrl.isNullOrBlank()) {
            NetworkImage(imageUrl, Modifier.size(32.dp))
        } else {
            Text(text = name?.trim()?.firstOrNull()?.uppercase().orEmpty(), color = Color.White)
        }
    }
}
