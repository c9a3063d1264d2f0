/*
 * Plain-text TextSource, and resolve returns value without using the Context.
 */
package app.ui.model2

data class StringValue(val value: String) : TextSource {

    override fun toString() = "String(value=$value)"
}
