/*
 * Builds the picker screen body as a content lambda that takes padding, a Composer and flags. The
 * layout is a row holding the first list, a divider and, when showMax is true, the second list,
 * placed above a full-width confirm button. Each list has its own scroll controller, int list
 * state and three selection states. The list callbacks and the confirm callback all read
 * firstSelected and maxFirstSelected. They are created with remember, so recomposition reuses them
 * until their lambda key changes.
 */
package app.picker

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.components.PrimaryButton
import app.dimens.ButtonPadding
import app.typography.LocalTypography

class PickerContent(
    val title: String,
    val onSelected: (Any?, Any?) -> Unit,
    val enabled: Boolean,
    val controller: androidx.compose.foundation.lazy.LazyListState,
    val items: List<*>,
    val listState: androidx.compose.runtime.MutableIntState,
    val firstSelected: MutableState<Any?>,
    val secondSelected: MutableState<Any?>,
    val thirdSelected: MutableState<Any?>,
    val onMaxSelected: (Any?, Any?) -> Unit,
    val showMax: Boolean,
    val controllerMax: androidx.compose.foundation.lazy.LazyListState,
    val maxItems: List<*>,
    val maxListState: androidx.compose.runtime.MutableIntState,
    val maxFirstSelected: MutableState<Any?>,
    val maxSecondSelected: MutableState<Any?>,
    val maxThirdSelected: MutableState<Any?>
) : Function3<PaddingValues, Composer?, Int, Unit> {
    override operator fun invoke(
        paddingValues: PaddingValues,
        composer: Composer?,
        flags: Int
    ) {
        // The block is run below through a cast to a (Composer, Int) function, so its Compose
        // calls use the composer that invoke received.
        val body: @Composable () -> Unit = {
        val colors = theme.LocalAppColors.current

        val paddingModifier = Modifier.padding(paddingValues)

        val backgroundModifier = paddingModifier.background(colors.background)

        Column(modifier = backgroundModifier) {
            // weight(1f) gives the row all the height the Column has left after the button.
            Row(modifier = Modifier.weight(1f).fillMaxWidth()) {
                // Both lists use weight 0.5f, and a Row divides leftover width only among weighted
                // children. When this list is alone, it fills the space beside the divider; when
                // the second list is shown, each takes half.
                val minListModifier = Modifier.weight(0.5f).testTag("picker_list_min")

                // Both lists report the first selection of each list
                val minCallback = remember(onMaxSelected) {
                    // This is keyed on onMaxSelected only. A new ItemsSelectedMin is built when
                    // that lambda changes; otherwise the first instance is reused.
                    ItemsSelectedMin(onMaxSelected, firstSelected, maxFirstSelected)
                }

                PickerComposables.list(
                    controller,
                    items,
                    listState,
                    firstSelected,
                    secondSelected,
                    thirdSelected,
                    minCallback,
                    minListModifier,
                )

                Divider(
                    modifier = Modifier.fillMaxHeight().width(1.dp),
                    color = colors.divider,
                )

                // When showMax is false, nothing is composed here and the max-side items, list
                // state and selection states go unused.
                if (!showMax) {
                } else {
                    val maxListModifier = Modifier.weight(0.5f).testTag("picker_list_max")

                    val maxCallback = remember(onMaxSelected) {
                        // This uses the same key as the first list's callback. It is a separate
                        // object, yet it forwards the same pair of values.
                        ItemsSelectedMax(onMaxSelected, firstSelected, maxFirstSelected)
                    }

                    PickerComposables.list(
                        controllerMax,
                        maxItems,
                        maxListState,
                        maxFirstSelected,
                        maxSecondSelected,
                        maxThirdSelected,
                        maxCallback,
                        maxListModifier,
                    )
                }
            }

            // Rebuilt only when onSelected changes. It gets both first selections, the same pair
            // the list callbacks forward.
            val confirmCallback = remember(onSelected) {
                SelectionAction(onSelected, firstSelected, maxFirstSelected, 0)
            }

            val buttonModifier = Modifier.fillMaxWidth().padding(ButtonPadding)

            PrimaryButton(
                title,
                confirmCallback,
                buttonModifier,
                enabled = enabled,
            )
        }
        }
        // A null composer throws here. flags is passed on with its lowest bit forced on; for
        // example, 6 becomes 7.
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit).invoke(composer!!, flags or 1)
    }
}
