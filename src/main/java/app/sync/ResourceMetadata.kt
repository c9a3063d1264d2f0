package app.sync

/** Metadata of an image source read from an Android resource: its package, id and density. */
typealias ResourceMetadata = coil.decode.ResourceMetadata
