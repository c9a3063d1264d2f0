package Q

import Im.ActivityIntents
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.drawscope.scale

/**
 * Draws a selection handle over the content of the modified element, in the handle color of the
 * text selection colors: the handle image (a quarter square joined to a circle) of half the
 * element's width as radius, mirrored when the handle points left ([isLeft]). Nothing is drawn
 * while [iconVisible] says false.
 */
class HandleDrawer(
    private val iconVisible: Function0<Any?>,
    private val isLeft: Boolean,
) : Function3<Modifier, Composer, Int, Modifier> {

    override fun invoke(modifier: Modifier, composer: Composer, changed: Int): Modifier {
        composer.startReplaceGroup(-1538687176)
        val handleColor = composer.consume(LocalTextSelectionColors).handleColor
        val drawn = modifier.drawWithCache {
            val radius = size.width / 2f
            val handleImage = ActivityIntents.createShadowBitmap(this, radius)
            val colorFilter = ColorFilter.tint(handleColor)
            onDrawWithContent {
                drawContent()
                if (iconVisible() == true) {
                    if (isLeft) {
                        // The image points right; a left handle is the same image flipped.
                        scale(scaleX = -1f, scaleY = 1f) {
                            drawImage(image = handleImage, colorFilter = colorFilter)
                        }
                    } else {
                        drawImage(image = handleImage, colorFilter = colorFilter)
                    }
                }
            }
        }
        composer.endReplaceGroup()
        return drawn
    }
}
