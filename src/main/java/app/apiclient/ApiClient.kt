package app.apiclient

import com.google.android.gms.common.api.Api

/** A Google Play services API client, checked for the services version it needs. */
typealias ApiClient = Api.Client
