package app.alerts

/**
 * The alerts card while its state is being worked out: shown, with its switches loading (the save
 * search sheet starts from it).
 */
typealias AlertsLoading = app.filter.CancelledResult
