package app.ui.button

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Ref

// Compose Content Lambda: Wraps content slot in padding and a centered row layout.
// Properties: contentRef (Ref<Modifier>, layout modifier reference),
// paddingValues (PaddingValues, padding to apply),
// content (RowScope.() -> Unit, composable content).
class ContentLayoutLambda(
    private val contentRef: Ref.ObjectRef<Modifier>,
    private val paddingValues: PaddingValues,
    private val content: @Composable RowScope.() -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Reads contentRef at composition time, so a modifier assigned to the ref before this runs
        // is the one padded.
        val padding = contentRef.element.padding(paddingValues)
        // Content is centered on both axes, so a label narrower than the padded area sits in the
        // middle instead of at the start.
        Row(
            modifier = padding,
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
            content = content
        )
    }
}
