/*
 * Turns the typed price text into a UI state for a price-proposal screen and routes onward with
 * the proposal. Each edit lands in rawInput. A 500 ms debounce feeds a check against bounds built
 * from proposal.releaseDate and a remote-config ratio. That validity drives the percent label, the
 * error and the enabled flag, which are combined into uiState. onNextPressed reads rawInput
 * directly, so it does not wait for the debounce.
 */
package telretro

import androidx.lifecycle.viewModelScope
import app.analytics2.AnalyticsManager
import app.main.RouteViewModel
import io.sentry.internal.debugmeta.c_2
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import numberformat.DimensUtils
import proposalstate.AboveMaximum
import proposalstate.AdPriceProposalState
import proposalstate.BelowMinimum
import proposalstate.InputState
import proposalstate.NoError
import proposalstate.PriceFormat
import proposalstate.UiState
import proposalstate.ValidityKind
import kotlin.math.roundToLong

class PhoneNumberFormatter(
    private val proposal: AdPriceProposalState,
    private val remoteConfigFlags: c_2,
) : RouteViewModel() {
    internal val placeholder =
        AnalyticsManager
    /**
     * Each text is fetched once, on first read. uiState's initial value reads them during
     * construction, so these must stay declared above uiState.
     */
    val hint by lazy {
        placeholder.getPlaceholder(16, proposal, "AdTelreTroViewModel.STRING_PRICE_LOWER_ERROR")
    }
    val lowerErrorText by lazy {
        placeholder.getPlaceholder(17, proposal, "AdTelreTroViewModel.STRING_PRICE_UPPER_ERROR")
    }
    val upperErrorText by lazy {
        placeholder.getPlaceholder(18, proposal, "AdTelreTroViewModel.STRING_SUGGESTED_PRICE")
    }
    val title by lazy {
        placeholder.getPlaceholder(13, proposal, "AdTelreTroViewModel.STRING_NEGOTIATION_RULE")
    }
    val description by lazy {
        placeholder.getPlaceholder(14, proposal, "AdTelreTroViewModel.STRING_NEGOTIATION_RULE")
    }
    val rawInput = MutableStateFlow("")
    val config: AdPriceProposalState get() = proposal
    val uiState: StateFlow<UiState> = run {
        val initialHint by lazy {
            PriceFormat("", ValidityKind.NEUTRAL)
        }
        // The raw text reaches the input at once, but validity and everything built on it update
        // only after 500 ms without a new edit.
        val debouncedRaw = rawInput.debounce(500L)
        val validityExpr = debouncedRaw.map { raw ->
            val cents = DimensUtils.parseAmount(raw)
            val min = lowerBound
            val max = upperBound
            when {
                // An empty or zero amount counts as neutral rather than invalid, even when it lies
                // outside the bounds.
                cents == 0L -> ValidityKind.NEUTRAL
                cents < min || cents > max -> ValidityKind.INVALID
                else -> ValidityKind.VALID
            }
        }
        // combine emits only after both sources have, so the first InputState waits for the first
        // debounced validity. Until then the stateIn initial value stands.
        val inputExpr = combine(rawInput, validityExpr) { raw, validity ->
            InputState(raw, validity == ValidityKind.INVALID)
        }
        // Reads rawInput's current value, not the debounced one. With releaseDate 100, input 90
        // gives "-10.0", trimmed to "-10%", and input 110 gives "+10%".
        val displayExpr = validityExpr.map { validity ->
            val percent = normalizeRatio(DimensUtils.parseDecimal(rawInput.value))
            var text = percent.toString()
            // Drop trailing zeros and a dangling decimal point
            if (text.contains('.')) {
                text = text.trimEnd('0').trimEnd('.')
            }
            PriceFormat(if (percent > 0.0) "+$text%" else "$text%", validity)
        }
        val errorExpr = validityExpr.map { validity ->
            val cents = DimensUtils.parseAmount(rawInput.value)
            val min = lowerBound
            val max = upperBound
            if (validity == ValidityKind.INVALID && cents < min) {
                BelowMinimum(lowerErrorText)
            } else if (validity == ValidityKind.INVALID && cents > max) {
                AboveMaximum(upperErrorText)
            } else {
                NoError
            }
        }
        val enabledExpr = validityExpr.map { it == ValidityKind.VALID }
        // Upstream stays collected for 5 s after the last subscriber leaves, so a quick
        // resubscribe keeps the current state.
        combine(inputExpr, displayExpr, errorExpr, enabledExpr) { input, price, err, flag ->
            UiState(title, description, input, price, lowerErrorText, upperErrorText, hint, err, flag)
        }.stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5_000),
            UiState(
                title,
                description,
                InputState("", false),
                initialHint,
                lowerErrorText,
                upperErrorText,
                hint,
                NoError,
                false
            )
        )
    }

    /** The price typed so far, as the form reports each edit. */
    fun onProposalChanged(text: String) {
        rawInput.value = text
    }

    /**
     * Goes on to the contact form of the ad's advertiser with the typed price and its change from
     * the ad's price, in percent.
     */
    fun onNextPressed() {
        val proposedPrice = DimensUtils.parseAmount(rawInput.value)
        val reduction = normalizeRatio(DimensUtils.parseDecimal(rawInput.value))
        sendRoute(app.navigation.NavigateToContactForm(proposal.contactArguments, proposedPrice, reduction))
    }

    fun normalizeRatio(ratio: Double): Double {
        // Zero input yields 0 instead of -100. For example, ratio 90 with releaseDate 100 gives
        // -(1 - 0.9) * 100 = -10.0. The result is then clamped to -100..200 and rounded to one
        // decimal, since factor is 10.
        val percent = (if (ratio == 0.0) 0.0 else -(1 - ratio / proposal.releaseDate)) * 100
        val clamped = percent.coerceIn(-100.0, 200.0)
        val factor = Math.pow(10.0, 1.0)
        return kotlin.math.round(clamped * factor) / factor
    }

    // Allowed relative deviation from the reference price, taken from remote config
    val remoteValue get() = remoteConfigFlags.f().b().get(proposal.key) as Double?
    val upperBound get() = (((remoteValue ?: 0.0) + 1.0) * proposal.releaseDate).roundToLong()
    /**
     * With remoteValue 0.2 and releaseDate 100, upperBound is 120 and lowerBound is 80. A missing
     * value makes both equal releaseDate.
     */
    val lowerBound get() = ((1.0 - (remoteValue ?: 0.0)) * proposal.releaseDate).roundToLong()
}
