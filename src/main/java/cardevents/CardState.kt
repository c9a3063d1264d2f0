package cardevents

/** What a card currently shows; each kind of card has its own states. */
interface CardState
