package selection

/** The callback a multiple-choice screen hands its list: told of each item checked or unchecked. */
interface SelectionCallback : CheckListener
