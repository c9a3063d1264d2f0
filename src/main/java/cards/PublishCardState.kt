package cards

import cardevents.CardState

/** The card inviting the user to publish a listing; [onPublishClick] runs when its button is tapped. */
class PublishCardState(val onPublishClick: () -> Unit) : CardState
