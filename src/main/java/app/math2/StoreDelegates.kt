package app.math2

/** The preferences data store in the file named [name], with no corruption handler. */
fun createStore(name: String): R1.b_2 = createStore(name, null, 2)
