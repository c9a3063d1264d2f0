package utils

/** True when the collection holds at least one item. */
fun hasItems(collection: Collection<*>?): Boolean = !collection.isNullOrEmpty()
