package cards

import cardevents.CardClick

/** A card the user can tap; [onCardClick] is told of each tap. */
open class ActionCard(val onCardClick: (CardClick) -> Unit)
