package app.tokenfield

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.material.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** The packed value of a colour, as the token field's composer-level code reads it. */
internal val Color.a: Long
    get() = value.toLong()

/** The cursor colour of a field that shows an error ([isError]) or not. */
internal fun TextFieldColors.a(isError: Boolean, composer: Composer): State<Color> {
    val body: @Composable () -> State<Color> = { cursorColor(isError) }
    @Suppress("UNCHECKED_CAST")
    return (body as (Composer, Int) -> State<Color>).invoke(composer, 1)
}

/** [modifier] taking [weight] of the space left in its line of the flow row. */
@OptIn(ExperimentalLayoutApi::class)
internal fun FlowRowScope.a(modifier: Modifier, weight: Float): Modifier = with(this) { modifier.weight(weight) }
