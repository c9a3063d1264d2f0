package tageditor

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.InputChip
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp

/** The editor of a list of free-text tags, for code that passes the composer itself. */
object TagEditor {

    /**
     * Shows [tags] as removable chips above a text field where a new tag is typed; Done or a comma
     * adds the typed text as a tag (blank text and tags already there are not added), and no tag is
     * added once [tagCountLimit] tags are there (null: no limit). The text is kept to
     * [textLengthLimit] characters; [placeholder] shows while it is empty, [helperText] under it,
     * and [isError] draws the field in the error colours. [text] is the text the field starts with.
     *
     * [onTagsChange] gets each new list of tags (a `(List<String>) -> Unit`), [onTextChange] the
     * text being typed (a `(String) -> Unit`).
     */
    @OptIn(ExperimentalLayoutApi::class)
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    @JvmStatic
    fun show(
        tags: List<String>,
        helperText: String?,
        modifier: Modifier?,
        isError: Boolean,
        tagCountLimit: Int?,
        textLengthLimit: Int,
        placeholder: String?,
        text: String?,
        onTagsChange: Function1<*, *>,
        onTextChange: Function1<*, *>,
        composer: Composer,
        changed: Int,
    ) {
        val tagsChanged = onTagsChange as (List<String>) -> Unit
        val textChanged = onTextChange as (String) -> Unit
        val canAdd = tagCountLimit == null || tags.size < tagCountLimit
        val editor: @Composable () -> Unit = {
            var input by remember { mutableStateOf(text.orEmpty()) }
            val commit = {
                val tag = input.trim()
                if (tag.isNotEmpty() && canAdd && tag !in tags) {
                    tagsChanged(tags + tag)
                }
                input = ""
                textChanged("")
            }
            Column(modifier = modifier ?: Modifier) {
                FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    tags.forEach { tag ->
                        InputChip(
                            selected = false,
                            onClick = { tagsChanged(tags - tag) },
                            label = { Text(tag) },
                            trailingIcon = { Icon(Icons.Filled.Close, contentDescription = null) },
                        )
                    }
                }
                OutlinedTextField(
                    value = input,
                    onValueChange = { value ->
                        if (value.endsWith(",")) {
                            input = value.dropLast(1)
                            commit()
                        } else if (value.length <= textLengthLimit) {
                            input = value
                            textChanged(value)
                        }
                    },
                    modifier = Modifier.fillMaxWidth(),
                    enabled = canAdd,
                    isError = isError,
                    placeholder = placeholder?.let { hint -> { Text(hint) } },
                    supportingText = helperText?.let { helper -> { Text(helper) } },
                    singleLine = true,
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                    keyboardActions = KeyboardActions(onDone = { commit() }),
                )
            }
        }
        (editor as (Composer, Int) -> Unit).invoke(composer, 1)
    }
}
