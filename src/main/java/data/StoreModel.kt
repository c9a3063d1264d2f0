package data

/** A value a [app.delegate.ModelStore] keeps; the ad action task hands one to its store. */
interface StoreModel
