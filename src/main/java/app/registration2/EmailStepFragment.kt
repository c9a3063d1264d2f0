package app.registration2

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.filter.ClickHandler
import by.kirich1409.viewbindingdelegate.viewBinding
import databinding.FragmentRegistrationEmailBinding
import it.mivenia.android.R
import kotlinx.coroutines.launch

/**
 * The e-mail step of the registration. The view model is the parent registration fragment's, so
 * every step reads and writes the same registration.
 */
class EmailStepFragment : Fragment(R.layout.fragment_registration_email) {

    val binding: FragmentRegistrationEmailBinding by viewBinding(FragmentRegistrationEmailBinding::bind)

    /** The registration's view model, resolved from the parent fragment on first use. */
    val viewModel: Lazy<RegistrationViewModel> = viewModels(ownerProducer = { requireParentFragment() })

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Kind 3 checks the e-mail and moves on to the next step.
        binding.actionButton.setOnClickListener(ClickHandler(this, 3))
        val lifecycleOwner = viewLifecycleOwner
        lifecycleOwner.lifecycleScope.launch {
            StateCollector(this@EmailStepFragment, lifecycleOwner).collect()
        }
    }
}
