package graph

/** Graph API requests sent together in one batch. */
typealias GraphRequestBatch = com.facebook.GraphRequestBatch
