package contact

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.ui.text.input.KeyboardType
import app.advertiser.EmailUiState
import app.advertiser.MessageUiState
import app.advertiser.TextFieldUiState
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

/** The parts of the contact form of an advertiser, for code that passes the composer itself. */
object AppStateHolder {

    /**
     * The head of the contact form: a button labelled with the string [title] that calls
     * [onClick], and a close button that calls [onClose].
     */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun ContactButton(title: Int, onClose: Function0<Unit>, onClick: Function0<Unit>, composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = {
            Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                TextButton(onClick = onClick, modifier = Modifier.weight(1f)) {
                    Text(text = stringResource(title))
                }
                IconButton(onClick = onClose) {
                    Icon(Icons.Filled.Close, contentDescription = null)
                }
            }
        }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit).invoke(composer, 1)
    }

    /**
     * The email field of the form: [state]'s address, in the error colours when it is wrong and
     * taking input only when enabled; each edit goes to [onValueChange] (a `(String) -> Unit`).
     */
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    @JvmStatic
    fun EmailField(state: EmailUiState, onValueChange: Function1<*, *>, modifier: Modifier?, composer: Composer, changed: Int) {
        formField(
            state.value, state.isError, state.isEnabled, false,
            KeyboardOptions(keyboardType = KeyboardType.Email),
            onValueChange as (String) -> Unit, modifier, composer,
        )
    }

    /** A one-line text field of the form (the name): [state]'s text, each edit to [onValueChange]. */
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    @JvmStatic
    fun TextField(state: TextFieldUiState, onValueChange: Function1<*, *>, modifier: Modifier?, composer: Composer, changed: Int) {
        formField(
            state.value, state.isError, true, false, KeyboardOptions.Default,
            onValueChange as (String) -> Unit, modifier, composer,
        )
    }

    /**
     * The message field of the form, on several lines, drawn only while [state] is visible; each
     * edit goes to [onValueChange].
     */
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    @JvmStatic
    fun MessageField(state: MessageUiState, onValueChange: Function1<*, *>, modifier: Modifier?, composer: Composer, changed: Int) {
        if (!state.isVisible) return
        formField(
            state.value, false, true, true, KeyboardOptions.Default,
            onValueChange as (String) -> Unit, modifier, composer,
        )
    }

    /** One outlined field of the form, filling the width. */
    /**
     * A part of the screen shown in its coroutine scope: [state]'s content, given
     * [scopeHolder]'s scope, inside [modifier].
     */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun ScopedContent(state: state.ScopedState, scopeHolder: scope.CoroutineScopeHolder, modifier: Modifier?, composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = {
            androidx.compose.foundation.layout.Box(modifier = modifier ?: Modifier) {
                state.content(scopeHolder.coroutineScope)
            }
        }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit).invoke(composer, 1)
    }

    private fun formField(
        value: String,
        isError: Boolean,
        enabled: Boolean,
        multiLine: Boolean,
        keyboardOptions: KeyboardOptions,
        onValueChange: (String) -> Unit,
        modifier: Modifier?,
        composer: Composer,
    ) {
        val body: @Composable () -> Unit = {
            OutlinedTextField(
                value = value,
                onValueChange = onValueChange,
                modifier = (modifier ?: Modifier).fillMaxWidth(),
                enabled = enabled,
                isError = isError,
                singleLine = !multiLine,
                minLines = if (multiLine) 4 else 1,
                keyboardOptions = keyboardOptions,
            )
        }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit).invoke(composer, 1)
    }
}
