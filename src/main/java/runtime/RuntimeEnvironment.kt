package runtime

import services.PlayServicesClient

/**
 * The environment the app runs in, as told by Play services through [servicesClient].
 */
class RuntimeEnvironment(val servicesClient: PlayServicesClient)
