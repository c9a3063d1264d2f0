/*
 * Holds the single Ad that an error-report result is built for.
 */
package ad.report.errors

import it.mivenia.android.ad.domain.model.Ad

data class AdReportErrorResultInput(
    val ad: Ad
)
