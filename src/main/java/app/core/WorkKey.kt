package app.core

/** The id of one generation of a work spec, the key under which its run tokens are kept. */
typealias WorkKey = androidx.work.impl.model.WorkGenerationalId
