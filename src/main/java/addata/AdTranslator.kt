package addata

import app.ad.datasource.AdDataSource

/** Translates an ad's description and stores the translated text through [adDataSource]. */
class AdTranslator(val adDataSource: AdDataSource)
