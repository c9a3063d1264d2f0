package com.braze.ui.actions.brazeactions.steps

/** The message a Braze action step logs when [stepData] holds a count of arguments outside [range] (read from its JSON) (the SDK keeps its copy private). */
internal fun StepData.Companion.e(range: IntRange, stepData: StepData): String =
    "Expected $range arguments. Got: ${stepData.srcJson}"
