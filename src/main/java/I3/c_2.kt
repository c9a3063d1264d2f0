package I3

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.credentials.CredentialManagerCallback
import androidx.credentials.PrepareGetCredentialResponse
import androidx.credentials.exceptions.GetCredentialException
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation

/**
 * Kind-tagged helper of the I3 group, over [target]:
 * - kind 6: the soft keyboard controller of the view [target] before Android 11, through the input
 *   method manager;
 * - kind 12: the callback of a credential preparation, resuming the continuation [target] with
 *   the first response or failure (anything after it is dropped).
 */
class c_2(private val target: Any?, val kind: Int) :
    CredentialManagerCallback<PrepareGetCredentialResponse, GetCredentialException> {

    private val resumed = AtomicBoolean(false)

    /** Kind 6: focuses the view and asks the input method to show the keyboard for it. */
    fun show() {
        val view = target as View
        if (view.isInEditMode || view.onCheckIsTextEditor()) {
            view.requestFocus()
        } else {
            view.rootView.findFocus()?.let { if (it.onCheckIsTextEditor()) it.requestFocus() }
        }
        val focused = view.rootView.findFocus() ?: view
        val manager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        focused.post { manager.showSoftInput(focused, 0) }
    }

    /** Kind 6: asks the input method to hide the keyboard of the view's window. */
    fun hide() {
        val view = target as View
        val manager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        manager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onResult(result: PrepareGetCredentialResponse) {
        if (resumed.compareAndSet(false, true)) {
            (target as CancellableContinuation<Any?>).resume(result)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onError(e: GetCredentialException) {
        if (resumed.compareAndSet(false, true)) {
            (target as CancellableContinuation<Any?>).resumeWithException(e)
        }
    }

    /** Kind 12: fails the preparation with [e], as when no credential provider can take it. */
    fun c(e: GetCredentialException) = onError(e)
}
