package f2

/** Marks a component built by the instance factory; it declares no members of its own. */
interface b_2
