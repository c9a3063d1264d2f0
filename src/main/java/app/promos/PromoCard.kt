package app.promos

/** A promotional card of a list: its id, title, text, image and the link a tap opens. */
data class PromoCard(
    val id: String,
    val title: String,
    val text: String? = null,
    val imageUrl: String? = null,
    val url: String? = null,
)
