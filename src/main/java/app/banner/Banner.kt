package app.banner

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The banner's loading placeholder. */
object Banner {

    /** A full-width bar of the content colour at low alpha, where a banner will show once loaded. */
    @JvmStatic
    @Composable
    fun banner(modifier: Modifier) {
        Box(
            modifier = modifier
                .fillMaxWidth()
                .height(56.dp)
                .background(LocalContentColor.current.copy(alpha = 0.12f), RoundedCornerShape(4.dp))
        )
    }
}
