package app.onboarding.currency

import app.dispatch.OnBoarding
import kotlinx.coroutines.flow.FlowCollector
import util.CurrencyOption

/**
 * Shows the currency step's states on [fragment]'s views; [kind] picks the flow: 0 the chosen
 * currency, 1 the onboarding screen state.
 */
internal class EventCollector(
    private val fragment: OnBoardingStepCurrencyFragment,
    private val kind: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            // The selector shows the chosen currency's label.
            0 -> fragment.binding.profileSelector.setValueText((value as CurrencyOption).label)
            // The continue button only works while the pages are shown, not while loading, after
            // an error or once finished.
            1 -> fragment.binding.button.isEnabled = value is OnBoarding
            else -> throw IllegalStateException("Unknown currency step collector $kind")
        }
    }
}
