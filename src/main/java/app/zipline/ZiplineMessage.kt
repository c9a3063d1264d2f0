package app.zipline

/** A function of a bridged service as it is listed in messages: its [name] (its signature). */
class ZiplineMessage(val name: String) {
    override fun toString(): String = name
}
