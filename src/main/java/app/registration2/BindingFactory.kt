/*
 * Provides one function object whose integer type selects what invoke does: it either checks that
 * the argument is a ViewBinding and returns Unit, or casts the argument to a Fragment and binds
 * one of the registration layouts to that fragment's view. The companion holds shared instances of
 * the checking types.
 */
package app.registration2

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import it.mivenia.android.core.databinding.ActivityRegistrationV2StepEmailBinding
import it.mivenia.android.core.databinding.ActivityRegistrationV2StepLastBinding
import it.mivenia.android.core.databinding.ActivityRegistrationV2StepPasswordBinding
import it.mivenia.android.core.databinding.ActivityRegistrationV2StepPhoneBinding
import it.mivenia.android.core.databinding.RegistrationFragmentLayoutBinding

// types 0-4 are no-op callbacks for destroyed bindings, the others bind a fragment's view
class BindingFactory(
    val type: Int,
) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        // Any type besides 0 to 8, such as 9 or -1, reaches the else branch and binds the phone
        // step layout.
        return when (type) {
            0 -> {
                // An argument that is not a ViewBinding throws ClassCastException here.
                p1 as ViewBinding
                Unit
            }

            1 -> {
                p1 as ViewBinding
                Unit
            }

            2 -> {
                p1 as ViewBinding
                Unit
            }

            3 -> {
                p1 as ViewBinding
                Unit
            }

            4 -> {
                p1 as ViewBinding
                Unit
            }

            // requireView throws while the fragment has no view, so these branches need a view
            // that is created and not yet destroyed.
            5 -> RegistrationFragmentLayoutBinding.bind((p1 as Fragment).requireView())

            6 -> ActivityRegistrationV2StepEmailBinding.bind((p1 as Fragment).requireView())

            7 -> ActivityRegistrationV2StepLastBinding.bind((p1 as Fragment).requireView())

            8 -> ActivityRegistrationV2StepPasswordBinding.bind((p1 as Fragment).requireView())

            else -> ActivityRegistrationV2StepPhoneBinding.bind((p1 as Fragment).requireView())
        }
    }

    companion object {
        val TYPE_0 = BindingFactory(0)
        val TYPE_1 = BindingFactory(1)
        val TYPE_2 = BindingFactory(2)
        val TYPE_3 = BindingFactory(3)
        val TYPE_4 = BindingFactory(4)
    }
}
