package ad.data.model

import fields.AdFieldSet

/**
 * The set of ad fields the repository asks for when it refreshes the user's synced ads in
 * batches: the same standard set the ad sync downloads.
 */
val AdSearchTransformer: AdFieldSet = AdFieldSet.DEFAULT
