package app.workmodel

/** The id of a work together with the generation of its spec. */
typealias WorkEvent = androidx.work.impl.model.WorkGenerationalId
