/*
 * Holds three function objects used as UI callbacks. The first formats a number field as the user
 * types and keeps a separate text state that drives change notifications. The second fills a lazy
 * list with one entry per paged chat item. The third routes a clicked link to a browser, the
 * dialer or a mail app, depending on which pattern the link text matches.
 */
package app.picker

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import app.dispatch4.SwitchFunction
import app.format.decimalSymbols
import app.messaging.thread.LazyAttachmentItems
import app.util.canDial
import app.util.openLink

/**
 * Each edit replaces the field with grouped digits and moves the cursor to follow the inserted or
 * removed separators; only the integer part is kept.
 */
internal class GroupedNumberInputLambda(
    private val maxDigits: Long?,
    private val onValueChange: (String) -> Unit,
    private val fieldState: MutableState<TextFieldValue>,
    private val textState: MutableState<String>
) : Function1<TextFieldValue, Unit> {
    override fun invoke(newTextFieldValueState: TextFieldValue) {
        var formatted = ""
        val annotated = newTextFieldValueState.annotatedString
        // A null limit means no cap; an edit with too many digits returns early, so neither state
        // changes and the field keeps its earlier value.
        if (maxDigits != null) {
            val digits = annotated.text.count { it.isDigit() }
            if (digits > maxDigits) {
                return
            }
        }
        // Keeps the part before the decimal separator, strips leading zeros and groups the digits by three.
        val integerPart = annotated.text.split(decimalSymbols().decimalSeparator).firstOrNull()
        if (integerPart != null) {
            // Removes every character that is neither a digit nor the decimal separator.
            val disallowed = "[^\\d\\" + decimalSymbols().decimalSeparator + "]"
            val cleaned = Regex(disallowed).replace(integerPart, "")
            // Leading zeros are removed but a lone final zero is kept, so "007" becomes "7" and
            // "000" becomes "0".
            val trimmed = Regex("^0+(?!$)").replaceFirst(cleaned, "")
            // Grouping runs from the right by reversing first, so "1234567" becomes "7654321",
            // then "765,432,1", then "1,234,567" after the second reversal (with a comma as the
            // grouping separator).
            val grouped = trimmed.reversed().chunked(3).joinToString(decimalSymbols().groupingSeparator.toString())
            formatted = grouped.reversed()
        }
        val oldLength = annotated.text.length
        val newLength = formatted.length
        // Shifts the cursor by one depending on whether the text grew or shrank.
        val cursor = (newTextFieldValueState.selection.end - oldLength.compareTo(newLength)).coerceIn(0, newLength)
        fieldState.value = TextFieldValue(formatted, TextRange(cursor, cursor))
        // The callback fires only when the formatted text differs from the last stored value, so
        // edits that format to the same text stay silent.
        val unchanged = textState.value == formatted
        textState.value = formatted
        if (!unchanged) {
            onValueChange(formatted)
        }
    }
}

internal class ActionLambda(
    private val primary: androidx.paging.compose.LazyPagingItems<chat.ChatListItem>,
    private val secondary: Function2<Any?, Any?, Unit>,
    private val callback: Function1<Any?, Unit>,
    private val tertiary: Function1<Any?, Unit>
) : Function1<LazyListScope, Unit> {
    /**
     * One item per loaded paging position, with no stable key; the content type comes from
     * SwitchFunction and each row is drawn by LazyAttachmentItems.
     */
    override fun invoke(scope: LazyListScope) {
        val count = primary.itemCount
        val factory = SwitchFunction(primary, 26)
        scope.items(count, null, factory, composableLambdaInstance(746715556, true, LazyAttachmentItems(primary, secondary, callback, tertiary)) as @androidx.compose.runtime.Composable androidx.compose.foundation.lazy.LazyItemScope.(Int) -> Unit)
    }
}

internal class LinkClickLambda(
    private val urlPattern: Regex,
    private val context: Context,
    private val phonePattern: Regex,
    private val emailPattern: Regex
) : Function1<LinkAnnotation, Unit> {
    override fun invoke(linkAnnotation: LinkAnnotation) {
        // Annotations other than LinkAnnotation.Url resolve to an empty target.
        val target = (linkAnnotation as? LinkAnnotation.Url)?.url ?: ""
        // Patterns are checked in the order URL, phone, email, and the first one found anywhere in
        // the target wins; when none matches, the click does nothing.
        if (urlPattern.find(target) != null) {
            openLink(context, target)
        } else if (phonePattern.find(target) != null) {
            val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$target"))
            // The dial intent starts only when canDial reports that dialing is possible.
            if (canDial(context)) {
                context.startActivity(intent)
            }
        } else if (emailPattern.find(target) != null) {
            context.startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$target")))
        }
    }
}
