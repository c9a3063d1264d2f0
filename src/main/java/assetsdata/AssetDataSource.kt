package assetsdata

import android.content.res.AssetManager
import common.CoreModule
import kotlinx.serialization.json.Json

/**
 * Reads the JSON files bundled in the app's [assets], parsed with [json].
 */
class AssetDataSource(
    val assets: AssetManager,
    val json: Json,
    val coreModule: CoreModule,
)
