package app.login.entry

import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBindings
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import app.ui.binding.EmailLoginBinding
import app.ui.binding.LinearTextBinding
import it.mivenia.android.widget.FormTextInputEditText
import it.mivenia.android.widget.FormTextInputLayout

/**
 * Kind 0 is a no-op returning Unit; any other value binds the email login layout from the
 * fragment's view.
 */
class EntryBindingFactory(
    private val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> return Unit
            else -> {
                val fragment = value as Fragment
                // requireView throws IllegalStateException if the fragment has no view yet or it
                // was destroyed.
                val view = fragment.requireView()
                // missingId always holds the ID of the view being looked up, so on any failure the
                // exception names the first missing view.
                var missingId = 2131427606
                val loginButton = ViewBindings.findChildViewById<MaterialButton>(view, 2131427606)
                if (loginButton != null) {
                    missingId = 2131427608
                    val secondaryButton = ViewBindings.findChildViewById<MaterialButton>(view, 2131427608)
                    if (secondaryButton != null) {
                        missingId = 2131428075
                        val emailInput = ViewBindings.findChildViewById<FormTextInputEditText>(view, 2131428075)
                        if (emailInput != null) {
                            missingId = 2131428076
                            val emailInputLayout =
                                ViewBindings.findChildViewById<FormTextInputLayout>(view, 2131428076)
                            if (emailInputLayout != null) {
                                missingId = 2131428077
                                val formContainer = ViewBindings.findChildViewById<LinearLayout>(view, 2131428077)
                                if (formContainer != null) {
                                    missingId = 2131428532
                                    val includedView = ViewBindings.findChildViewById<android.view.View>(
                                        view,
                                        2131428532,
                                    )
                                    if (includedView != null) {
                                        // The included layout is bound as soon as it is found,
                                        // before the remaining views are checked.
                                        val includedBinding = LinearTextBinding.bind(includedView)
                                        missingId = 2131428691
                                        val passwordInput = ViewBindings.findChildViewById<FormTextInputEditText>(
                                            view,
                                            2131428691,
                                        )
                                        if (passwordInput != null) {
                                            missingId = 2131428692
                                            val passwordInputLayout =
                                                ViewBindings.findChildViewById<FormTextInputLayout>(view, 2131428692)
                                            if (passwordInputLayout != null) {
                                                missingId = 2131428781
                                                // The scroll view and this text view are checked to
                                                // exist but are not passed to the binding.
                                                if (ViewBindings.findChildViewById<ScrollView>(view, 2131428781) != null) {
                                                    missingId = 2131429084
                                                    if (ViewBindings.findChildViewById<TextView>(view, 2131429084) != null) {
                                                        missingId = 2131429157
                                                        val toolbar = ViewBindings.findChildViewById<MaterialToolbar>(
                                                            view,
                                                            2131429157,
                                                        )
                                                        if (toolbar != null) {
                                                            // The root view must be a ConstraintLayout; any
                                                            // other root type throws ClassCastException.
                                                            return EmailLoginBinding(
                                                                view as ConstraintLayout,
                                                                loginButton,
                                                                secondaryButton,
                                                                emailInput,
                                                                emailInputLayout,
                                                                formContainer,
                                                                includedBinding,
                                                                passwordInput,
                                                                passwordInputLayout,
                                                                toolbar,
                                                            )
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // getResourceName throws Resources.NotFoundException if the ID is not in the app's
                // resources.
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
        }
    }

    companion object {
        /**
         * A shared instance of the no-op kind, so callers need not create a new one.
         */
        @JvmField
        val EMPTY = EntryBindingFactory(0)
    }
}
