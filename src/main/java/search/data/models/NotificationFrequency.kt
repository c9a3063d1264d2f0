package search.data.models

/** How often a saved search notifies, as the save-search request body names it. */
typealias NotificationFrequency = alerts.Frequency
