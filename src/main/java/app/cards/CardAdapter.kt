package app.cards

import app.carditems.CardItem

/** Holds the cards of a card list and what a tap on one of them does. */
class CardAdapter(val onCardClick: (CardItem) -> Unit) {

    /** The cards shown, in order. */
    var items: List<CardItem> = emptyList()

    fun getItemCount(): Int = items.size

    fun getItem(position: Int): CardItem = items[position]
}
