package app.navigation

import app.ads.model.MessagingThread

/**
 *  incapsulate info needed to report a user
 */
data class ReportUser(val thread: MessagingThread) : NavigationAction
