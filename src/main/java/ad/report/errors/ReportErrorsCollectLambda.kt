package ad.report.errors

/**
 * Runs the two loading steps of the view model one after the other.
 */
suspend fun collectReportErrors(
    viewModel: AdReportErrorViewModel
) {
    // initState runs only after loadData has returned.
    viewModel.loadData()
    viewModel.initState()
}
