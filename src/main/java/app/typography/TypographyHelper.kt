package app.typography

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp
import app.lambdas.Shape

/** Shapes shared by the app's text controls. */
object TypographyHelper {

    /** The shape of the app's buttons: a rectangle with corners rounded by 8 dp. */
    private val buttonShape: Shape = object : Shape, androidx.compose.ui.graphics.Shape by RoundedCornerShape(8.dp) {}

    /** The shape of the app's buttons: a rectangle with rounded corners. */
    @JvmStatic
    fun defaultShape(): Shape = buttonShape
}
