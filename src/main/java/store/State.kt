package store

/**
 * A state kept in a store; reducers turn one state into the next.
 */
interface State
