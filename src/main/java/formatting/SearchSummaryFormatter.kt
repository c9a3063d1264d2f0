package formatting

import android.content.Context

/**
 * The lines of a search summary, one per filter in the summary's order: the value each filter is
 * set to, as the summary view shows it. [context] styles nothing yet and is kept for the callers.
 */
@Suppress("UNUSED_PARAMETER")
fun summaryLabels(summary: Map<String, String>, context: Context): List<CharSequence> =
    summary.values.filter { it.isNotBlank() }.map { it }

/** The filter keys of a search summary, in the order of [summaryLabels], one per label. */
fun summaryKeys(summary: Map<String, String>): List<String> =
    summary.filterValues { it.isNotBlank() }.keys.toList()
