package leads

import app.config.AppConfig
import app.leads.LeadsApi
import fbtracking.FacebookTracker
import io.sentry.hints.i_2
import leadsync.LeadSyncer

/**
 * The leads sent to advertisers: posted with [leadsApi], kept in sync by [leadSyncer], and tracked
 * with [facebookTracker].
 */
class LeadsRepository(
    val leadsApi: LeadsApi,
    val leadSyncer: LeadSyncer,
    val hint: i_2,
    val facebookTracker: FacebookTracker,
    val settings: AppConfig,
)
