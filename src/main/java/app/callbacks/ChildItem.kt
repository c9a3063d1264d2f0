/*
 * Holds one selectable child option: its id, label, owning group id and checked state.
 */
package app.callbacks

data class ChildItem(
    var childId: String,
    var childName: String,
    var groupId: String,
    var selected: Boolean
) {
    override fun toString(): String {
        return "Child(id=$childId, name=$childName, groupId=$groupId, selected=$selected)"
    }
}
