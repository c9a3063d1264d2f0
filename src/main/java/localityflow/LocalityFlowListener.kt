package localityflow

/** A host that follows the steps of the locality selection. */
interface LocalityFlowListener
