package telretro

import flow.FlowCollector2
import kotlinx.coroutines.flow.FlowCollector
import numberformat.DimensUtils
import proposalstate.AboveMaximum
import proposalstate.BelowMinimum
import proposalstate.NoError
import proposalstate.ValidityKind

/**
 * A collector of the price proposal form that works each value out with the form's [formatter]
 * before handing it on to [downstream]: mode 1 turns the typed text into its validity (an empty or
 * zero amount is neutral, one outside the allowed bounds invalid), mode 2 turns a validity into
 * the error the field shows.
 */
class AgencyDetailLoadingState(
    private val downstream: FlowCollector<Any?>,
    private val formatter: PhoneNumberFormatter,
    private val mode: Int,
) : FlowCollector2 {

    override suspend fun emit(value: Any?) {
        downstream.emit(if (mode == 1) validityOf(value as String) else errorFor(value as ValidityKind))
    }

    private fun validityOf(raw: String): ValidityKind {
        val cents = DimensUtils.parseAmount(raw)
        return when {
            cents == 0L -> ValidityKind.NEUTRAL
            cents < formatter.lowerBound || cents > formatter.upperBound -> ValidityKind.INVALID
            else -> ValidityKind.VALID
        }
    }

    private fun errorFor(validity: ValidityKind): Any {
        val cents = DimensUtils.parseAmount(formatter.rawInput.value)
        return when {
            validity == ValidityKind.INVALID && cents < formatter.lowerBound -> BelowMinimum(formatter.lowerErrorText)
            validity == ValidityKind.INVALID && cents > formatter.upperBound -> AboveMaximum(formatter.upperErrorText)
            else -> NoError
        }
    }
}
