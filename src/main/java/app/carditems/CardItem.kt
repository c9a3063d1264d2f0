package app.carditems

/** A card of a card list: its id, title, text and the link it opens (none when null). */
data class CardItem(val id: String, val title: String, val text: String? = null, val url: String? = null)
