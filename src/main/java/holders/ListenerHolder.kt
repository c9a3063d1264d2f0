package holders

import cards.PublishCardState
import listing.PublishListingListener

/**
 * The publish-card listener that a publish view holds: it keeps the card state that set it as its
 * [owner] and hands each publish click to that card.
 */
class ListenerHolder(val owner: Any) : PublishListingListener {

    override fun onPublishClick() {
        (owner as PublishCardState).onPublishClick.invoke()
    }
}
