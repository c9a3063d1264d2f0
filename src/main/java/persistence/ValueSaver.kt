package persistence

/** Turns the value of a [ValueHolder] into the form it is saved in (null when it cannot be saved). */
fun interface ValueSaver {

    fun save(holder: ValueHolder, value: Any): Any?
}
