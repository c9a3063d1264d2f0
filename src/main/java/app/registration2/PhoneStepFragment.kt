package app.registration2

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.note.FieldTextWatcher
import by.kirich1409.viewbindingdelegate.viewBinding
import databinding.FragmentRegistrationPhoneBinding
import it.mivenia.android.R

/**
 * The phone step of the registration, shown only when the phone step is enabled. The view model
 * is the parent registration fragment's.
 */
class PhoneStepFragment : Fragment(R.layout.fragment_registration_phone) {

    val binding: FragmentRegistrationPhoneBinding by viewBinding(FragmentRegistrationPhoneBinding::bind)

    private val viewModelLazy: Lazy<RegistrationViewModel> = viewModels(ownerProducer = { requireParentFragment() })

    /** The registration's view model, resolved from the parent fragment on first use. */
    fun getViewModel(): RegistrationViewModel = viewModelLazy.value

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Kind 5 keeps the typed number in the view model's phone state, with the chosen country
        // code.
        binding.phoneEditText.addTextChangedListener(FieldTextWatcher(this, 5))
        binding.actionButton.setOnClickListener {
            getViewModel().incrementPageIndex()
        }
    }
}
