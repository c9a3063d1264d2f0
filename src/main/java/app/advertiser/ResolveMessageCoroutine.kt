/*
 * Turns an optional UI message into a string, from a string resource or from plain text, and hands
 * it to the callback; a null message skips the callback.
 */
package app.advertiser

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import message.UiMessage
import text.PlainText
import text.ResourceText

public fun CoroutineScope.ResolveMessageCoroutine(
    message: UiMessage?,
    context: Context,
    onMessage: (String) -> Unit
) {
    message?.let { uiMessage ->
        val string = when (val content = uiMessage.text) {
            is ResourceText -> context.getString(content.resId)
            is PlainText -> content.value
        }
        onMessage(string)
    }
}
