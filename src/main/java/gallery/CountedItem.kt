/*
 * Declares an item type that exposes an integer count and a string id.
 */
package gallery

interface CountedItem {
    val count: Int

    val id: String
}
