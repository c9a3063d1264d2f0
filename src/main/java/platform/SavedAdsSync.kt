package platform

import app.config.AppConfig
import renvelio.RenveLioRepository

/** Syncs the user's saved ads between the device and the server through [repository]. */
class SavedAdsSync(
    val repository: RenveLioRepository,
    val config: AppConfig,
)
