package services

import android.content.Context

/**
 * Client of Google Play services for the app.
 */
class PlayServicesClient(val context: Context)
