/*
 * Description state that carries the text to show in the field.
 */
package app.feedback

data class DescriptionEdit(val description: String) : DescriptionState {

    override fun toString(): String = "Edit(description=" + description + ")"
}
