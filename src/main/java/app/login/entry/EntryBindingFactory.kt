/*
 * Turns a fragment's view into an EmailLoginBinding by looking up each required child view by ID
 * in a fixed order. Instances made with kind 0, such as EMPTY, return Unit and never read their
 * argument. Before each lookup the code records the ID being searched in missingId. If a lookup
 * returns null, the nested ifs are skipped and the method throws a NullPointerException naming
 * that ID's resource, so a successful result needs every view to be present. One child is an
 * included layout, which is wrapped in its own LinearTextBinding before being passed on.
 */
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
import it.mivenia.android.R
import it.mivenia.android.widget.FormTextInputEditText
import it.mivenia.android.widget.FormTextInputLayout

/**
 * The kind chosen at construction fixes the behaviour of every call: 0 returns Unit, and any other
 * value treats the argument as a Fragment and returns the built binding or throws.
 */
class EntryBindingFactory(
    private val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> return Unit
            else -> {
                // The cast throws ClassCastException for a non-Fragment argument, and requireView
                // throws if the fragment has no view yet or has lost it, so this must run between
                // view creation and view destruction.
                val fragment = value as Fragment
                val view = fragment.requireView()
                // missingId always holds the ID of the lookup currently in progress. For example,
                // if login_button and secondary_button are found but edit_text_full_name is not,
                // it still holds R.id.edit_text_full_name when control reaches the throw.
                var missingId = R.id.login_button
                val loginButton = ViewBindings.findChildViewById<MaterialButton>(view, R.id.login_button)
                if (loginButton != null) {
                    missingId = R.id.secondary_button
                    val secondaryButton = ViewBindings.findChildViewById<MaterialButton>(view, R.id.secondary_button)
                    if (secondaryButton != null) {
                        missingId = R.id.edit_text_full_name
                        val emailInput = ViewBindings.findChildViewById<FormTextInputEditText>(view, R.id.edit_text_full_name)
                        if (emailInput != null) {
                            missingId = R.id.fullname
                            val emailInputLayout =
                                ViewBindings.findChildViewById<FormTextInputLayout>(view, R.id.fullname)
                            if (emailInputLayout != null) {
                                missingId = R.id.form_container
                                val formContainer = ViewBindings.findChildViewById<LinearLayout>(view, R.id.form_container)
                                if (formContainer != null) {
                                    missingId = R.id.entry_binding_factory_view
                                    val includedView = ViewBindings.findChildViewById<android.view.View>(
                                        view,
                                        R.id.entry_binding_factory_view,
                                    )
                                    if (includedView != null) {
                                        // The included view is bound here, before the remaining
                                        // lookups, and that binding is handed to EmailLoginBinding
                                        // instead of the raw view.
                                        val includedBinding = LinearTextBinding.bind(includedView)
                                        missingId = R.id.entry_binding_factory_view_2
                                        val passwordInput = ViewBindings.findChildViewById<FormTextInputEditText>(
                                            view,
                                            R.id.entry_binding_factory_view_2,
                                        )
                                        if (passwordInput != null) {
                                            missingId = R.id.entry_binding_factory_view_3
                                            val passwordInputLayout =
                                                ViewBindings.findChildViewById<FormTextInputLayout>(view, R.id.entry_binding_factory_view_3)
                                            if (passwordInputLayout != null) {
                                                missingId = R.id.entry_binding_factory_view_4
                                                // The ScrollView and the TextView are only checked
                                                // for presence. Neither is passed into the binding,
                                                // but a missing one still makes the call fail.
                                                if (ViewBindings.findChildViewById<ScrollView>(view, R.id.entry_binding_factory_view_4) != null) {
                                                    missingId = R.id.entry_binding_factory_view_5
                                                    if (ViewBindings.findChildViewById<TextView>(view, R.id.entry_binding_factory_view_5) != null) {
                                                        missingId = R.id.toolbar
                                                        val toolbar = ViewBindings.findChildViewById<MaterialToolbar>(
                                                            view,
                                                            R.id.toolbar,
                                                        )
                                                        if (toolbar != null) {
                                                            // The root view is cast to ConstraintLayout. A root
                                                            // of any other type throws ClassCastException here
                                                            // rather than the missing-view exception below.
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
                // Control reaches this point only when some lookup returned null. getResourceName
                // gives the full package:type/entry name, which makes the message identify the
                // absent view.
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
        }
    }

    companion object {
        @JvmField
        val EMPTY = EntryBindingFactory(0)
    }
}
