/*
 * Holds a named attachment's bytes. Equality, hashing and printing use the array's contents rather
 * than its identity, so two files with the same name and equal bytes compare equal. A null name or
 * null bytes matches only another null.
 */
package feedback.data

class FeedbackAttachedFile(val name: String?, val bytes: ByteArray?) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FeedbackAttachedFile) return false

        if (name != other.name) return false
        if (bytes != null) {
            if (other.bytes == null) return false
            if (!bytes.contentEquals(other.bytes)) return false
        } else if (other.bytes != null) return false

        return true
    }

    override fun hashCode(): Int {
        var result = name?.hashCode() ?: 0
        result = 31 * result + (bytes?.contentHashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "FeedbackAttachedFile(name=$name, bytes=${bytes.contentToString()})"
    }
}
