/*
 * Pairs a resource name with its type, equal and hashed by both, and prints as Resource(name=…,
 * type=…).
 */
package app.helpers

class ResourceRef(val name: String, val type: String) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ResourceRef) {
            return false
        }
        val resource = other as ResourceRef?
        if (name != resource!!.name) {
            return false
        }
        return if (type != resource.type) {
            false
        } else true
    }

    /**
     * Name hash times 31 plus type hash, consistent with equals.
     */
    override fun hashCode(): Int {
        return name.hashCode() * 31 + type.hashCode()
    }

    override fun toString(): String {
        return StringBuilder("Resource(name=").append(name).append(", type=").append(type).append(")").toString()
    }
}
