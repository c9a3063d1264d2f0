/*
 * Lays out one checkbox row: an outer Row built from rootModifier, then a Box padded by
 * LabelPadding on toggleModifier that holds the bordered BoxSize square with the given vector
 * drawn inside, and then, only when a label is given, a spacer and a Column holding the label
 * text. The border width, color and shape are fixed by the caller and a composition local.
 * checkState goes to a remembered Collector that is passed along with the square's modifier.
 * Callers pick the vector and colors, and this function only places them.
 */
package app.dispatch4

import androidx.compose.ui.graphics.vector.ImageVector
import app.common.ActivityIntents
import F.MutableInteractionSource
import G.Arrangement
import O2.K_2
import R.L_2
import R.k0_2
import U.State
import app.layout.Spacers
import app.messaging.compose.ComposerUtils
import app.typography.ColorTokensLocal
import app.typography.TypographyLocal
import com.google.android.gms.internal.measurement.s1_2
import g0.Alignment
import g0.Modifier
import n0.Color
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row

@Composable
internal fun CheckboxContent(
    rootModifier: Modifier,
    toggleModifier: Modifier,
    label: String?,
    borderColor: Long,
    checkState: State<Color>,
    checkmarkPainter: ImageVector?,
    interactionSource: MutableInteractionSource?,
    checked: Boolean,
    onClick: () -> Unit,
) {
    // The value from the composition local is cast to Float, and a local holding any other type
    // makes this cast throw.
    val floatValue = L_2.a.current as Float
    val borderShape = TypographyLocal.a.current.b
    Row(
        modifier = ActivityIntents.j(rootModifier, floatValue),
        horizontalArrangement = Arrangement.a,
        verticalAlignment = Alignment.k,
    ) {
        Box(
            modifier = androidx.compose.foundation.layout.a_2.f(toggleModifier, LabelPadding),
            contentAlignment = Alignment.a,
        ) {
            // This is keyed on checkState, so the Collector is rebuilt only when a different State
            // object arrives, not on every recomposition.
            val function = remember(checkState) { Collector(checkState, 0) }
            val boxModifier = androidx.compose.foundation.layout.c_2.g(
                K_2.o(Modifier, BorderWidth, borderColor, borderShape),
                BoxSize,
            )
            Box(
                modifier = androidx.compose.ui.draw.a_2.a(boxModifier, function),
                contentAlignment = Alignment.e,
            ) {
                // The vector is null when the state is Off, so an unchecked box draws only its
                // border.
                if (checkmarkPainter != null) {
                    k0_2.b(
                        checkmarkPainter,
                        "checked",
                        androidx.compose.foundation.layout.c_2.g(Modifier, InnerPadding),
                        ColorTokensLocal.c.current.checkedColor.value.a,
                    )
                }
            }
        }
        // The spacer and the label share the same null check, so an unlabeled checkbox is just the
        // square with no trailing gap.
        if (label != null) {
            ComposerUtils.c(Spacers.c)
        }
        Column(
            verticalArrangement = Arrangement.c,
            horizontalAlignment = Alignment.m,
        ) {
            // onClick, interactionSource and checked go into the label's own modifier, separate
            // from the toggle modifier on the square's container.
            if (label != null) {
                s1_2.a(
                    label,
                    androidx.compose.foundation.c_2.b(
                        Modifier,
                        interactionSource,
                        null,
                        checked,
                        null,
                        onClick,
                    ),
                )
            }
        }
    }
}
