package gms.auth

/** A Play services API client, as the code that disconnects it (with a logged reason) names it. */
typealias ConnectionLogger = com.google.android.gms.common.api.Api.Client
