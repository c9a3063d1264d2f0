package forms

import android.util.Patterns
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction

/**
 * Checks for the values typed into forms.
 */
object FragmentResultHelper {

    /**
     * True when [input] is an email address, as the password recovery form asks for.
     */
    @JvmStatic
    fun isValidInput(input: String): Boolean = Patterns.EMAIL_ADDRESS.matcher(input).matches()

    /**
     * A one-line field labelled [label] holding [value], for code that passes the composer itself:
     * typing goes to [onValueChange] (input past [maxLength] characters, when given, is ignored),
     * and the keyboard's done key calls [onDone].
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun inputField(
        label: String,
        onValueChange: Function1<*, *>,
        modifier: Modifier,
        onDone: () -> Unit,
        value: String,
        maxLength: Long?,
        composer: Composer,
        changed: Int,
    ) {
        val change = onValueChange as (String) -> Any?
        val body: @Composable () -> Unit = {
            OutlinedTextField(
                value = value,
                onValueChange = { typed -> if (maxLength == null || typed.length <= maxLength) change(typed) },
                label = { Text(label) },
                singleLine = true,
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                keyboardActions = KeyboardActions(onDone = { onDone() }),
                modifier = modifier,
            )
        }
        (body as (Composer, Int) -> Unit).invoke(composer, changed or 1)
    }
}
