package com.braze.ui.actions.brazeactions.steps

import com.braze.BrazeUser

/**
 * The action that SetCustomUserAttributeStep runs on the current user: the step's first argument,
 * as a string, names the attribute that receives [value].
 */
internal fun SetCustomUserAttributeStep.a(data: StepData, value: Any?, user: BrazeUser) {
    user.setCustomAttribute(data.firstArg.toString(), value!!)
}
