package controls

/**
 * Listener that a day cell of the visit calendar is given, to be told when its date is checked.
 */
interface DateCheckListener
