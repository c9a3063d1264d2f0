/*
 * Row state for one collection: id, name, ad count, and check and enabled flags.
 */
package ads.list

data class CollectionItemUiModel(
    val id: String,
    val name: String,
    val adCount: Int,
    val isChecked: Boolean,
    val isEnabled: Boolean
)
