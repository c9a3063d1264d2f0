package input

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.components.PrimaryButton
import app.ui.controls.CollectionNameScreen
import it.mivenia.android.R

/**
 * The collection controls of the saved ads screens, for code that passes the composer itself.
 */
object ContextUtils {

    /**
     * The button that saves the collection (labelled save_collection), filling the width of
     * [modifier]; it calls [onClick] while [enabled].
     */
    @JvmStatic
    fun CollectionActionButton(changed: Int, composer: Composer, modifier: Modifier, onClick: () -> Unit, enabled: Boolean) {
        val button: @Composable () -> Unit = {
            PrimaryButton(
                title = stringResource(R.string.create_collection),
                onClick = onClick,
                modifier = modifier.fillMaxWidth(),
                enabled = enabled,
            )
        }
        @Suppress("UNCHECKED_CAST")
        (button as (Composer, Int) -> Unit).invoke(composer, changed or 1)
    }

    /**
     * The create-collection sheet of [uiState]: its name field, each edit going to [onNameChanged];
     * Save runs [onCreateClick] and Cancel runs [onClose] (the sheet of CollectionNameScreen).
     */
    @JvmStatic
    fun CollectionNameInput(
        uiState: ads.list.CollectionNameInputUiState,
        onNameChanged: (String) -> Unit,
        onCreateClick: () -> Unit,
        onClose: () -> Unit,
        composer: Composer,
        changed: Int,
    ) {
        with(util.ContextUtils) {
            CollectionNameScreen(uiState, onNameChanged, onCreateClick, onClose, composer, changed)
        }
    }

    /**
     * The collection name field alone, laid out in [modifier]: the name of [uiState] under
     * [label], each edit going to [onNameChanged], with its length counter ("3/25") below.
     */
    @JvmStatic
    fun CollectionNameField(
        uiState: ads.list.CollectionNameInputUiState,
        label: String,
        onNameChanged: (String) -> Unit,
        modifier: Modifier,
        composer: Composer,
        changed: Int,
    ) {
        val field: @Composable () -> Unit = {
            androidx.compose.foundation.layout.Column(modifier = modifier.fillMaxWidth()) {
                androidx.compose.material.OutlinedTextField(
                    value = uiState.name.orEmpty(),
                    onValueChange = onNameChanged,
                    label = { androidx.compose.material.Text(label) },
                    singleLine = true,
                    modifier = Modifier.fillMaxWidth(),
                )
                androidx.compose.material.Text(
                    text = "${uiState.length}/${uiState.maxLength}",
                    style = androidx.compose.material.MaterialTheme.typography.caption,
                    modifier = Modifier.align(androidx.compose.ui.Alignment.End),
                )
            }
        }
        @Suppress("UNCHECKED_CAST")
        (field as (Composer, Int) -> Unit).invoke(composer, changed or 1)
    }
}
