package pricefragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.os.BundleCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.coroutines.TaggedCollector
import app.theme.AppThemeFactory
import it.mivenia.android.R
import kotlinx.coroutines.launch
import pricedata.AdPriceProposalState
import proposalstate.AboveMaximum
import proposalstate.BelowMinimum
import proposalstate.NoError
import telretro.PhoneNumberFormatter
import ui.FragmentResultHelper

/**
 * The price proposal screen that TelreTroActivity hosts: the user types the price they offer for
 * the ad given in "arg_price_proposal_data"; [PhoneNumberFormatter] checks it against the bounds
 * around the ad's price and gives the texts shown.
 */
class AdPriceProposalFragment : Fragment() {

    val viewModel: PhoneNumberFormatter by viewModels {
        viewModelFactory {
            initializer {
                val proposal = requireNotNull(
                    arguments?.let { BundleCompat.getParcelable(it, "arg_price_proposal_data", AdPriceProposalState::class.java) }
                )
                PhoneNumberFormatter(proposal, app.usecase.AppServiceLocator.getAppFlags().flagSource as io.sentry.internal.debugmeta.c_2)
            }
        }
    }

    /** The view model, made on first read, as the proposal content reads it. */
    val viewModelData: Lazy<PhoneNumberFormatter> = lazy(LazyThreadSafetyMode.NONE) { viewModel }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setContent {
                // The app's light theme on its own background, as the contact form it leads to.
                FragmentResultHelper.ThemedContent(AppThemeFactory.instance, false) {
                    val state by viewModel.uiState.collectAsState()
                    val raw by viewModel.rawInput.collectAsState()
                    Column(Modifier.fillMaxWidth().padding(16.dp)) {
                        // The screen's way back, as the system's back leaves it.
                        TextButton(onClick = { requireActivity().onBackPressedDispatcher.onBackPressed() }) {
                            Text(stringResource(R.string.label_close))
                        }
                        state.title?.let { Text(it, style = MaterialTheme.typography.titleLarge) }
                        state.description?.let { Text(it, modifier = Modifier.padding(top = 8.dp)) }
                        OutlinedTextField(
                            value = raw,
                            onValueChange = { viewModel.rawInput.value = it },
                            modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
                            label = { state.hint?.let { Text(it) } },
                            isError = state.input.isError,
                        )
                        // A price out of the allowed range shows why, and goes no further.
                        when (val error = state.error) {
                            is BelowMinimum -> error.message?.let { Text(it) }
                            is AboveMaximum -> error.message?.let { Text(it) }
                            NoError -> {}
                        }
                        Button(
                            onClick = viewModel::onNextPressed,
                            enabled = state.isSubmitEnabled,
                            modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
                        ) {
                            Text(stringResource(R.string.location_continue))
                        }
                    }
                }
            }
        }
    }

    /** The view model's routes (the contact form, once a price is proposed) go to the screen while it is started. */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.routeFlow.collect(TaggedCollector(this@AdPriceProposalFragment, 4))
            }
        }
    }
}
