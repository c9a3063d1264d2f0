package app.core

import app.apiclient.ApiClient

/** The lowest Google Play services version the client works with. */
internal fun ApiClient.minApkVersion(): Int = getMinApkVersion()
