package app.registration2

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.dispatch.ViewStateCollector
import app.filter.ClickHandler
import by.kirich1409.viewbindingdelegate.viewBinding
import databinding.FragmentRegistrationPasswordBinding
import it.mivenia.android.R
import kotlinx.coroutines.launch

/**
 * The password step of the registration, with the newsletter and commercial consents. The view
 * model is the parent registration fragment's.
 */
class PasswordStepFragment : Fragment(R.layout.fragment_registration_password) {

    val binding: FragmentRegistrationPasswordBinding by viewBinding(FragmentRegistrationPasswordBinding::bind)

    /** The registration's view model, resolved from the parent fragment on first use. */
    val viewModel: Lazy<RegistrationViewModel> = viewModels(ownerProducer = { requireParentFragment() })

    /**
     * Whether the password field is shown; with initial data the step asks no password, and the
     * password errors are not shown.
     */
    var passwordVisible: Boolean = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Kind 4 checks the password and the consents and sends the registration.
        binding.actionButton.setOnClickListener(ClickHandler(this, 4))
        val lifecycleOwner = viewLifecycleOwner
        lifecycleOwner.lifecycleScope.launch {
            // Kind 17 renders the password step's states; collection pauses while the view is
            // stopped.
            viewModel.value.uiState
                .flowWithLifecycle(lifecycleOwner.lifecycle)
                .collect(ViewStateCollector(this@PasswordStepFragment, 17))
        }
    }
}
