package app.core

import profileapi.ProfileApi

/** Where the profile calls (sign-up, profile, password recovery) reach the server: through [api]. */
class ProfileNetworkDataSource(@JvmField val api: ProfileApi)
