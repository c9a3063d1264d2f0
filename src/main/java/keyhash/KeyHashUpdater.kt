package keyhash

/** Writes the compound key hash to the layout node being composed. */
typealias KeyHashUpdater = support.KeyHashUpdater
