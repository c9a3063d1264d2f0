package app.media.adapters

import android.content.Context

/** Holds the application context ([requireNetworkServices]) whose default preferences are read lazily. */
class GeohashGrid(@JvmField val requireNetworkServices: Context)
