package store

/**
 * A state kept in a store (Segment's sovran state); reducers turn one state into the next.
 */
typealias State = sovran.kotlin.State
