/*
 * Calls onEvent on each a call, ignoring the LinkAnnotation passed.
 */
package app.messaging.thread

public class InvokeOnEventListener(@JvmField public val onEvent: Function0<Unit>) : O0.m {
    public override fun a(it: androidx.compose.ui.text.LinkAnnotation) {
        this.onEvent.invoke()
    }
}
