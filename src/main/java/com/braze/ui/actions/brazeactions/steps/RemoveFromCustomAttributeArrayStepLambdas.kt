package com.braze.ui.actions.brazeactions.steps

import com.braze.BrazeUser

/**
 * The action that RemoveFromCustomAttributeArrayStep runs on the current user: the step's first
 * argument names the custom attribute array and the second is the value taken out of it.
 */
internal fun RemoveFromCustomAttributeArrayStep.a(data: StepData, user: BrazeUser) {
    user.removeFromCustomAttributeArray(data.firstArg.toString(), data.secondArg.toString())
}
