/*
 * Builds a bottom sheet for choosing collections from a ModifyUserCollectionsUiState, plus a
 * toggle row whose whole area and inner checkbox share one click action and one interaction
 * source. The sheet picks its title from the editing flag, fills a scrollable list through
 * collectionItems, and passes the create and save clicks straight to the caller's callbacks. A
 * second CheckboxItem overload accepts a nullable interaction source and falls back to a
 * remembered one.
 */
package ads.list

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.unit.dp
import app.dispatch4.Checkbox as AppCheckbox
import app.theme.Dimens
import app.ui.components.EnabledContentAlpha
import app.ui.components.ModalBottomSheet
import app.ui.components.PrimaryButton
import app.ui.components.SecondaryButton
import it.mivenia.android.R

/**
 * Applied through size(), so it fixes both the height and the width of the whole row at 48 dp.
 */
val CheckboxSize = 48.dp
/**
 * The row holds no checked state of its own: any tap reports the inverse of checked, and the row
 * only changes when the caller passes a new checked value.
 */
@Composable
fun CheckboxItem(
    text: String,
    checked: Boolean,
    enabled: Boolean,
    onCheckedStateChange: (Boolean) -> Unit,
    modifier: Modifier,
    interactionSource: MutableInteractionSource = remember {MutableInteractionSource()}
) {
    // Both tap targets call this, so with checked = true either one reports false.
    val onClick = { onCheckedStateChange(!checked) }
    // The row's clickable and the checkbox receive the same interactionSource, so press
    // interactions from both are emitted to one source.
    Row(
        modifier = modifier
            .size(CheckboxSize)
            .clickable(
                interactionSource = interactionSource,
                indication = ripple(),
                enabled = enabled,
                onClick = onClick
            ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        EnabledContentAlpha(enabled) {
            Text(
                text = text,
            )
        }
        // The value the checkbox passes to onCheckedChange is ignored and onClick is used instead,
        // so both paths derive the new state from checked in the same way.
        AppCheckbox(
            checked = checked,
            onCheckedChange = { onClick() },
            enabled = enabled,
            interactionSource = interactionSource
        )
    }
}

@Composable
fun AddToCollectionSheet(
    uiState: ModifyUserCollectionsUiState,
    onCloseClick: () -> Unit,
    onCreateCollectionClick: () -> Unit,
    onCollectionSelected: (String, Boolean) -> Unit,
    onSaveClick: () -> Unit
) {
    // The title follows isEditing, and the buttons below are the same in both modes.
    val title = if(uiState.isEditing) {
        stringResource(R.string.edit_collection_title)
    }
    else {
        stringResource(R.string.add_to_collection_title)
    }

    // The nested-scroll interop connection lets the list's scrolling cooperate with a View-based
    // scrolling parent that hosts this Compose content.
    ModalBottomSheet(
        title = title,
        content = {
            Column(modifier = Modifier.nestedScroll(rememberNestedScrollInteropConnection())) {
                // A weight with fill = false lets the list shrink to its content yet take no more
                // than the space left over, so a long list scrolls inside the LazyColumn instead
                // of pushing the buttons out.
                Row(modifier = Modifier.weight(1f, fill = false)) {
                    LazyColumn(verticalArrangement = Arrangement.spacedBy(Dimens.spacingMedium)) {
                        collectionItems(uiState, onCollectionSelected)
                    }
                }

                PrimaryButton(
                    title = stringResource(R.string.create_collection),
                    onClick = onCreateCollectionClick,
                    modifier = Modifier.padding(bottom = Dimens.spacingMedium).fillMaxWidth(),
                )

                // Saving only calls onSaveClick; individual toggles have already been reported
                // through onCollectionSelected.
                SecondaryButton(
                    title = stringResource(R.string.save_to_collections),
                    onClick = onSaveClick,
                    modifier = Modifier.padding(top = Dimens.spacingMedium, bottom = Dimens.spacingLarge).fillMaxWidth(),
                )
            }
        },
        onClose = onCloseClick,
    )
}

/** Same as the above, with a fresh interaction source when [interactionSource] is null. */
@Composable
@JvmName("CheckboxItemOrDefaultSource")
fun CheckboxItem(
    text: String,
    checked: Boolean,
    enabled: Boolean,
    onCheckedStateChange: (Boolean) -> Unit,
    modifier: Modifier,
    interactionSource: MutableInteractionSource?,
) {
    // A non-null source is passed through unchanged; a null one is replaced by a
    // MutableInteractionSource remembered at this call site.
    CheckboxItem(text, checked, enabled, onCheckedStateChange, modifier, interactionSource ?: remember { MutableInteractionSource() })
}
