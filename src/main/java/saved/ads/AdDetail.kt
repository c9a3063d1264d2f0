/*
 * Gives the model's ad detail entity a name within this package.
 */
package saved.ads

typealias AdDetail = it.mivenia.android.model.entity.AdDetail
