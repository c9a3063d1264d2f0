package app.rolloutdata

/** The rollouts the app takes part in now ([assignments]), as Remote Config reports them. */
data class Item(val assignments: List<AssignmentData>)
