// The offset provider is internal to Compose foundation.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package Q

import Im.ActivityIntents
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.requiredSizeIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.isSpecified
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.isSpecified

/**
 * The content of a selection handle's popup: the handle icon, shown while the handle's position
 * is known, inside a touch target of at least [minTouchTargetSize] (a packed DpSize; unspecified:
 * the minimum of [viewConfiguration]) that carries the handle's semantics ([semanticsModifier]).
 * The icon sits at the end of the target for a left-pointing handle ([isLeft]), at its start
 * otherwise.
 */
class HandleContent(
    private val viewConfiguration: ViewConfiguration,
    private val minTouchTargetSize: Long,
    private val isLeft: Boolean,
    private val semanticsModifier: Modifier,
    private val offsetProvider: Shape,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = { Content() }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit).invoke(composer, 1)
    }

    @Composable
    private fun Content() {
        val iconVisible: Function0<Any?> = { offsetProvider.provide().isSpecified }
        var touchTarget = DpSize.Unspecified
        if (DpSize(minTouchTargetSize).isSpecified) touchTarget = DpSize(minTouchTargetSize)
        else if (viewConfiguration.minimumTouchTargetSize.isSpecified) touchTarget = viewConfiguration.minimumTouchTargetSize
        if (touchTarget.isSpecified) {
            Row(
                horizontalArrangement = if (isLeft) Arrangement.End else Arrangement.Start,
                modifier = Modifier.requiredSizeIn(minWidth = touchTarget.width, minHeight = touchTarget.height)
                    .then(semanticsModifier),
            ) {
                ActivityIntents.HandleIcon(0, currentComposer, Modifier, iconVisible, isLeft)
            }
        } else {
            ActivityIntents.HandleIcon(0, currentComposer, semanticsModifier, iconVisible, isLeft)
        }
    }
}
