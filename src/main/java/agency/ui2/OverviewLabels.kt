package agency.ui2

import agency.detail.ResultsLabelFormatter

/**
 * The address label of the agency overview's info line (after the caption): the agency's
 * [address] trimmed, or null when it has none, so no label is added.
 */
@Suppress("UnusedReceiverParameter")
internal fun ResultsLabelFormatter.buildResultsLabel(address: String?): String? =
    address?.trim()?.takeIf { it.isNotEmpty() }
