package ad.report.errors

/**
 * Error event of the report-errors form: the list of error kinds could not be loaded.
 */
object FeatureSource
