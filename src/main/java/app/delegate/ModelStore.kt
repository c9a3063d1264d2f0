package app.delegate

import data.StoreModel

/** Keeps the models the ad action task gives it (mode 2 of [app.ad.AdActionTask]). */
fun interface ModelStore {
    /** Stores [model], replacing the one stored before. */
    fun save(model: StoreModel)
}
