package coworking

import coworkingactions.CoworkingAction

/** Binds one coworking space: [item] is the space shown, [onAction] receives each action taken on it. */
class CoworkingItemBinder(val item: Any?, val onAction: (CoworkingAction, Any?) -> Unit)
