package localization

import app.config.AppConfig
import assetsdata.AssetDataSource
import common.CoreModule

/**
 * The app's localized texts, read from the bundled assets.
 */
class LocalizationRepository(
    val assetDataSource: AssetDataSource,
    val coreModule: CoreModule,
    val settings: AppConfig,
)
