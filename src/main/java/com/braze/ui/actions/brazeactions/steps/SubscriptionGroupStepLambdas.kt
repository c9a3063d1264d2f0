package com.braze.ui.actions.brazeactions.steps

import com.braze.BrazeUser

// The actions that the subscription group steps run on the current user, under the short names
// the app's code calls them by (the SDK keeps its own copies private).

/** Adds [user] to the subscription group [subscriptionGroupId] (the action behind AddToSubscriptionGroupStep.run). */
internal fun AddToSubscriptionGroupStep.a(subscriptionGroupId: String, user: BrazeUser) {
    user.addToSubscriptionGroup(subscriptionGroupId)
}

/** Removes [user] from the subscription group [subscriptionGroupId] (the action behind RemoveFromSubscriptionGroupStep.run). */
internal fun RemoveFromSubscriptionGroupStep.a(subscriptionGroupId: String, user: BrazeUser) {
    user.removeFromSubscriptionGroup(subscriptionGroupId)
}
