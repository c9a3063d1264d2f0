package owners

/** Gives the owner whose store keeps a screen's view model; the name the ad list providers give it. */
typealias OwnerProducer = app.owners.StoreOwnerProducer
