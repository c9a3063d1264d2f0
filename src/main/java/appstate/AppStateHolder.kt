package appstate

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import animation.modes.TimedRecord

/**
 * Builds the ANR reports of the app's hang detector.
 */
object AppStateHolder {

    /** A new ANR report for [reason] with the main thread's [callStack]; save it to keep it. */
    @JvmStatic
    fun create(reason: String?, callStack: String?): TimedRecord = TimedRecord.create(reason, callStack)

    /** A back arrow calling [onNavigateBack], the navigation icon of a screen's top bar. */
    @JvmStatic
    @Composable
    fun actionContent(onNavigateBack: () -> Unit) {
        IconButton(onClick = onNavigateBack) {
            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
        }
    }

    /** An icon button drawing the drawable [iconRes] and calling [onClick] when tapped. */
    @JvmStatic
    @Composable
    fun ActionIcon(iconRes: Int, onClick: () -> Unit, modifier: Modifier) {
        IconButton(onClick = onClick, modifier = modifier) {
            Icon(painterResource(iconRes), contentDescription = null)
        }
    }
}
