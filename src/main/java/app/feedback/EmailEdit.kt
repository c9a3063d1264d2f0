/*
 * Email state that carries the address to show in the field.
 */
package app.feedback

data class EmailEdit(val email: String) : EmailState {

    override fun toString(): String = "Edit(email=" + email + ")"
}
