package model

/** A value under a name; a new one has an empty name and no value yet. */
class NamedValue(var name: String = "", var value: Any? = null) {
    override fun toString(): String = "$name=$value"
}
