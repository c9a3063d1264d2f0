package config

import javax.inject.Inject
import javax.inject.Singleton

/** Remote configuration handed to the ad detail; one instance lives for the whole process. */
@Singleton
class RemoteConfig @Inject constructor()
