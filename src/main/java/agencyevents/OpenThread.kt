package agencyevents

import app.ads.model.MessagingThread

/**
 * Open the messaging thread already started with the agency.
 */
data class OpenThread(val thread: MessagingThread)
