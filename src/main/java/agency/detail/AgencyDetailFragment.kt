package agency.detail

import agency.map.HiltFragment
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.agency.model.AgencyDetailParams
import app.ui.binding.FragmentAgencyDetailBinding
import com.google.android.gms.internal.measurement.s1_2
import kotlinx.coroutines.launch
import sensor.BundleUtils
import viewbinding.viewBinding

/**
 * The agency detail screen: the agency and its ads. The agency to show comes in the arguments
 * under "arg_agency"; the view model is built by the screen's factory from them.
 */
class AgencyDetailFragment : HiltFragment(3) {

    val binding: FragmentAgencyDetailBinding by viewBinding(FragmentAgencyDetailBinding::bind)

    val viewModel: AgencyDetailViewModel by viewModels(
        extrasProducer = { s1_2.A(defaultViewModelCreationExtras, AgencyDetailFunction1(this, 6)) },
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The screen's flows are collected while the view is started, until it is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            LaunchOnStartCoroutine(this@AgencyDetailFragment)()
        }
    }

    companion object {
        /** The companion, for Java callers. */
        @JvmField
        val INSTANCE: Companion = this

        /** A fragment showing the agency of [params]. */
        @JvmStatic
        fun newInstance(params: AgencyDetailParams): AgencyDetailFragment =
            AgencyDetailFragment().apply {
                arguments = BundleUtils.toBundle("arg_agency" to params)
            }
    }
}
