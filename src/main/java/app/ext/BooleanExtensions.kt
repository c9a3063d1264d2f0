package app.ext

/** This flag, or false when absent. */
fun Boolean?.orFalse(): Boolean = this ?: false

/** This flag, or false when absent. */
fun Boolean?.foldBoolean(): Boolean = this ?: false
