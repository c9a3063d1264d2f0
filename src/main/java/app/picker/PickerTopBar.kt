/*
 * Supplies the picker's top bar as a RowScope content lambda. It reads the current text of
 * minInput and maxInput and passes each to PickerComposables.topBar with a remembered
 * StateSetterLambda and a remembered NamedValue, together with showMax and topBarValue. The two
 * sides mirror each other: each NamedValue gets its own list state, selection, input, auxiliary
 * and value states, plus the shared channel, onItemsSelected and the opposite side's selection.
 * The secondary constructor takes ListRepository objects and runtime holders, uses each
 * repository's listState, and casts the two input holders to MutableState<String?> without a type
 * check. A wrong value type therefore shows up only when a value is read.
 */
package app.picker

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.channel.ChannelRef
import app.ui.controls.StateSetterLambda

class PickerTopBar(
    val minInput: MutableState<String?>,
    val channel: ChannelRef,
    val minListState: androidx.compose.foundation.lazy.LazyListState,
    val minValueState: MutableState<Any?>,
    val onItemsSelected: (Any?, Any?) -> Unit,
    val maxInput: MutableState<String?>,
    val maxListState: androidx.compose.foundation.lazy.LazyListState,
    val maxValueState: MutableState<Any?>,
    val showMax: Boolean,
    val topBarValue: Long?,
    val minSelected: MutableState<Any?>,
    val minAuxState: MutableState<Any?>,
    val maxSelected: MutableState<Any?>,
    val maxAuxState: MutableState<Any?>
) : Function3<androidx.compose.foundation.layout.RowScope, Composer?, Int, Unit> {

    /**
     * The top bar as the Java picker screen builds it: the lists by their scroll positions and
     * the states by the runtime's state type.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(
        minInput: runtime.MutableStateHolder,
        channel: ChannelRef,
        minList: app.animation2.ListRepository,
        minValueState: runtime.MutableStateHolder,
        onItemsSelected: Function2<Any?, Any?, Unit>,
        maxInput: runtime.MutableStateHolder,
        maxList: app.animation2.ListRepository,
        maxValueState: runtime.MutableStateHolder,
        showMax: Boolean,
        topBarValue: Long?,
        minSelected: runtime.MutableStateHolder,
        minAuxState: runtime.MutableStateHolder,
        maxSelected: runtime.MutableStateHolder,
        maxAuxState: runtime.MutableStateHolder,
    ) : this(
        minInput as MutableState<String?>, channel, minList.listState, minValueState, onItemsSelected,
        maxInput as MutableState<String?>, maxList.listState, maxValueState, showMax, topBarValue,
        minSelected, minAuxState, maxSelected, maxAuxState,
    )

    override operator fun invoke(
        scope: androidx.compose.foundation.layout.RowScope,
        composer: Composer?,
        flags: Int
    ) {
        // Reading minInput.value and maxInput.value inside this block makes it recompose when
        // either text changes.
        val body: @Composable () -> Unit = {
        val headerText = minInput.value

        val leadingCallback = remember {
            // Because remember has no keys here, this first instance is kept for as long as this
            // call site stays in the composition.
            StateSetterLambda(
                target = minInput,
                index = 1
            )
        }

        val leadingRemember = remember(
            channel,
            minListState,
            minValueState,
            onItemsSelected,
        ) { NamedValue(channel, minListState, minSelected, minInput, minAuxState, minValueState, onItemsSelected, maxSelected, 0) }

        val trailingText = maxInput.value

        val trailingCallback = remember {
            // The trailing side's setter targets maxInput and, like the leading one, is created
            // once and then kept.
            StateSetterLambda(
                target = maxInput,
                index = 2
            )
        }

        val trailingRemember = remember(
            channel,
            maxListState,
            maxValueState,
            onItemsSelected,
        ) { NamedValue(channel, maxListState, maxSelected, maxInput, maxAuxState, maxValueState, onItemsSelected, minSelected, 1) }

        val headerModifier = Modifier.padding(top = 8.dp, bottom = 5.dp)

        PickerComposables.topBar(
            headerText,
            leadingCallback,
            leadingRemember,
            trailingText,
            trailingCallback,
            trailingRemember,
            showMax,
            headerModifier,
            topBarValue,
        )
        }
        // As in PickerContent, a null composer throws here, and flags gets its lowest bit forced
        // on before the body runs.
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit).invoke(composer!!, flags or 1)
    }
}
