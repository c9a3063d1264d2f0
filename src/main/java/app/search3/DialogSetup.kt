/*
 * Prepares a Material alert dialog builder for the result of a recover request. It sets an
 * optional info title and a message, and adds an OK button whose BackDialogClickListener receives
 * finishOnOk and the fragment.
 */
package app.search3

import app.text.StringUtils2
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import it.mivenia.android.core.R

class DialogSetup(
    val finishOnOk: Boolean,
    val message: String?,
    val fragment: PasswordRecoverFragment
) : (MaterialAlertDialogBuilder) -> Unit {
    override fun invoke(errorMessage: MaterialAlertDialogBuilder) {
        val companion = PasswordRecoverFragment.Companion
        // Only finishOnOk adds the info title; when it is false, the builder keeps any title it
        // already had.
        if (this.finishOnOk) {
            errorMessage.setTitle(R.string.info)
        }

        // A missing or blank message falls back to the default text
        val message =
            (if (this.message != null)
                if (StringUtils2.isBlank(this.message)) null else this.message
            else
                null) ?: this.fragment.getString(R.string.recover_default_success)

        errorMessage.setMessage(message)
        errorMessage.setPositiveButton(android.R.string.ok, BackDialogClickListener(this.finishOnOk, this.fragment))
    }
}
