package files

import java.io.File

/**
 * A file handed between components, or, built from a kind alone, a marker for fixed content: kind
 * 16 stands for the default flag values given to the chained flag providers, which answer false
 * for a flag none of the providers holds.
 */
class FileHolder(@JvmField val kind: Int, @JvmField val file: File?) {

    constructor(kind: Int) : this(kind, null)

    constructor(file: File) : this(0, file)
}
